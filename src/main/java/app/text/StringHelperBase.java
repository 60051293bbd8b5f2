/*
 * Abstract subclass of SupportBase that declares no members of its own.
 */
package app.text;

import app.plugin2.SupportBase;

public abstract class StringHelperBase extends SupportBase {
}
