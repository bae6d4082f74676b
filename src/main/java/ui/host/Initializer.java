/*
 * Pairs a model class with a Function1 factory.
 */
package ui.host;

import kotlin.jvm.functions.Function1;

public class Initializer {
    public final Class modelClass;
    public final Function1 factory;

    public Initializer(Class modelClass, Function1 factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
