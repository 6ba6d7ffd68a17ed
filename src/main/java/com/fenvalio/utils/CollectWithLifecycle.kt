/*
 * Collects a flow in the owner's lifecycle scope and runs the action only while the owner is at
 * least started. Collection is suspended when the owner stops and cancelled when it is destroyed.
 */
package com.fenvalio.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

inline fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    crossinline action: suspend CoroutineScope.(T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launchWhenStarted {
        collect { action(it) }
    }
}
