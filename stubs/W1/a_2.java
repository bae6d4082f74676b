// Stand-in for androidx.viewpager's PagerAdapter: its observers.
package W1;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public class a_2 {
    public final DataSetObservable a = new DataSetObservable();
    public DataSetObserver b;
}
