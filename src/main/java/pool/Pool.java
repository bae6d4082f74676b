package pool;

public interface Pool {

    Object H();

    boolean m(Object item);
}
