/*
 * Interface extending MenuItemClickListener with no members of its own.
 */
package app.plugin2;

public interface MenuHost extends MenuItemClickListener {
}
