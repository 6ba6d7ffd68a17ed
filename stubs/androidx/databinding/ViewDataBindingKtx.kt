// Stand-in for androidx.databinding.ViewDataBindingKtx (databinding-ktx, not served by Maven
// Central): observes a StateFlow field of a binding while its lifecycle owner is started and
// reports each new value as a field change.
package androidx.databinding

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

object ViewDataBindingKtx {

    @JvmStatic
    fun updateStateFlowRegistration(
        viewDataBinding: ViewDataBinding,
        localFieldId: Int,
        observable: Flow<*>?
    ): Boolean {
        viewDataBinding.mInStateFlowRegisterObserver = true
        try {
            return viewDataBinding.updateRegistration(localFieldId, observable) { binding, id ->
                StateFlowRegistration(binding, id)
            }
        } finally {
            viewDataBinding.mInStateFlowRegisterObserver = false
        }
    }

    /**
     * This stub keeps a strong reference to its binding, unlike the databinding runtime, whose
     * listeners reach the binding through a weak reference.
     */
    internal class StateFlowRegistration(binding: ViewDataBinding, localFieldId: Int) :
        ViewDataBinding.Registration(binding, localFieldId) {
        private var observerJob: Job? = null

        override fun addListener(target: Any) {
            val owner: LifecycleOwner = lifecycleOwner ?: return
            startCollection(owner, target as Flow<*>)
        }

        override fun removeListener(target: Any) {
            observerJob?.cancel()
            observerJob = null
        }

        private fun startCollection(owner: LifecycleOwner, flow: Flow<*>) {
            observerJob?.cancel()
            observerJob = owner.lifecycleScope.launchWhenStarted {
                flow.collect {
                    binding.handleFieldChange(localFieldId, target, 0)
                }
            }
        }
    }
}
