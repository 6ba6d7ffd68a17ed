package model;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

/**
 * One {@code <item>} of a menu resource: its id, icon and title resources.
 */
public class MenuItem {
    @IdRes
    public final int id;
    @DrawableRes
    public final int icon;
    @StringRes
    public final int title;

    public MenuItem(@IdRes int id, @DrawableRes int icon, @StringRes int title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }
}
