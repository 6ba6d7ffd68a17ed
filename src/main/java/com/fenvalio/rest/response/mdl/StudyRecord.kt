package com.fenvalio.rest.response.mdl

import com.fenvalio.model.books.Stage
import java.io.Serializable

/**
 * The reading record of a book: mdr holds the finished spindle stages.
 */
data class StudyRecord(val mdr: Stage) : Serializable
