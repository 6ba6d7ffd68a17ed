/*
 * Opens a downloaded book in a viewer activity chosen by the book's type. launch ignores any book
 * whose status is not downloaded. launchBook then picks the course or spindle path, and if a book
 * is already open in the viewer it first closes that book and delays the start by 32 ms on the
 * main thread. Each path reports the book's id and title, then starts its activity by class name
 * with the book and its settings as extras.
 */
package com.fenvalio.util

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.fenvalio.model.books.Book
import com.fenvalio.rest.response.dao.User
import com.taldaro.viewer.AbsBookActivity
import reporting.ErrorReporter

object BookLauncher {

    private fun launchCourseBook(
        context: Context,
        book: Book,
        startPage: Int?,
        fromAssignment: Boolean
    ) {
        ErrorReporter.report(context, book.bid, book.title)

        val intent = Intent().setClassName(context, "com.taldaro.coursebook.CoursebookActivity").apply {
            // A new-task flag is required when the context is not an Activity, such as an
            // application context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("book", book)
            putExtra("start_page_number", startPage)
            putExtra("bid", book.bid)
            putExtra("book_base_dir", book.getBaseDir())
            putExtra("fromAssignment", fromAssignment)
            putExtra("userRegion", User.get(context).region)
        }

        context.startActivity(intent)
    }

    private fun launchSpindleBook(
        context: Context,
        book: Book,
        blind: Boolean,
        fromAssignment: Boolean
    ) {
        ErrorReporter.report(context, book.bid, book.title)

        // this block is for spindle book
        val intent = Intent().setClassName(context, "com.taldaro.viewer.BookActivity").apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("book", book)
            putExtra("bid", book.bid)
            putExtra("book_base_dir", book.getBaseDir())
            // Only the spindle viewer gets blind_mode; the course viewer gets a start page and the
            // user's region instead.
            putExtra("blind_mode", blind)
            putExtra("fromAssignment", fromAssignment)
        }

        context.startActivity(intent)
    }

    private fun launchBook(
        context: Context,
        book: Book,
        startPage: Int?,
        blind: Boolean,
        fromAssignment: Boolean
    ) {
        if (AbsBookActivity.isBookOpened()) {
            AbsBookActivity.closeBook()

            // Launch shortly after the open book has been asked to close
            Handler(Looper.getMainLooper()).postDelayed({
                when {
                    book.isCourseBook() ->
                        launchCourseBook(context, book, startPage, fromAssignment)

                    book.isSpindleBook() ->
                        launchSpindleBook(context, book, blind, fromAssignment)
                }
            }, 32)
        } else {
            // A book that is neither a course book nor a spindle book matches no branch, so
            // nothing is launched.
            when {
                book.isCourseBook() -> launchCourseBook(context, book, startPage, fromAssignment)
                book.isSpindleBook() -> launchSpindleBook(context, book, blind, fromAssignment)
            }
        }
    }

    fun launch(
        context: Context,
        book: Book,
        blind: Boolean,
        fromAssignment: Boolean,
        startPage: Int? = null,
    ) {
        // Any other status returns without reporting or opening anything.
        if (book.status == Book.STATUS_DOWNLOADED) {
            launchBook(context, book, startPage, blind, fromAssignment)
        }
    }
}
