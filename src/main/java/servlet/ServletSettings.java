/*
 * Read-only access to a servlet's name, its environment and its init parameters by name.
 */
package servlet;

import java.util.Enumeration;

public interface ServletSettings {
    String getServletName();

    ServletEnvironment getServletContext();

    String getInitParameter(String name);

    Enumeration getInitParameterNames();
}
