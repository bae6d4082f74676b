/*
 * Owns a KeywordAdapter built over a new empty list with the value 2. setResult passes each
 * result's list to that adapter's addAll.
 */
package app.fragment;

import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.ui.adapter.KeywordAdapter;

import java.util.ArrayList;

public class ResultFragment {

    public final KeywordAdapter adapter = new KeywordAdapter(this, new ArrayList(), 2);

    public void setResult(Result result) {
        adapter.addAll(result.getList());
    }
}
