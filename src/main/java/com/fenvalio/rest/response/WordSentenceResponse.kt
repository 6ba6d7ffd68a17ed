/*
 * Response holding a nullable WordSentence list, exposed directly as a Java field.
 */
package com.fenvalio.rest.response

import com.fenvalio.rest.response.dao.WordSentence

class WordSentenceResponse(@JvmField val wordSentences: ArrayList<WordSentence>?) : BaseResponse()
