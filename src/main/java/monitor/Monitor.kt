package monitor

// This function can only be used privately
private fun monitorEnter(o: Any) {
    // Every call throws, so no lock on o is ever taken.
    throw UnsupportedOperationException("This function can only be used privately")
}

// This function can only be used privately
private fun monitorExit(o: Any) {
    throw UnsupportedOperationException("This function can only be used privately")
}
