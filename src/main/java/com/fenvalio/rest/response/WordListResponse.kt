package com.fenvalio.rest.response

import com.fenvalio.rest.response.dao.Word

/**
 * Answer to the word list request: the user's saved words.
 */
class WordListResponse(@JvmField val words: List<Word>?) : BaseResponse()
