// Stand-in for androidx.lifecycle.HasDefaultViewModelProviderFactory: an owner's default factory and extras.
package androidx.lifecycle;

import extras.Extras;

public interface HasDefaultViewModelProviderFactory {

    T_2 p();

    Extras q();
}
