package app.contract

// Inherits BaseContract directly (no intermediate class)
interface LeafContract : BaseContract
