package com.fenvalio.util

/** The margin a snackbar is shown with (View.showSnackbar); its callers pass it as a whole. */
class SnackbarMargin
