// Stand-in for androidx.lifecycle.ViewModelProvider.Factory: creates view models.
package androidx.lifecycle;

import extras.Extras;

public interface T_2 {

    ViewModel c(Class modelClass);

    ViewModel p(Class modelClass, Extras extras);
}
