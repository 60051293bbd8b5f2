/*
 * An empty non-final class declaring no fields or methods.
 */
package quirk;

public class ConfigQuirk {
}
