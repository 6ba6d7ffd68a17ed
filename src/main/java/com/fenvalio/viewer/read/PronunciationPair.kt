package com.fenvalio.viewer.read

/** The read-aloud audio paths of the one or two pages shown; a missing page audio is null. */
class PronunciationPair(val first: String?, val second: String? = null) {

    fun hasFirst(): Boolean = !first.isNullOrEmpty()

    fun hasSecond(): Boolean = !second.isNullOrEmpty()
}
