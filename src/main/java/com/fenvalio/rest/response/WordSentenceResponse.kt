package com.fenvalio.rest.response

import com.fenvalio.rest.response.dao.WordSentence

class WordSentenceResponse(val wordSentences: List<WordSentence>) : BaseResponse()
