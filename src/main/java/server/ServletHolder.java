/*
 * Holds a servlet's init parameters by name, plus a Handler that carries its ServletEnvironment.
 */
package server;

import java.util.HashMap;

import servlet.ServletEnvironment;

public class ServletHolder {
    public HashMap<String, String> initParams;
    public Handler handler;

    public static final class Handler {
        public ServletEnvironment context;
    }
}
