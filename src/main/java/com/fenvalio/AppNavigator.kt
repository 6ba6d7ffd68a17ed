package com.fenvalio

import android.content.Context
import android.content.Intent

/** Opens the app's screens. */
object AppNavigator {

    object ActivityNavigator {

        /** The main screen: the bookshelf. */
        fun openMain(context: Context) {
            context.startActivity(Intent().setClassName(context, "com.fenvalio.bookshelf.BookshelfActivity"))
        }
    }
}
