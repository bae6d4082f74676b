// Stand-in for Guava's Function: maps one value.
package r4;

public interface g_2 {

    Object apply(Object input);
}
