package a6

import androidx.annotation.DrawableRes

/** One row of the help dialog: an icon and the text describing it. */
data class HelpItem(
  @DrawableRes val imageRes: Int,
  val text: String
)
