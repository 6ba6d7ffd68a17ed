package com.fenvalio.rest.response.dao

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The book or collection a redeem code added: shown by RedeemSuccessActivity. expiredDate is in
 * epoch milliseconds; a perpetual product has none.
 */
@Parcelize
data class Product(
    val title: String? = null,
    val summary: String? = null,
    val image: String? = null,
    val expiredDate: Long = 0,
    val isPerpetual: Boolean = false
) : Parcelable
