/*
 * A ServletHolder that also carries a name.
 */
package server;

public class ServletEntry extends ServletHolder {
    public String name;
}
