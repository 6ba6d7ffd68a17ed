/*
 * Pairs fixed drawable resources with localized string arrays to produce the items for each help
 * row. Each call builds a new list from the given context's resources.
 */
package a6

import android.content.Context
import com.taldaro.coursebook.R

object HelpItemSource {

  fun getInteractiveActivities(context: Context): List<HelpItem> {
    return listOf(
      R.drawable.ic_check,
      R.drawable.ic_check_box
    ).zip(context.resources.getStringArray(R.array.help_interactive_activities)).map {
      HelpItem(
        it.first,
        it.second
      )
    }
  }

  fun getLearningFeatures(context: Context): List<HelpItem> {
    return listOf(
      R.drawable.ic_hint,
      R.drawable.ic_point_up,
      R.drawable.ic_audio,
      R.drawable.ic_audio_toggle
    ).zip(context.resources.getStringArray(R.array.help_learning_feature)).map {
      HelpItem(
        it.first,
        it.second
      )
    }
  }

  fun getToolbarFeatures(context: Context): List<HelpItem> {
    return listOf(
      R.drawable.ic_contents,
      R.drawable.ic_notebook,
      R.drawable.ic_settings,
      R.drawable.ic_help
    ).zip(context.resources.getStringArray(R.array.help_toolbar_features)).map {
      HelpItem(
        it.first,
        it.second
      )
    }
  }
}
