/*
 * Declares EXPIRED_BOOK_CODE, a package-level integer constant for the chooser package.
 */
package com.fenvalio.bookshelf.view.chooser

const val EXPIRED_BOOK_CODE = 722
