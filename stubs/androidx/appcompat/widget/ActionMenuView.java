// Stand-in for androidx.appcompat's ActionMenuView: its menu callback and item click listener.
package androidx.appcompat.widget;

import app.menu.MenuCallback;
import app.plugin2.MenuItemClickListener;

public class ActionMenuView {
    public MenuCallback u;
    public MenuItemClickListener i0;
}
