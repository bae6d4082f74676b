/*
 * Interface that declares no methods, unlike UnaryFunction.
 */
package functions;

public interface BinaryFunction {
}
