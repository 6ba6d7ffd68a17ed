/*
 * A list item that marks its selected state with a check icon and a bolder title font. Setting
 * isSelected shows or hides the check and swaps the font. While the item is pressed, the normal
 * font is shown. Because readAttributes sets isSelected, which reads the check view, initLayout
 * must have run before it.
 */
package com.taldaro.components.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.taldaro.components.R

class SpindleSelectableListItem : ListItem, TitleEndConstraintProvider {
  private lateinit var check: AppCompatImageView

  companion object {
    /**
     * The data binding attribute list_selected goes through isSelected, so it gets the same check
     * and font updates.
     */
    @JvmStatic
    @BindingAdapter("list_selected")
    fun applySelected(
      listItem: SpindleSelectableListItem, selected: Boolean
    ) {
      listItem.isSelected = selected
    }
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.layout.spindle_selectable_list_item)

  /**
   * getFont can return null, and the callers skip the font change in that case.
   */
  private fun loadFont(fontRes: Int) = ResourcesCompat.getFont(context, fontRes)

  override fun initLayout(context: Context, layoutId: Int) {
    super.initLayout(context, layoutId)
    // The check view must be assigned here, before readAttributes sets isSelected, which makes
    // setSelected read it.
    check = findViewById<AppCompatImageView>(R.id.list_item_check)!!
  }

  override fun readAttributes(context: Context, attrs: AttributeSet?) {
    super.readAttributes(context, attrs)
    val styles = context.obtainStyledAttributes(attrs, R.styleable.SpindleSelectableListItem, 0, 0)

    isSelected = styles.getBoolean(R.styleable.SpindleSelectableListItem_selected, false)
    // The arrow head is hidden for every selectable item, whatever the attributes say.
    findViewById<AppCompatImageView>(R.id.list_item_arrow_head)!!.visibility = View.GONE

    styles.recycle()
  }

  override fun getTitleEndConstraintResourceId() = R.id.list_item_check

  override fun setPressed(pressed: Boolean) {
    super.setPressed(pressed)

    // For example, a selected item that is pressed shows title_normal, and shows title_selected
    // again when released. An unselected item always shows title_normal.
    loadFont(
      if (!pressed && isSelected) R.font.title_selected
      else R.font.title_normal
    )?.let {
      setTitleFont(it)
    }
  }

  override fun setSelected(selected: Boolean) {
    super.setSelected(selected)

    // INVISIBLE rather than GONE keeps the icon's space, so the title, which is constrained to the
    // icon, does not move.
    check.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    loadFont(
      if (selected) R.font.title_selected
      else R.font.title_normal
    )?.let {
      setTitleFont(it)
    }
  }
}
