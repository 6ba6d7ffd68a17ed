package com.fenvezo.android.flow

import androidx.lifecycle.LifecycleOwner
import com.fenvalio.utils.collectWithLifecycle as collectWhileStarted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/*
 * Names under which screens collect a flow for as long as their lifecycle owner lives. All of them
 * are com.fenvalio.utils.collectWithLifecycle: collection runs while the owner is at least
 * STARTED and is cancelled when it is destroyed.
 */

/** [flow] collected while [lifecycleOwner] is started. */
fun <T> collectWithLifecycle(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    action: suspend CoroutineScope.(T) -> Unit
) = flow.collectWhileStarted(lifecycleOwner, action)

/** The same, called on the flow. */
@JvmName("collectFlowWithLifecycle")
fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    action: suspend CoroutineScope.(T) -> Unit
) = collectWhileStarted(lifecycleOwner, action)

/** The same, for one-shot results such as "deletion completed". */
fun <T> Flow<T>.collect(
    lifecycleOwner: LifecycleOwner,
    action: suspend CoroutineScope.(T) -> Unit
) = collectWhileStarted(lifecycleOwner, action)

/** The same, for state flows whose latest value a screen renders. */
fun <T> Flow<T>.collectAsState(
    lifecycleOwner: LifecycleOwner,
    action: suspend CoroutineScope.(T) -> Unit
) = collectWhileStarted(lifecycleOwner, action)

/** The same, under the LiveData-like name. */
fun <T> Flow<T>.observe(
    lifecycleOwner: LifecycleOwner,
    action: suspend CoroutineScope.(T) -> Unit
) = collectWhileStarted(lifecycleOwner, action)
