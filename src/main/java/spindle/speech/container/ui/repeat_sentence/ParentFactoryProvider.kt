/*
 * Returns the activity-level default ViewModel factory for the given fragment, read fresh on each
 * invoke; requireActivity throws if the fragment is detached.
 */
package spindle.speech.container.ui.repeat_sentence

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ParentFactoryProvider(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
