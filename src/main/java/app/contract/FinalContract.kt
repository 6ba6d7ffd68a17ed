package app.contract

// 2 levels: LeafContract -> BaseContract
interface FinalContract : LeafContract
