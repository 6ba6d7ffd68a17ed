/*
 * A list item with a switch placed after its title. The switch's starting checked state is read
 * from the checked attribute, which defaults to false. Code can later set that state and attach a
 * change listener. The switch is looked up in initLayout, before readAttributes writes into it.
 */
package com.taldaro.components.list

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import com.taldaro.components.R
import com.taldaro.components.control.SpindleSwitch

class SpindleSwitchListItem : ListItem, TitleEndConstraintProvider {
  private lateinit var switch: SpindleSwitch

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.layout.spindle_switch_list_item)

  override fun initLayout(context: Context, layoutId: Int) {
    super.initLayout(context, layoutId)
    switch = findViewById<SpindleSwitch>(R.id.list_item_switch)!!
  }

  override fun readAttributes(context: Context, attrs: AttributeSet?) {
    super.readAttributes(context, attrs)
    val styles = context.obtainStyledAttributes(attrs, R.styleable.SpindleSwitchListItem, 0, 0)

    val checked = styles.getBoolean(R.styleable.SpindleSwitchListItem_checked, false)

    // A listener can only be attached after construction, so no listener set through
    // setOnCheckedChangeListener exists when this initial value is applied.
    switch.isChecked = checked

    styles.recycle()
  }

  /**
   * The title's end is constrained to the switch.
   */
  override fun getTitleEndConstraintResourceId() = R.id.list_item_switch

  fun setChecked(checked: Boolean) {
    switch.isChecked = checked
  }

  fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
    // Passing null removes the current listener.
    switch.setOnCheckedChangeListener(listener)
  }
}
