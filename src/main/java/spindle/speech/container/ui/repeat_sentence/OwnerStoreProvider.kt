/*
 * Turns a producer of a ViewModelStoreOwner into a producer of its store, calling ownerProducer
 * afresh on each invoke rather than caching the owner.
 */
package spindle.speech.container.ui.repeat_sentence

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }
}
