/*
 * A list item with a submit button placed after its title. The button's label comes from the
 * submitText attribute, and its click runs a callback the caller supplies. The button is looked up
 * in initLayout, and readAttributes then writes into it, so that order is required.
 */
package com.taldaro.components.list

import android.content.Context
import android.util.AttributeSet
import com.taldaro.components.R
import com.taldaro.components.button.SpindleButton

class SpindleSubmitListItem : ListItem, TitleEndConstraintProvider {
  private lateinit var submit: SpindleButton

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.layout.spindle_submit_list_item)

  override fun initLayout(context: Context, layoutId: Int) {
    super.initLayout(context, layoutId)
    submit = findViewById<SpindleButton>(R.id.list_item_submit)!!
  }

  override fun readAttributes(context: Context, attrs: AttributeSet?) {
    super.readAttributes(context, attrs)
    val styles = context.obtainStyledAttributes(attrs, R.styleable.SpindleSubmitListItem, 0, 0)

    // When submitText is absent, getString returns null and that null is assigned as the button
    // text.
    styles.getString(R.styleable.SpindleSubmitListItem_submitText).let {
      submit.text = it
    }

    styles.recycle()
  }

  override fun getTitleEndConstraintResourceId() = R.id.list_item_submit

  fun setOnSubmitListener(onSubmit: () -> Unit) {
    // Each call replaces the previous listener; the clicked view is not passed on.
    submit.setOnClickListener { onSubmit() }
  }
}
