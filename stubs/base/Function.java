// Stand-in for Guava's Function: maps one value.
package base;

public interface Function {

    Object apply(Object input);
}
