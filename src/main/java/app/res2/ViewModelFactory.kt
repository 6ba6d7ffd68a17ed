/*
 * Inline helpers register ViewModel initializers keyed by their reified class, then turn the
 * configured builder into a ViewModelProvider.Factory.
 */
package app.res2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The initializer must be noinline because it is passed on to addInitializer rather than called in
 * place.
 */
inline fun <reified VM : ViewModel> ViewModelFactoryBuilder.viewModel(
    noinline initializer: ViewModelExtras.() -> VM
) {
    this.addInitializer(VM::class, initializer)
}

inline fun viewModelFactory(
    builder: ViewModelFactoryBuilder.() -> Unit
): ViewModelProvider.Factory {
    return ViewModelFactoryBuilder().apply(builder).build()
}
