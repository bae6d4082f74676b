// Stand-in for Jetty's HttpExchange: its listener and status only; nothing is sent from here.
package org.eclipse.jetty.client;

public class HttpExchange {

    private HttpEventListener listener;
    private int status;

    public HttpEventListener getEventListener() {
        return listener;
    }

    public void setEventListener(HttpEventListener listener) {
        this.listener = listener;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
