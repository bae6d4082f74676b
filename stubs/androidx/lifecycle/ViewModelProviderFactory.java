// Stand-in for androidx.lifecycle.ViewModelProvider.Factory: creates view models.
package androidx.lifecycle;

import extras.Extras;

public interface ViewModelProviderFactory {

    ViewModel create(Class modelClass);

    ViewModel create(Class modelClass, Extras extras);
}
