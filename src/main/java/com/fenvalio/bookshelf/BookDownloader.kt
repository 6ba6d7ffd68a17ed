/*
 * Starts book downloads once the book has a download URL and the device is online. On a mobile
 * connection it first shows a dialog and downloads only if the user presses the positive button.
 * Otherwise it downloads at once. Every path that downloads goes through startDownload, which
 * calls GameHelper.requestGames with the book's bids. For a first download it then runs a
 * BookDownloadTask. Otherwise it reloads the book and posts an item-changed event.
 */
package com.fenvalio.bookshelf

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.model.books.Book
import com.fenvalio.rest.helper.GameHelper
import com.fenvalio.util.BookDownloadTask
import com.fenvalio.util.makeToastFromResource
import com.taldaro.orc.R
import event.BookEvent
import network.NetworkUtil
import ui.dialog.ToastHelper

object BookDownloader {
    const val MULTI_ACTION_DELETE_BOOK = 5

    private fun startDownload(context: Context, book: Book, firstDownload: Boolean) {
        GameHelper.requestGames(context, book.bids, false, false)
        if (firstDownload) {
            BookDownloadTask(context, book).execute()
        } else {
            // When the book has no item, the posted event carries null instead of a loaded item.
            val loadedBook = if (book.item == null) {
                null
            } else {
                BookshelfBookLoader.loadBook(context, book)
            }
            EventBusHolder.post(BookEvent.Updated.ItemChanged(loadedBook?.item))
        }
    }

    private fun onDownloadConfirmed(
        context: Context,
        book: Book,
        firstDownload: Boolean,
        dialog: DialogInterface,
        which: Int
    ) {
        startDownload(context, book, firstDownload)
    }

    private fun onCancelDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    fun downloadBooks(context: Context?, books: List<Book>?) {
        if (books != null) {
            BookDownloadTask(context, books).execute()
        }
    }

    fun download(context: Context?, book: Book?, firstDownload: Boolean) {
        // When both URLs are empty there is nothing to fetch. The toast is shown only if context
        // is non-null. The !! calls throw if book or its download is null.
        if (book!!.download!!.zipUrl.isNullOrEmpty() && book.download!!.xmlUrl
                .isNullOrEmpty()
        ) {
            context?.let {
                it.makeToastFromResource(R.string.library_msg_bookinfo, Toast.LENGTH_LONG)
            }
            return
        }

        // context!! throws here if a null context gets this far.
        if (!NetworkUtil.isConnected(context!!)) {
            ToastHelper.ToastMessages.show(context, R.string.library_msg_download)
            return
        }

        if (NetworkUtil.getNetworkType(context) == NetworkUtil.NetworkType.MOBILE) {
            val builder = AlertDialog.Builder(context)
            builder.setCancelable(true)
            builder.setMessage(R.string.recommend_wifi_connection)
            builder.setPositiveButton(R.string.download) { dialog, which ->
                BookDownloader.onDownloadConfirmed(
                    context,
                    book,
                    firstDownload,
                    dialog,
                    which
                )
            }
            builder.setNegativeButton(R.string.cancel) { dialog, which ->
                BookDownloader.onCancelDialog(dialog, which)
            }
            builder.show()
            // Returning here leaves the download to the dialog's positive button. Cancel only
            // dismisses the dialog.
            return
        }

        startDownload(context, book, firstDownload)
    }
}
