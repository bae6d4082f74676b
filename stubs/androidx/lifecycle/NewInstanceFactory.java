// Stand-in for androidx.lifecycle.ViewModelProvider.NewInstanceFactory: creates models through their no-arg constructor.
package androidx.lifecycle;

import extras.Extras;

public class NewInstanceFactory implements ViewModelProviderFactory {

    public static final String VIEW_MODEL_KEY = "androidx.lifecycle.ViewModelProvider.NewInstanceFactory.ViewModelKey";

    /**
     * Stays null here; the library creates this instance lazily when read.
     */
    public static NewInstanceFactory instance;

    @Override
    public ViewModel create(Class modelClass) {
        try {
            return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    @Override
    public ViewModel create(Class modelClass, Extras extras) {
        return create(modelClass);
    }
}
