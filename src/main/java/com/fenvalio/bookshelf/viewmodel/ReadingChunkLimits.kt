/*
 * Declares a file-private limit of 20 for the reading chunk size.
 */
package com.fenvalio.bookshelf.viewmodel

private const val MAX_READING_CHUNK_SIZE = 20
