package com.taldaro.components.list

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.taldaro.components.R
import com.taldaro.components.SpindleText

/**
 * Base of the list rows: inflates the row layout into itself, reads the title from XML and, for
 * rows that are a [TitleEndConstraintProvider], ends the title at the row's trailing view.
 * Subclasses find their own views in [initLayout] and read their attributes in [readAttributes].
 */
open class ListItem(context: Context, attrs: AttributeSet?, @LayoutRes layoutId: Int) :
    ConstraintLayout(context, attrs) {

    private lateinit var titleView: SpindleText

    init {
        initLayout(context, layoutId)
        readAttributes(context, attrs)
    }

    protected open fun initLayout(context: Context, @LayoutRes layoutId: Int) {
        LayoutInflater.from(context).inflate(layoutId, this, true)
        titleView = findViewById<SpindleText>(R.id.list_item_title)!!
        if (this is TitleEndConstraintProvider) {
            val params = titleView.layoutParams as LayoutParams
            params.endToEnd = LayoutParams.UNSET
            params.endToStart = getTitleEndConstraintResourceId()
            titleView.layoutParams = params
        }
    }

    protected open fun readAttributes(context: Context, attrs: AttributeSet?) {
        val styles = context.obtainStyledAttributes(attrs, R.styleable.ListItem, 0, 0)
        titleView.text = styles.getString(R.styleable.ListItem_listItemTitle)
        styles.recycle()
    }

    fun setTitleFont(typeface: Typeface) {
        titleView.typeface = typeface
    }
}
