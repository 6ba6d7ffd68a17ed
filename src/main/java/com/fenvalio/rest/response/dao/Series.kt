/*
 * Declares file-private label strings for expired and sample books.
 */
package com.fenvalio.rest.response.dao

private const val EXPIRED = "Expired Book"
private const val SAMPLE = "Sample Book"
