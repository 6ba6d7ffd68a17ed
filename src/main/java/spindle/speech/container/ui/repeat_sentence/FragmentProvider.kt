/*
 * No-argument function returning the same fragment instance on every call, with no lookup or
 * lifecycle check.
 */
package spindle.speech.container.ui.repeat_sentence

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentProvider(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
