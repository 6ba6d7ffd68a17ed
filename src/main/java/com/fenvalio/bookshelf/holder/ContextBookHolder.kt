/*
 * Open subclass of BookHolder that adds nothing of its own.
 */
package com.fenvalio.bookshelf.holder

import android.content.Context
import android.view.View

open class ContextBookHolder(context: Context, view: View) : BookHolder(context, view)
