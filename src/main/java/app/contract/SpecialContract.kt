package app.contract

// This inherits from ExtendedContract directly
interface SpecialContract : ExtendedContract
