package app.rentador

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * An audiobook album: a titled, ordered list of books. An id ending in [LOCAL_SUFFIX] marks an
 * album the server has not given an id yet.
 */
data class Album(
    var id: String = defaultId(),
    var title: String = "",
    var bookList: BookList = BookList(),
    var createdAt: String = "",
    var updatedAt: String = "",
) : Serializable, Parcelable {

    @Transient
    private var context: Context? = null

    val albumId: String
        get() = id

    val albumTitle: String
        get() = title

    var tracks: BookList
        get() = bookList
        set(value) {
            bookList = value
        }

    val bookCount: Int
        get() = bookList.size

    fun isEmpty(): Boolean = bookList.isEmpty()

    val isLocal: Boolean
        get() = id.endsWith(LOCAL_SUFFIX)

    fun bindContext(context: Context?) {
        this.context = context
    }

    /** Reloads the tracks' download state (when a context is bound) and puts them in album order. */
    fun refresh() {
        context?.let { bookList.loadFromDatabase(it) }
        bookList.sortByOrder()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    companion object {
        private const val serialVersionUID = 2021012803L

        const val LOCAL_SUFFIX = "local"

        /** An id for an album kept only on this device until the server gives it one. */
        fun defaultId(): String = "${System.currentTimeMillis()}$LOCAL_SUFFIX"

        fun create(createdAt: String, title: String, id: String, updatedAt: String): Album =
            Album(id = id, title = title, bookList = BookList(), createdAt = createdAt, updatedAt = updatedAt)

        @JvmField
        val CREATOR: Parcelable.Creator<Album> = object : Parcelable.Creator<Album> {
            override fun createFromParcel(source: Parcel): Album = source.readSerializable() as Album

            override fun newArray(size: Int): Array<Album?> = arrayOfNulls(size)
        }
    }
}
