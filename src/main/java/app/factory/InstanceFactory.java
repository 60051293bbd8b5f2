/*
 * Supplies an object on each call to get.
 */
package app.factory;

public interface InstanceFactory {
    Object get();
}
