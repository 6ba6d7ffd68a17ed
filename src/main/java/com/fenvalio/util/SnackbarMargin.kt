package com.fenvalio.util

/**
 * The margin a snackbar is shown with (View.showSnackbar). No caller reads a member of it.
 */
class SnackbarMargin
