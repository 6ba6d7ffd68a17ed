/*
 * Private integer constant for the quiz view's right shadow size.
 */
package com.taldaro.coursebook.quiz

private const val RIGHT_SHADOW_SIZE = 48
