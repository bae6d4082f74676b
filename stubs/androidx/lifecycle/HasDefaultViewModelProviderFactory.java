// Stand-in for androidx.lifecycle.HasDefaultViewModelProviderFactory: an owner's default factory and extras.
package androidx.lifecycle;

import extras.Extras;

public interface HasDefaultViewModelProviderFactory {

    ViewModelProviderFactory getDefaultViewModelProviderFactory();

    Extras getDefaultViewModelCreationExtras();
}
