package com.fenvalio.rest.response.mdl

import java.io.Serializable

/**
 * One unit of a course book as the server lists it, with its subunits.
 */
data class Unit(val unitTitle: String, val subunits: List<Subunit>) : Serializable
