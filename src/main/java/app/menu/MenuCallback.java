/*
 * Told when a MenuModel changes and when a menu item is selected.
 */
package app.menu;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuChanged(MenuModel menu);

    boolean onItemSelected(MenuItem item);
}
