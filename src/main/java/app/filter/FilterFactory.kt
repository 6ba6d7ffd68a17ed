/*
 * Chooses which filter menu view to build based on the device form factor.
 */
package app.filter

import android.content.Context
import device.DeviceUtils
import com.fenvalio.audiobook.select.modal.filter.ClassicFilterView
import com.fenvalio.audiobook.select.modal.filter.FilterMenuListener
import com.fenvalio.audiobook.select.modal.filter.ModernFilterView

class FilterFactory {
  companion object {

    fun createFilterView(context: Context): FilterMenuListener {
      // Tablets get the classic view, and every other device gets the modern one.
      return when (DeviceUtils.isTablet(context)) {
        true -> ClassicFilterView(context)
        else -> ModernFilterView(context)
      }
    }
  }
}
