// Stand-in for Jetty's HttpExchange: its listener and status only; nothing is sent from here.
package org.eclipse.jetty.client;

public class p_2 {

    private m_2 listener;
    private int status;

    public m_2 getEventListener() {
        return listener;
    }

    public void setEventListener(m_2 listener) {
        this.listener = listener;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
