// Stand-in for androidx.lifecycle.ViewModelProvider.NewInstanceFactory: creates models through their no-arg constructor.
package androidx.lifecycle;

import extras.Extras;

public class Q_2 implements T_2 {

    public static final String j = "androidx.lifecycle.ViewModelProvider.NewInstanceFactory.ViewModelKey";

    public static Q_2 k;

    @Override
    public ViewModel c(Class modelClass) {
        try {
            return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    @Override
    public ViewModel p(Class modelClass, Extras extras) {
        return c(modelClass);
    }
}
