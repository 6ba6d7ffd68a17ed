package app.rentador

import android.content.Context
import java.io.Serializable

/**
 * The user's albums, in the order shown.
 */
class Playlist : ArrayList<Album>(), Serializable {

    @Transient
    private var context: Context? = null

    /** Replaces the contents with the other playlist's albums; null leaves it empty. */
    fun copyFrom(other: Playlist?) {
        clear()
        if (other != null) addAll(other)
    }

    fun bindContext(context: Context) {
        this.context = context.applicationContext ?: context
        forEach { it.bindContext(this.context) }
    }

    /** Refreshes every album's tracks from the download store. */
    fun refresh() {
        forEach {
            it.bindContext(context)
            it.refresh()
        }
    }

    fun findAlbum(id: String): Album? = firstOrNull { it.id == id }

    companion object {
        private const val serialVersionUID = 2021012804L
    }
}
