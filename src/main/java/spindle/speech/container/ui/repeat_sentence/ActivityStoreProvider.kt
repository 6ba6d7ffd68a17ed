/*
 * Returns the activity's ViewModelStore on each call, so ViewModels resolved through it are shared
 * across that activity's fragments.
 */
package spindle.speech.container.ui.repeat_sentence

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
