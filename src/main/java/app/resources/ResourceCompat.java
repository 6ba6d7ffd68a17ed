package app.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.z0_2;
import androidx.core.content.ContextCompat;

import annotations.ColorRes;
import annotations.IdRes;
import annotations.NonNull;
import annotations.Nullable;

@SuppressLint("RestrictedAPI")
public final class ResourceCompat {
	/**
	 * Only static helpers live here, and the private constructor blocks instances.
	 */
	private ResourceCompat() {
	}

	public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int id) {
		return ContextCompat.getColorStateList(context, id);
	}

	/**
	 * The result may be null, so callers must check it before use.
	 */
	@Nullable
	public static Drawable getDrawable(@NonNull Context context, @IdRes int id) {
		return z0_2.h().j(context, id);
	}
}
