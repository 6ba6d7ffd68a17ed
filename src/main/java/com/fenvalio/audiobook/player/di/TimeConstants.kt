/*
 * Declares a private constant of 60,000, one minute in milliseconds.
 */
package com.fenvalio.audiobook.player.di

private const val MINUTE = 60000
