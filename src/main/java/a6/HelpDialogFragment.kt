/*
 * Builds a help dialog that lists icon-and-text items in three rows and sizes its window to the
 * screen. After the layout is inflated, the toolbar, learning and interactive item lists from
 * HelpItemSource each fill their own row, in that order. The window width is set when the dialog
 * starts and again on every configuration change, so a rotation applies the other orientation's
 * width cap.
 */
package a6

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenvezo.widget.inflateAs
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.ImageTextBinding
import com.taldaro.coursebook.databinding.LinearRowsBinding
import app.resources3.DimensionUtils

class HelpDialogFragment : DialogFragment() {

  /**
   * Assigned in onCreateView, so reading it before that point throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: LinearRowsBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = LinearRowsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Screen width and orientation both feed getDialogWidth, so the window is resized here as well
    // as in onStart.
    dialog?.window?.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun onStart() {
    super.onStart()
    // The dialog window is only reachable once the dialog exists, which is why sizing happens here
    // rather than in onCreateView.
    dialog?.window?.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
    // A transparent window background leaves only the layout's own drawing visible around the
    // rows.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    addToolbarFeatures()
    addLearningFeatures()
    addInteractiveActivities()
    // Tapping the layout's image view closes the dialog.
    binding.image.setOnClickListener(::dismissOnClick)
  }

  private fun addInteractiveActivities() {
    val interactiveActivities = HelpItemSource.getInteractiveActivities(requireContext())
    interactiveActivities.forEach {
      // This local binding shadows the field, so the row container is reached through this.binding
      // when the view is added.
      val binding: ImageTextBinding =
        binding.thirdRow.inflateAs(R.layout.image_text)
      binding.image.setImageResource(it.imageRes)
      binding.text.text = it.text
      this.binding.thirdRow.addView(binding.root)
    }
  }

  private fun addLearningFeatures() {
    val learningFeatures = HelpItemSource.getLearningFeatures(requireContext())
    learningFeatures.forEach {
      val binding: ImageTextBinding =
        binding.secondRow.inflateAs(R.layout.image_text)
      binding.image.setImageResource(it.imageRes)
      binding.text.text = it.text
      this.binding.secondRow.addView(binding.root)
    }
  }

  private fun addToolbarFeatures() {
    val toolbarFeatures = HelpItemSource.getToolbarFeatures(requireContext())
    toolbarFeatures.forEach {
      val binding: ImageTextBinding =
        binding.firstRow.inflateAs(R.layout.image_text)
      binding.image.setImageResource(it.imageRes)
      binding.text.text = it.text
      this.binding.firstRow.addView(binding.root)
    }
  }

  private fun getMaxDialogWidth(): Int {
    // The orientation comes from the system-wide resources, not from the fragment's own context.
    return when (Resources.getSystem().configuration.orientation) {
      Configuration.ORIENTATION_LANDSCAPE ->
        DimensionUtils.dpToPx(requireContext(), 860)
      else ->
        // Portrait (and other unexpected orientations)
        DimensionUtils.dpToPx(requireContext(), 720)
    }
  }

  private fun getDialogWidth(): Int {
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    val maxDialogWidth = getMaxDialogWidth()
    // Keeps a 40 dp margin on each side; for example, on a 1080 px screen where 40 dp is 120 px,
    // this gives 1080 - 240 = 840 px.
    val maxByScreenWidth = screenWidth - DimensionUtils.dpToPx(requireContext(), 40) * 2
    // The width is the smaller of the margin-limited width and the orientation cap.
    return maxByScreenWidth.coerceAtMost(maxDialogWidth)
  }

  private fun dismissOnClick(view: View) {
    dismiss()
  }
}
