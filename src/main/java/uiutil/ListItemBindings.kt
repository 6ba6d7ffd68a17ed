package uiutil

import androidx.databinding.BindingAdapter
import com.taldaro.components.list.SwitchListItem

/**
 * Lets layouts set list_item_checked on a SwitchListItem through data binding.
 */
@BindingAdapter("list_item_checked")
fun bindChecked(listItem: SwitchListItem, isChecked: Boolean) {
    listItem.isChecked = isChecked
}
