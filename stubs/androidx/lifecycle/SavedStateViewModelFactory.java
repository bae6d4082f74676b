// Stand-in for androidx.lifecycle.SavedStateViewModelFactory: no saved-state handles, so it creates like NewInstanceFactory.
package androidx.lifecycle;

/**
 * Always uses the no-arg constructor; AndroidX passes a SavedStateHandle to constructors that take
 * one.
 */
public class SavedStateViewModelFactory extends NewInstanceFactory {

    public Object lifecycle;

    public Object savedStateRegistry;
}
