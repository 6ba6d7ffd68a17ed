/*
 * A list item that shows a second line of text, set from the stList_SubText XML attribute or later
 * through setSubText. It gives the sub-text view's id as the title's end constraint through
 * TitleEndConstraintProvider.
 */
package com.taldaro.components.list

import android.content.Context
import android.util.AttributeSet
import com.taldaro.components.R
import com.taldaro.components.SpindleText

class SubTextListItem(
    context: Context,
    attrs: AttributeSet?
) : ListItem(context, attrs, R.layout.sub_text_list_item), TitleEndConstraintProvider {

    private lateinit var subTextView: SpindleText

    override fun initLayout(context: Context, layoutId: Int) {
        super.initLayout(context, layoutId)
        // readAttributes writes to subTextView, so this lookup must run before it; otherwise the
        // lateinit access throws.
        subTextView = findViewById<SpindleText>(R.id.list_item_sub_text)!!
    }

    override fun readAttributes(context: Context, attrs: AttributeSet?) {
        super.readAttributes(context, attrs)

        // The default style attribute and resource are both 0, so only values from attrs or the
        // theme apply.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpindleSubTextListItem, 0, 0)
        // getString gives null when the attribute is absent, which leaves the sub-text empty.
        val text = typedArray.getString(R.styleable.SpindleSubTextListItem_stList_SubText)
        subTextView.text = text

        // The TypedArray is recycled only after the text has been read, because it can't be used
        // once recycled.
        typedArray.recycle()
    }

    override fun getTitleEndConstraintResourceId(): Int = R.id.list_item_sub_text

    fun setSubText(text: String?) {
        subTextView.text = text
    }

}
