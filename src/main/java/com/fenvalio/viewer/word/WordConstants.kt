/*
 * Tab indices for word detail, and a request code taken from the activity class hash.
 */
package com.fenvalio.viewer.word

import com.fenvalio.words.WordDetailActivity

const val TAB_DEFINITION = 0
const val TAB_EXAMPLES = 1
private val REQ_CODE = WordDetailActivity::class.java.hashCode()

private const val ALREADY_EXISTED_WORD = 702
