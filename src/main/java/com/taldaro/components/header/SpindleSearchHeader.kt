/*
 * A search header view that inflates a back-button text, a search input and a divider from one
 * layout binding, then applies the XML attributes once, at construction. After that, callers wire
 * behaviour through the public setters. Each setter forwards to a single child view in the binding
 * and keeps no state of its own. The binding must exist before applyAttributes runs, because every
 * attribute writes straight into the child views.
 */
package com.taldaro.components.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenvezo.widget.inflateBinding
import com.taldaro.components.R
import com.taldaro.components.databinding.HeaderSearchBinding
import com.taldaro.components.input.SpindleSearchInput

/**
 * Layout that can be used like the header of search, including back button and search input
 */
class SpindleSearchHeader : ConstraintLayout {
  /**
   * The layout is inflated during construction, before applyAttributes reads it.
   */
  private val binding: HeaderSearchBinding = inflateBinding(R.layout.header_search, true)

  /**
   * This is the only constructor, so creating the view always needs a Context and an AttributeSet,
   * which may be null.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    applyAttributes(context, attrs)
  }

  private fun applyAttributes(context: Context, attrs: AttributeSet?) {
    // Both default-style arguments are 0, so no default style supplies values.
    val styles = context.obtainStyledAttributes(attrs, R.styleable.SpindleSearchHeader, 0, 0)

    // If the hint is absent, the hint from the layout stays as it is.
    styles.getString(R.styleable.SpindleSearchHeader_hint)?.let {
      binding.searchInput.hint = it
    }

    // getResourceId returns the default 0 when the attribute is missing or is a literal colour
    // rather than a reference. Resource ids are never 0, so this check skips the call in those
    // cases.
    styles.getResourceId(R.styleable.SpindleSearchHeader_backButtonTextColor, 0).takeIf { it != 0 }?.let {
      setBackButtonTextColor(it)
    }

    // The divider is only ever made visible here, never hidden, so its starting visibility comes
    // from the layout.
    if(styles.getBoolean(R.styleable.SpindleSearchHeader_showDivider, false)){
      binding.divider.visibility = View.VISIBLE
    }

    // Recycling has to come after the last read, because the TypedArray must not be used once it
    // is recycled.
    styles.recycle()
  }

  fun setBackButtonTextColor(@ColorRes colorId: Int) {
    // colorId is resolved as a colour resource against the view's context, so passing a raw ARGB
    // value here would be looked up as a resource id.
    binding.text.setTextColor(ContextCompat.getColor(context, colorId))
  }

  /**
   * The back action is the text view's click; passing null removes the listener.
   */
  fun setOnBackListener(listener: View.OnClickListener?) {
    binding.text.setOnClickListener(listener)
  }

  fun setOnEditorActionListener(editorActionListener: TextView.OnEditorActionListener) {
    binding.searchInput.setOnEditorActionListener(editorActionListener)
  }

  fun setOnSearchClickListener(listener: (String) -> Unit) {
    binding.searchInput.setOnSearchClickedListener(listener)
  }

  fun setOnSearchKeywordChangeListener(listener: SpindleSearchInput.OnSearchKeywordChangeListener) {
    binding.searchInput.setOnSearchKeywordChangeListener(listener)
  }

  /**
   * Only the search input is toggled; the back text stays clickable.
   */
  fun setSearchEnabled(enabled: Boolean) {
    binding.searchInput.isEnabled = enabled
  }
}
