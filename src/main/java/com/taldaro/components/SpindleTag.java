/*
 * Text label drawn as a coloured tag and configured from XML attributes when inflated. The
 * constructor reads style, variant, icon flag and text. It then sets size and padding by style,
 * applies a bold face, and sets colours by variant. applyStyle is public, so colours and the icon
 * can be changed later. The defaults are outlined style, orange variant and no icon.
 */
package com.taldaro.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.ResourceAccessor;

public class SpindleTag extends AppCompatTextView {
	public static final int VARIANT_GRAY = 0;
	public static final int VARIANT_BLUE = 1;
	public static final int VARIANT_RED = 2;
	public static final int VARIANT_GREEN = 3;
	public static final int VARIANT_ORANGE = 4;

	public static final int STYLE_PLAIN = 0;
	public static final int STYLE_OUTLINED = 1;
	public static final int STYLE_FILLED = 2;
	public static final int STYLE_STRONG = 3;

	public SpindleTag(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	/**
	 * mutate gives this view its own drawable state, so tinting here does not recolour the same
	 * icon in other tags.
	 */
	private void setDrawable(int colorResId) {
		Drawable drawable = ResourceAccessor.getDrawable(getContext(), R.drawable.ic_tag_trailing).mutate();
		drawable.setTint(ResourceAccessor.getColor(getContext(), colorResId));
		setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		setCompoundDrawablePadding((int) ResourceAccessor.getDimension(getContext(), R.dimen.tag_drawable_padding));
	}

	/**
	 * Overloads View.setPadding; this private one-argument version picks dimensions by style.
	 * STYLE_OUTLINED has no case, so it gets the default dimensions like any unknown style. STRONG
	 * reuses the filled text size.
	 */
	private void setPadding(int style) {
		int paddingHorizontal;
		int paddingVertical;
		float fontSize;

		switch (style) {
			case STYLE_PLAIN:
				paddingHorizontal = (int) ResourceAccessor.getDimension(getContext(), R.dimen.tag_plain_padding_horizontal);
				paddingVertical = (int) ResourceAccessor.getDimension(getContext(), R.dimen.tag_plain_padding_vertical);
				fontSize = ResourceAccessor.getDimension(getContext(), R.dimen.tag_plain_text_size);
				break;
			case STYLE_FILLED:
				paddingHorizontal = (int) ResourceAccessor.getDimension(getContext(), R.dimen.tag_filled_padding_horizontal);
				paddingVertical = (int) ResourceAccessor.getDimension(getContext(), R.dimen.tag_filled_padding_vertical);
				fontSize = ResourceAccessor.getDimension(getContext(), R.dimen.tag_filled_text_size);
				break;
			case STYLE_STRONG:
				paddingHorizontal = (int) ResourceAccessor.getDimension(getContext(), R.dimen.tag_strong_padding_horizontal);
				paddingVertical = (int) ResourceAccessor.getDimension(getContext(), R.dimen.tag_strong_padding_vertical);
				fontSize = ResourceAccessor.getDimension(getContext(), R.dimen.tag_filled_text_size);
				break;
			default:
				paddingHorizontal = (int) ResourceAccessor.getDimension(getContext(), R.dimen.tag_default_padding_horizontal);
				paddingVertical = (int) ResourceAccessor.getDimension(getContext(), R.dimen.tag_default_padding_vertical);
				fontSize = ResourceAccessor.getDimension(getContext(), R.dimen.tag_default_text_size);
		}

		// Left and right padding are equal, and so are top and bottom.
		setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
		// getDimension already returns pixels, so the unit must be PX to avoid scaling twice.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
	}

	/**
	 * Every style except STRONG is made bold; STRONG keeps the current typeface. The call below
	 * goes to TextView.setTypeface(Typeface, int), not back into this method.
	 */
	private void setTypeface(int style) {
		if (style == STYLE_STRONG) {
			return;
		}
		setTypeface(getTypeface(), Typeface.BOLD);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		// Attributes come only from the XML set, with no default style attribute or resource.
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SpindleTag, 0, 0);
		int style = styledAttrs.getInteger(R.styleable.SpindleTag_tagStyle, STYLE_OUTLINED);
		int variant = styledAttrs.getInteger(R.styleable.SpindleTag_tagVariant, VARIANT_ORANGE);
		boolean showDrawable = styledAttrs.getBoolean(R.styleable.SpindleTag_showDrawable, false);

		setPadding(style);
		setTypeface(style);
		applyStyle(variant, showDrawable);

		// Text is set only when this attribute is present; otherwise text from the standard text
		// attribute is kept.
		if (styledAttrs.hasValue(R.styleable.SpindleTag_tagText)) {
			setText(styledAttrs.getString(R.styleable.SpindleTag_tagText));
		}
		// Must come after every read, because a recycled TypedArray cannot be used.
		styledAttrs.recycle();
	}

	/**
	 * Any unrecognised variant, including VARIANT_ORANGE, falls to the orange colours. Passing
	 * showDrawable as false adds no icon, but it does not remove one set earlier.
	 */
	public void applyStyle(int variant, boolean showDrawable) {
		int colorId;
		int backgroundId;

		switch (variant) {
			case VARIANT_BLUE:
				colorId = R.color.tag_blue_text;
				backgroundId = R.color.tag_blue_background;
				break;
			case VARIANT_RED:
				colorId = R.color.tag_red_text;
				backgroundId = R.color.tag_red_background;
				break;
			case VARIANT_GREEN:
				colorId = R.color.tag_green_text;
				backgroundId = R.color.tag_green_background;
				break;
			case VARIANT_GRAY:
				colorId = R.color.tag_gray_text;
				backgroundId = R.color.tag_gray_background;
				break;
			default:
				colorId = R.color.tag_orange_text;
				backgroundId = R.color.tag_orange_background;
		}

		// bg_tag is mutated and wrapped before tinting, so the tint changes only this view's copy
		// of the background.
		Drawable background = DrawableCompat.wrap(ResourceAccessor.getDrawable(getContext(), R.drawable.bg_tag).mutate());
		DrawableCompat.setTint(background, ResourceAccessor.getColor(getContext(), backgroundId));

		if (showDrawable) {
			setDrawable(colorId);
		}

		setBackground(background);
		setTextColor(ResourceAccessor.getColor(getContext(), colorId));
	}
}
