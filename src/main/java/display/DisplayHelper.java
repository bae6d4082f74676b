/*
 * Lets a callback dispatcher be registered and later unregistered without an argument.
 */
package display;

import app.tv.support.CallbackDispatcher;

public interface DisplayHelper {

    void register(CallbackDispatcher listener);

    void unregister();
}
