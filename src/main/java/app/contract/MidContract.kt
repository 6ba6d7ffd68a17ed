package app.contract

// Inherits BaseContract
interface MidContract : BaseContract
