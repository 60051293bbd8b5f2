/*
 * Maps one input object to one output object.
 */
package app.function;

public interface ValueFunction {
    Object apply(Object input);
}
