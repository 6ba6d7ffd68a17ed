/*
 * Picks the category modal that suits the device and hands it back as an AnchorHandler, so callers
 * only ever call onAnchorSelected with an anchor view.
 */
package app.container

import android.content.Context
import android.view.View
import device.DeviceUtils
import com.fenvalio.audiobook.select.modal.category.PhoneCategoryModal
import com.fenvalio.audiobook.select.modal.category.TabletCategoryModal

class ContainerAnimationFactory {
    interface AnchorHandler {
        fun onAnchorSelected(anchor: View)
    }

    companion object {
        fun create(context: Context): AnchorHandler {
            // A tablet gets TabletCategoryModal and anything else gets PhoneCategoryModal.
            return if (DeviceUtils.isTablet(context)) TabletCategoryModal(context)
            else PhoneCategoryModal(context)
        }
    }
}
