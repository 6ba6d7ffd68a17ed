package com.fenvalio.rest.response

import com.fenvalio.rest.response.dao.Word

/**
 * Answer to adding a word to the vocabulary: the stored word with its id.
 */
class WordResponse(@JvmField val word: Word?) : BaseResponse()
