/*
 * Answers connectivity questions from the capabilities of the active network, which one private
 * helper fetches for every public check. A missing connectivity service, no active network or no
 * capabilities all count as offline, or as NONE.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Connectivity checks through ConnectivityManager (needs ACCESS_NETWORK_STATE). */
object NetworkUtil {

    enum class NetworkType { NONE, WIFI, MOBILE, ETHERNET, OTHER }

    private fun capabilities(context: Context): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        val network = cm.activeNetwork ?: return null
        // Capabilities can be null for a network that has just gone away.
        return cm.getNetworkCapabilities(network)
    }

    /** True when the active network can reach the internet. */
    @JvmStatic
    fun isConnected(context: Context): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isConnected(context)

    @JvmStatic
    fun isOnline(context: Context): Boolean = isConnected(context)

    @JvmStatic
    fun getNetworkType(context: Context): NetworkType {
        val caps = capabilities(context) ?: return NetworkType.NONE
        // Transports are tested in this order, so a network that reports both Wi-Fi and cellular
        // counts as WIFI.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            else -> NetworkType.OTHER
        }
    }
}
