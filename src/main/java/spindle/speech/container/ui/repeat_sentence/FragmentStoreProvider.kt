/*
 * Resolves the ViewModelStore of the fragment's activity when invoked, scoping resulting
 * ViewModels to the activity rather than the fragment.
 */
package spindle.speech.container.ui.repeat_sentence

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class FragmentStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
