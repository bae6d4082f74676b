// Stand-in for Jetty's HttpDestination: counts the exchanges handed back to it; no connections are made here.
package org.eclipse.jetty.client;

public class HttpDestination {

    public final Queue f = new Queue();

    public static final class Queue {

        public int completed;

        public void g() {
            completed++;
        }
    }
}
