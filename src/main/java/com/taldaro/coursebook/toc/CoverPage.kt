/*
 * Declares a file-private constant that sets the cover page number to one.
 */
package com.taldaro.coursebook.toc

private const val COVER_PAGE_NUMBER = 1
