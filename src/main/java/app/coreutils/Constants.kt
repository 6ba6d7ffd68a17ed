package app.coreutils

/**
 * The end-of-stream value read() returns.
 */
private const val EOF = -1
