// Stand-in for androidx.lifecycle.SavedStateViewModelFactory: no saved-state handles, so it creates like Q_2.
package androidx.lifecycle;

public class N_2 extends Q_2 {

    public Object l;

    public Object m;
}
