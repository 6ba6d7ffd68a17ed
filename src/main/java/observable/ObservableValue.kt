package observable

import androidx.databinding.ObservableField

/** A data-binding value that tells the bound views when it is set to a different value. */
open class ObservableValue<T>(value: T) : ObservableField<T>(value)
