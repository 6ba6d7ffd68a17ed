package uiutil

import androidx.databinding.BindingAdapter
import com.taldaro.components.list.SpindleSwitchListItem

/**
 * Lets layouts set list_item_checked on a SpindleSwitchListItem through data binding.
 */
@BindingAdapter("list_item_checked")
fun bindChecked(listItem: SpindleSwitchListItem, isChecked: Boolean) {
    listItem.setChecked(isChecked)
}
