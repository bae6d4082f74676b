/*
 * Holds the type list adapter, the last Result, and a view Binding. The Binding is built in the
 * constructor from a pager, a loading holder around a new ProgressBar, and an empty-state TextView
 * with fixed text. select keeps the adapter's activated flags, its position and its display in
 * step.
 */
package app.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tornerix.android.tv.bean.Class;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.ui.adapter.KeywordAdapter;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

public class TypeFragment {

    public Result result;
    public final KeywordAdapter typeAdapter = new KeywordAdapter(this, new ArrayList(), 6);
    public final Binding binding;

    public TypeFragment(Context context) {
        TextView empty = new TextView(context);
        empty.setText("暂无数据");
        binding = new Binding(new Pager(), new Loading(new ProgressBar(context)), empty);
    }

    public void select(int position) {
        // Every item is set, not only the chosen one, so the previously activated item is switched
        // off. Items must be Class instances, or the cast throws.
        for (int i = 0; i < typeAdapter.items.size(); i++) {
            ((Class) typeAdapter.items.get(i)).setActivated(i == position);
        }
        // A position outside the list, such as -1, leaves every item deactivated but is still
        // stored here.
        typeAdapter.position = position;
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * Plain holder for the three views made in the constructor.
     */
    public static final class Binding {
        public final Pager pager;
        public final Loading loading;
        public final View empty;

        public Binding(Pager pager, Loading loading, View empty) {
            this.pager = pager;
            this.loading = loading;
            this.empty = empty;
        }
    }

    /**
     * Owns one PagerAdapter created with it; getAdapter always returns that instance.
     */
    public static final class Pager {
        public final PagerAdapter adapter = new PagerAdapter();

        public PagerAdapter getAdapter() {
            return adapter;
        }
    }

    /**
     * Holds the ProgressBar passed in.
     */
    public static final class Loading {
        public final ProgressBar progressBar;

        public Loading(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }
    }
}
