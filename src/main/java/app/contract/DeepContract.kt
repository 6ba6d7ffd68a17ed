package app.contract

// 3 levels: ExtendedContract -> MidContract -> BaseContract
interface DeepContract : ExtendedContract
