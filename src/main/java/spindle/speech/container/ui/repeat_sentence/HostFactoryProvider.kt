/*
 * Hands out the attached activity's default ViewModel factory; since the lookup waits for invoke,
 * constructing this before attachment works but invoking then throws.
 */
package spindle.speech.container.ui.repeat_sentence

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class HostFactoryProvider(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
