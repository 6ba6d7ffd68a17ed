/*
 * Static helpers that load a color state list through ContextCompat and a drawable through
 * appcompat's shared ResourceManagerInternal.
 */
package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Suppresses lint's restricted-API check for the ResourceManagerInternal call.
 */
@SuppressLint("RestrictedAPI")
public final class ResourceCompat {
	private ResourceCompat() {
	}

	public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int id) {
		return ContextCompat.getColorStateList(context, id);
	}

	@Nullable
	public static Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
		// The result may be null, as the annotation states, so callers must check it.
		return ResourceManagerInternal.get().getDrawable(context, id);
	}
}
