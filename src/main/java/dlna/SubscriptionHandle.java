/*
 * Receives a subscription's readiness, named evented values, failure and loss.
 */
package dlna;

import org.fourthline.cling.support.lastchange.EventedValue;

public interface SubscriptionHandle {
    void onReady();

    void onEvent(String name, EventedValue value);

    void onFailure();

    void onLost();
}
