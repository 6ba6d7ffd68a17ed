package app.rentador

import android.content.Context
import com.fenvalio.model.books.Book
import com.taldaro.database.DownloadStore
import java.io.Serializable

/**
 * One book of an album (a track), with its download state and its place in the album.
 */
class BookItem(
    var bid: String = "",
    var title: String = "",
    var subtitle: String = "",
    var thumbnailUrl: String? = null,
    var totalSize: Long = 0L,
    var expired: Boolean = false,
    var order: Int = 0,
) : Serializable {

    /** Download status, as kept in [DownloadStore] (4 downloaded, 7 not downloaded, 11 expired). */
    var status: Int = Book.STATUS_NOT_DOWNLOADED

    /** Bytes downloaded so far. */
    var size: Long = 0L

    var isMarked: Boolean = false

    /** The same mark as [isMarked], under the name the track screen uses. */
    var marked: Boolean
        @JvmName("getMarkedAlias") get() = isMarked
        @JvmName("setMarkedAlias") set(value) {
            isMarked = value
        }

    val id: String
        get() = bid

    val uid: String
        get() = bid

    /** Shown under the title in the player's notification. */
    val trackArtist: String
        get() = subtitle

    val downloadStatus: Int
        get() = status

    val downloadedSize: Long
        get() = size

    val isDownloaded: Boolean
        get() = status == Book.STATUS_DOWNLOADED

    /** Downloaded and waiting in the album to be played. */
    val isPending: Boolean
        get() = isDownloaded

    /** The book's period has ended; it stays in the album but can't be played or downloaded. */
    val isLocked: Boolean
        get() = expired

    val isAvailable: Boolean
        get() = !expired && status != Book.STATUS_EXPIRED

    val isUnavailable: Boolean
        get() = !isAvailable

    /** The cover to show for the track: the downloaded book's cover, or the remote thumbnail. */
    fun filePath(context: Context): String {
        val record = DownloadStore.getInstance(context).findUserDownload(bid)
        return record?.coverImage?.takeIf { it.isNotEmpty() } ?: thumbnailUrl.orEmpty()
    }

    /** Reads status and downloaded size from the download store; no record means not downloaded. */
    fun loadStatus(context: Context) {
        val record = DownloadStore.getInstance(context).findUserDownload(bid)
        if (record != null) {
            status = record.status
            size = record.downloadedSize
            if (record.totalSize > 0) totalSize = record.totalSize
            if (title.isEmpty()) title = record.title.orEmpty()
            if (thumbnailUrl.isNullOrEmpty()) thumbnailUrl = record.coverImage
        } else {
            status = if (expired) Book.STATUS_EXPIRED else Book.STATUS_NOT_DOWNLOADED
            size = 0L
        }
    }

    companion object {
        private const val serialVersionUID = 2021012801L

        fun create(book: Book, order: Int): BookItem {
            val subtitle = listOfNotNull(book.series?.title, book.level?.title)
                .filter { it.isNotEmpty() }
                .joinToString(" - ")
            return BookItem(
                bid = book.bid.orEmpty(),
                title = book.title.orEmpty(),
                subtitle = subtitle,
                thumbnailUrl = book.coverImage,
                totalSize = book.totalSize,
                expired = book.expired,
                order = order,
            ).also {
                it.status = book.status
                it.size = book.downloaded
            }
        }
    }
}
