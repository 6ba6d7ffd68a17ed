package menu;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import model.MenuItem;

/**
 * The menu item as the header views read it: the same item, with its resources under the names
 * {@code iconRes} and {@code titleRes}.
 */
public class MenuItem2 extends MenuItem {
    @DrawableRes
    public final int iconRes;
    @StringRes
    public final int titleRes;

    public MenuItem2(@IdRes int id, @DrawableRes int iconRes, @StringRes int titleRes) {
        super(id, iconRes, titleRes);
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
