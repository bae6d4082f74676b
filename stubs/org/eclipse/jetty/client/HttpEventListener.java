// Stand-in for Jetty's HttpEventListener: the events of one HTTP exchange.
package org.eclipse.jetty.client;

import buffer.BaseBytes;
import buffer.ByteView;

public interface HttpEventListener {

    void onResponseStatus(ByteView version, int status, ByteView reason);

    /**
     * Takes an Exception here, whereas Jetty's onException takes a Throwable.
     */
    void onException(Exception e);

    void G();

    void e();

    void onResponseComplete();

    void onResponseHeader(ByteView name, ByteView value);

    void onResponseContent(BaseBytes content);

    void t();

    void onConnectionFailed(Throwable e);

    void x();

    void onExpire();
}
