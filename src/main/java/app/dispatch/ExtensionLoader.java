/*
 * Looks up a public constructor by class name and parameter types, both recorded up front.
 */
package app.dispatch;

import java.lang.reflect.Constructor;

public final class ExtensionLoader {
    private final String className;
    private final Class<?>[] parameterTypes;

    public ExtensionLoader(String className, Class<?>... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    /**
     * Resolves the class again on every call. It throws ClassNotFoundException when the name is
     * unknown, or NoSuchMethodException when no public constructor matches.
     */
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getConstructor(parameterTypes);
    }
}
