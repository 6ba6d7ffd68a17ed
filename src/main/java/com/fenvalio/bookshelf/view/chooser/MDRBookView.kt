/*
 * A LinearLayout that shows a book together with five stage indicator images, and passes every
 * BookStateView call on to a single BookStateDelegate. After inflation, onFinishInflate hands this
 * view tree to the delegate through initViews. updateBook shows or hides the stage group, marks
 * each indicator selected from the book's completed flags, colors each indicator's background from
 * its completed and supported flags plus the book's expiry, and then binds the book through the
 * delegate. setControlsDisabled enables or disables all five indicators and passes the same flag
 * to the delegate as its expired state.
 */
package com.fenvalio.bookshelf.view.chooser

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.resources3.ResourceAccessor
import com.fenvalio.bookshelf.view.BookStateDelegate
import com.fenvalio.bookshelf.view.BookStateView
import com.fenvalio.model.books.Book
import com.taldaro.orc.R

/**
 * Book view showing the MDR stage indicators (warm up, listen up, reading, speak up, wrap up).
 */
class MDRBookView : LinearLayout, BookStateView {

    /**
     * Holds the shared book-state display logic; the interface methods below only forward to it,
     * so it needs initViews before it can work on child views.
     */
    private val bookStateDelegate = BookStateDelegate()

    /**
     * Each indicator is looked up on first access, after inflation, and the !! makes a layout
     * without the id throw at that moment.
     */
    private val warmUpView by lazy { findViewById<ImageView>(R.id.mdr_warm_up)!! }
    private val listenUpView by lazy { findViewById<ImageView>(R.id.mdr_listen_up)!! }
    private val readingView by lazy { findViewById<ImageView>(R.id.mdr_reading)!! }
    private val speakUpView by lazy { findViewById<ImageView>(R.id.mdr_speak_up)!! }
    private val wrapUpView by lazy { findViewById<ImageView>(R.id.mdr_wrap_up)!! }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Child views from XML exist only from this point, so initViews cannot run any earlier.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews(this)
    }

    override fun bindBook(book: Book) = bookStateDelegate.bindBook(book)
    override fun showDownloadState(book: Book) = bookStateDelegate.showDownloadState(book)
    override fun showCompletedState(book: Book) = bookStateDelegate.showCompletedState(book)
    override fun setDownloadProgress(progress: Int) = bookStateDelegate.setDownloadProgress(progress)
    override fun showExpiredState(book: Book) = bookStateDelegate.showExpiredState(book)

    override fun setSize(width: Int, height: Int) = bookStateDelegate.setSize(width, height)
    override fun initViews(root: View) = bookStateDelegate.initViews(root)
    override fun getDownloadProgress() = bookStateDelegate.getDownloadProgress()
    override fun setSelectedState(selected: Boolean) = bookStateDelegate.setSelectedState(selected)
    override fun setExpiredState(expired: Boolean) = bookStateDelegate.setExpiredState(expired)
    override fun setBadgeVisibility(visible: Boolean) = bookStateDelegate.setBadgeVisibility(visible)
    override fun setSelectedVisibility(visible: Boolean) = bookStateDelegate.setSelectedVisibility(visible)

    /**
     * Disabling also puts the delegate into the expired state, and enabling (false) clears it.
     */
    fun setControlsDisabled(disabled: Boolean) {
        warmUpView.isEnabled = !disabled
        listenUpView.isEnabled = !disabled
        readingView.isEnabled = !disabled
        speakUpView.isEnabled = !disabled
        wrapUpView.isEnabled = !disabled
        setExpiredState(disabled)
    }

    /**
     * A supported stage gets the expired color if expired and completed, the selected color if
     * only completed, otherwise the default color; an unsupported stage always gets the disabled
     * color. Example: completed=true, supported=true, expired=false gives the selected color.
     */
    private fun applyBackground(view: View?, completed: Boolean, supported: Boolean, expired: Boolean) {
        when {
            supported -> when {
                expired && completed -> view!!.setBackgroundColor(ResourceAccessor.getColor(context, R.color.bookshelf_mdr_expired_bg))
                completed -> view!!.setBackgroundColor(ResourceAccessor.getColor(context, R.color.bookshelf_mdr_selected_bg))
                view != null -> view.setBackgroundColor(ResourceAccessor.getColor(context, R.color.bookshelf_mdr_bg))
            }
            else -> view!!.setBackgroundColor(ResourceAccessor.getColor(context, R.color.bookshelf_mdr_disable_bg))
        }
    }

    fun updateBook(book: Book) {
        // The group is visible only for spindle books, but the indicators below are updated even
        // while it is hidden.
        val groupView = findViewById<LinearLayout>(R.id.mdr_groups)!!
        groupView.visibility = if (book.isSpindleBook()) View.VISIBLE else View.GONE

        warmUpView.isSelected = book.completed.stage1
        listenUpView.isSelected = book.completed.stage2
        readingView.isSelected = book.completed.stage3
        speakUpView.isSelected = book.completed.stage4
        wrapUpView.isSelected = book.completed.stage5

        // Expiry is read once and shared by all five stages.
        val expired = book.isExpired()
        applyBackground(warmUpView, book.completed.stage1, book.supported.stage1, expired)
        applyBackground(listenUpView, book.completed.stage2, book.supported.stage2, expired)
        applyBackground(readingView, book.completed.stage3, book.supported.stage3, expired)
        applyBackground(speakUpView, book.completed.stage4, book.supported.stage4, expired)
        applyBackground(wrapUpView, book.completed.stage5, book.supported.stage5, expired)

        // The delegate binds the book last, after the stage indicators are set.
        bindBook(book)
    }
}
