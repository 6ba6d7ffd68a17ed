/*
 * Holds one book reply whose JSON "data" object Gson maps into UserBookData.
 */
package com.fenvalio.rest.response

import com.google.gson.annotations.SerializedName
import com.fenvalio.rest.response.dao.books.v3.UserBookData

data class BookResponse(@SerializedName("data")
                            val userBookData: UserBookData ) : AbsResponse()
