// Stand-in for androidx.lifecycle.ViewModelStore: the models of one owner, by key.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public class ViewModelStore {

    public final LinkedHashMap<String, ViewModel> map = new LinkedHashMap<>();
}
