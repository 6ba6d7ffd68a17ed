/*
 * Integer type and state codes; the two type codes are file-private.
 */
package com.jallelin.component

private const val TYPE_HINT = 0
private const val TYPE_HELP = 1

const val STATE_DEFAULT = 1
const val STATE_IN_PROGRESS = 2
