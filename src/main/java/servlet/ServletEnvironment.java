package servlet;

// Stand-in for the servlet container's context: no container runs here.
public class ServletEnvironment {
}
