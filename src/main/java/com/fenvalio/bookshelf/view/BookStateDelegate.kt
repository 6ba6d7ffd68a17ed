/*
 * Keeps a book cell's views and sets them from a Book. initViews must run first: it stores the
 * root and looks up each child view. Every later call goes through those nullable fields, so a
 * view missing from the layout, or a call made before initViews, leaves that part unchanged.
 * bindBook sets the title and cover, then runs the download, completed and expired steps in that
 * order.
 */
package com.fenvalio.bookshelf.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.fenvalio.model.books.Book
import com.fenvezo.wrapper.Baskia
import com.taldaro.orc.R

/**
 * The work shared by the shelf's book cells: cover and title, the download progress ring (out of
 * 360, as BaseBookAction measures it), the completion badge, the selection mark and the dimmed
 * look of an expired book. The views are looked up under the cell's root in [initViews].
 */
class BookStateDelegate : BookStateView {

    private var root: View? = null
    private var cover: ImageView? = null
    private var title: TextView? = null
    private var progress: ProgressBar? = null
    private var badge: View? = null
    private var selectedMark: View? = null
    private var downloadMark: View? = null

    override fun initViews(root: View) {
        this.root = root
        cover = root.findViewById(R.id.book_cover)
        title = root.findViewById(R.id.book_title)
        // The ring's max is 360, the same scale that setDownloadProgress takes and
        // getDownloadProgress returns.
        progress = root.findViewById<ProgressBar>(R.id.book_download_progress)?.also { it.max = PROGRESS_MAX }
        badge = root.findViewById(R.id.book_mdr_complete_badge)
        selectedMark = root.findViewById(R.id.book_selected)
        downloadMark = root.findViewById(R.id.book_download_mark)
    }

    override fun bindBook(book: Book) {
        title?.text = book.title
        cover?.let { view ->
            if (book.coverImage.isNullOrEmpty()) {
                view.setImageResource(R.drawable.thumbnail_default)
            } else {
                Baskia.loadUrlWithPlaceholder(view.context, view, book.coverImage, R.drawable.thumbnail_default)
            }
        }
        showDownloadState(book)
        showCompletedState(book)
        showExpiredState(book)
    }

    /** Status 1 and 3 are downloading, 2 is queued; 7 (and failed states) wait for a download. */
    override fun showDownloadState(book: Book) {
        val downloading = book.status == 1 || book.status == 2 || book.status == 3
        progress?.visibility = if (downloading) View.VISIBLE else View.GONE
        // The totalSize check keeps the division from dividing by zero. Multiplying before
        // dividing keeps the fraction: 512 downloaded of 2048 gives 512*360/2048 = 90, a quarter
        // of the ring.
        if (downloading && book.totalSize > 0) {
            setDownloadProgress((book.downloaded * PROGRESS_MAX / book.totalSize).toInt())
        }
        // The download mark shows only for a book that is not downloading, not downloaded and not
        // expired.
        downloadMark?.visibility =
            if (!downloading && book.status != Book.STATUS_DOWNLOADED && !book.isExpired) View.VISIBLE else View.GONE
    }

    override fun showCompletedState(book: Book) {
        setBadgeVisibility(book.isComplete)
        // This also refreshes the ring and the download mark, so a completion update on its own
        // brings them up to date.
        showDownloadState(book)
    }

    override fun setDownloadProgress(progress: Int) {
        this.progress?.progress = progress
    }

    /**
     * Gives 0 when the cell has no progress bar.
     */
    override fun getDownloadProgress(): Float = (progress?.progress ?: 0).toFloat()

    override fun showExpiredState(book: Book) = setExpiredState(book.isExpired)

    override fun setExpiredState(expired: Boolean) {
        // Alpha is set back to 1 for a book that is not expired, so a reused cell does not stay
        // dimmed.
        root?.alpha = if (expired) EXPIRED_ALPHA else 1f
    }

    override fun setSize(width: Int, height: Int) {
        // Only the cover is resized. Nothing changes when there is no cover or it has no layout
        // params yet.
        val view = cover ?: return
        val params = view.layoutParams ?: return
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    override fun setSelectedState(selected: Boolean) {
        selectedMark?.isSelected = selected
    }

    override fun setBadgeVisibility(visible: Boolean) {
        badge?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setSelectedVisibility(visible: Boolean) {
        selectedMark?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        const val PROGRESS_MAX = 360
        private const val EXPIRED_ALPHA = 0.4f
    }
}
