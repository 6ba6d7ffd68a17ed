package com.fenvalio.rest.response.mdl

import java.io.Serializable

/**
 * One subunit of a course book unit; subunitId is the content id its activities report on.
 */
data class Subunit(val subunitId: String) : Serializable
