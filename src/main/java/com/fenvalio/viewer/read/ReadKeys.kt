/*
 * Key names for path, start and end values, private to this file.
 */
package com.fenvalio.viewer.read

private const val PATH = "Path"
private const val START = "Start"
private const val END = "End"
