/*
 * An empty class that declares no fields or methods.
 */
package app.menu;

public class MenuModel {
}
