/*
 * Runs a redeem request in viewModelScope and sends its outcome down one of three buffered
 * channels, which the screen collects as flows. A product goes out on success, an expiry time when
 * the code's collection is already in use, and a string resource for any error. Each redeem call
 * sends to exactly one channel.
 */
package com.fenvalio.redeem

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.response.dao.Product
import com.taldaro.orc.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Sends a redeem code and tells the screen the outcome: the product redeemed, the expiry of a
 * collection already in use, or an error message.
 */
@HiltViewModel
class RedeemViewModel @Inject constructor(
    private val productRepository: ProductRepository
) : ViewModel() {

    /**
     * Buffered channels keep outcomes sent while nothing collects. receiveAsFlow hands each value
     * to a single collector, so an outcome is shown once.
     */
    private val errors = Channel<Int>(Channel.BUFFERED)
    private val expiry = Channel<Long>(Channel.BUFFERED)
    private val products = Channel<Product>(Channel.BUFFERED)

    fun errorMessages(): Flow<Int> = errors.receiveAsFlow()

    fun sameCollectionExpiry(): Flow<Long> = expiry.receiveAsFlow()

    fun redeemedProduct(): Flow<Product> = products.receiveAsFlow()

    fun redeem(code: String) {
        viewModelScope.launch {
            // A null response is treated as no connection and mapped to the needs-internet
            // message.
            val response = productRepository.redeem(code)
            val body = response?.body()
            when {
                response == null -> errors.send(R.string.viewer_msg_internetneed)
                body == null -> errors.send(R.string.redeem_msg_failed)
                // A RES_OK answer without a product matches no earlier branch and falls to the
                // else branch, which takes its message from messageFor.
                body.code == RestClient.RES_OK && body.product != null -> products.send(body.product)
                body.code == RestClient.RES_ERR_CODE_EXISTING_COLLECTION_IN_USE -> expiry.send(body.expiredDate)
                else -> errors.send(messageFor(body.code))
            }
        }
    }

    @StringRes
    private fun messageFor(code: Int): Int = when (code) {
        RestClient.RES_ERR_CODE_INVALID -> R.string.redeem_msg_invalid
        RestClient.RES_ERR_CODE_ALREADY_USED -> R.string.redeem_msg_already_used
        RestClient.RES_ERR_CODE_ALREADY_ADDED -> R.string.redeem_msg_already_added
        RestClient.RES_ERR_CODE_COLLECTION_REMOVED -> R.string.redeem_msg_collection_removed
        RestClient.RES_ERR_CODE_EXPIRED -> R.string.redeem_msg_expired
        else -> R.string.redeem_msg_failed
    }
}
