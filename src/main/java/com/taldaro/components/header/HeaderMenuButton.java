/*
 * Builds a header image button from a MenuItem2. The item's id and title become the view id and
 * content description, the item's icon is loaded with an optional tint, and the button sizes
 * itself as a padded square from dimension resources. Both constructors wrap the context in
 * HeaderButtonStyle, and the one without a color skips tinting.
 */
package com.taldaro.components.header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageButton;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.resources3.ResourceAccessor;

import com.taldaro.components.R;

import menu.MenuItem2;

@SuppressLint("ViewConstructor")
public class HeaderMenuButton extends AppCompatImageButton {

    public HeaderMenuButton(@NonNull Context context, MenuItem2 item) {
        super(new ContextThemeWrapper(context, R.style.HeaderButtonStyle), null, R.style.HeaderButtonStyle);
        bindItem(item, HeaderDefaultsKt.NO_ICON_TINT);
    }

    public HeaderMenuButton(@NonNull Context context, MenuItem2 item, @ColorRes int colorRes) {
        super(new ContextThemeWrapper(context, R.style.HeaderButtonStyle), null, R.style.HeaderButtonStyle);
        bindItem(item, colorRes);
    }

    private Drawable loadIcon(@DrawableRes int icon, int tintRes) {
        Drawable drawable = ResourceAccessor.getDrawable(getContext(), icon);
        applyTint(drawable, tintRes);
        return drawable;
    }

    private void bindItem(MenuItem2 item, @ColorRes int color) {
        int padding = (int) getResources().getDimension(R.dimen.icon_padding);
        int size = (int) getResources().getDimension(R.dimen.icon_size);
        // The item id becomes the view id, so click listeners and lookups by id can tell the
        // buttons apart.
        setId(item.id);
        setContentDescription(getResources().getString(item.titleRes));
        setImageDrawable(loadIcon(item.iconRes, color));
        setPadding(padding, 0, padding, 0);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
    }

    /**
     * NO_ICON_TINT skips tinting entirely. mutate gives this drawable its own state, so the tint
     * does not spread to other drawables loaded from the same resource.
     */
    private void applyTint(Drawable drawable, int tintRes) {
        if (tintRes == HeaderDefaultsKt.NO_ICON_TINT) {
            return;
        }
        drawable.mutate().setTint(ResourceAccessor.getColor(getContext(), tintRes));
    }
}
