/*
 * Supplies, as a no-argument function, the default ViewModel factory of the fragment's activity,
 * looked up on each call and throwing while the fragment is detached.
 */
package spindle.speech.container.ui.repeat_sentence

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityFactoryProvider(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
