package app.contract

// Base interface
interface BaseContract
