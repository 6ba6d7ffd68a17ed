package app.contract

// Inherits MidContract (which inherits BaseContract)
interface ExtendedContract : MidContract
