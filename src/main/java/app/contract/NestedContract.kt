package app.contract

// Inherits BaseContract; its nested Option does too
interface NestedContract : BaseContract {
    /**
     * Option extends BaseContract by itself. It does not extend NestedContract.
     */
    interface Option : BaseContract
}
