package com.fenvalio.rest.response.mdl

import java.io.Serializable

/**
 * Completion flags of the three MDL activities of one subunit.
 */
data class MDLCompleted(
    var stage1: Boolean,
    var stage2: Boolean,
    var stage3: Boolean
) : Serializable
