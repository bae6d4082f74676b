/*
 * One method, create, which produces an Object each time it is asked.
 */
package factorypool;

public interface ObjectFactory {

    Object create();
}
