// Stand-in for the servlet container's context: no container runs here.
package servlet;

/**
 * Has no members, so only its type is used.
 */
public class ServletEnvironment {
}
