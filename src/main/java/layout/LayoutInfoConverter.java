/*
 * Converts one value into another; ConsumerHandler applies it before the layout callback.
 */
package layout;

public interface LayoutInfoConverter {
    Object convert(Object value);
}
