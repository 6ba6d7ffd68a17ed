package app.coreutils

/**
 * Same as -1, the end-of-stream value read() returns.
 */
private const val EOF = -0x1
