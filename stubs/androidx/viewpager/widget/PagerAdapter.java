// Stand-in for androidx.viewpager's PagerAdapter: its observers.
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public class PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver viewPagerObserver;
}
