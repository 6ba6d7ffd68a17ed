package com.taldaro.coursebook

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.taldaro.coursebook.databinding.ActivityViewerBinding
import com.taldaro.coursebook.menu.MenuViewModel
import com.taldaro.coursebook.quiz.QuizDelegate
import com.taldaro.viewer.AbsBookActivity
import com.taldaro.viewer.util.PageRenderer
import dagger.hilt.android.AndroidEntryPoint
import spindle.viewer.style.ViewerStyle

@AndroidEntryPoint
class CoursebookActivity : AbsBookActivity(), ViewerStyle {

    private lateinit var binding: ActivityViewerBinding
    private lateinit var pageGenerator: PageRenderer

    /**
     * Resolved on first access, which must come after the activity is attached; the first read is
     * in onCreate, after super.onCreate.
     */
    private val menuViewModelLazy: ViewModelLazy<MenuViewModel> = ViewModelLazy(
        MenuViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    private val menuViewModel: MenuViewModel
        get() = menuViewModelLazy.value

    private val quizDelegate = QuizDelegate()

    /**
     * The value is also re-applied in onPostCreate from getPagingAnimation().
     */
    override fun applyPagingAnimation(pagingAnimation: Int) {
        binding.bookContainer.setPagingAnimation(pagingAnimation)
    }

    /**
     * Reads binding, so this relies on onCreate having set it. The popup is told after the base
     * finish() runs.
     */
    override fun finish() {
        super.finish()
        binding.popupBinding.popupView.onFinish()
    }

    /**
     * Rotation is adjusted before the container is told, so it sees the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustScreenRotation()
        binding.bookContainer.onConfigurationChanged()
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every binding read in the other callbacks depends on this assignment happening first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_viewer)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.menuViewModel = menuViewModel
        pageGenerator = PageRenderer.getInstance(this)
        val requestedStartPageOneBased = intent.getIntExtra("start_page_number", 1)
        // For example, an extra of 5 gives page 4. A missing extra defaults to 1, giving page 0.
        val requestedStartPageZeroBased = requestedStartPageOneBased - 1
        // Internal page numbers are zero-based.
        pageGenerator.setCurrentPage(requestedStartPageZeroBased)
    }

    override fun onPause() {
        super.onPause()
        binding.bookContainer.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        adjustScreenRotation()
        // The layout ids are set here, after onCreate has created the binding.
        binding.bookContainer.apply {
            setPagingAnimation(getPagingAnimation())
            setSinglePageLayoutId(R.layout.single_page_layout)
            setDoublePageLayoutId(R.layout.double_page_layout)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.bookContainer.onResume()
    }

    /**
     * All ViewerStyle quiz getters below forward unchanged to quizDelegate.
     */
    override fun getInputBoxBackgroundSlide(): Int {
        return quizDelegate.getInputBoxBackgroundSlide()
    }

    override fun getInputBoxBackgroundCorrect(): Int {
        return quizDelegate.getInputBoxBackgroundCorrect()
    }

    override fun getConnectDotStartDotBackground(): Int {
        return quizDelegate.getConnectDotStartDotBackground()
    }

    override fun getDefaultMultipleChoicePopup(): Int {
        return quizDelegate.getDefaultMultipleChoicePopup()
    }

    override fun getDefaultMultipleChoiceOption(): Int {
        return quizDelegate.getDefaultMultipleChoiceOption()
    }

    override fun isUseDefaultMultipleChoiceOptionStyle(): Boolean {
        return quizDelegate.isUseDefaultMultipleChoiceOptionStyle()
    }

    override fun getCheckBoxOptionCorrect(): Int {
        return quizDelegate.getCheckBoxOptionCorrect()
    }

    override fun getCheckImageUnchecked(): Int {
        return quizDelegate.getCheckImageUnchecked()
    }

    override fun getCheckImageWrong(): Int {
        return quizDelegate.getCheckImageWrong()
    }

    override fun getCheckBoxOptionSelected(): Int {
        return quizDelegate.getCheckBoxOptionSelected()
    }

    override fun getConnectedLineStyle(): Paint {
        return quizDelegate.getConnectedLineStyle()
    }

    override fun getCustomMultipleChoiceOption(): Int {
        return quizDelegate.getCustomMultipleChoiceOption()
    }

    override fun getConnectingLineStyle(): Paint {
        return quizDelegate.getConnectingLineStyle()
    }

    override fun getConnectDotEndDotBackground(): Int {
        return quizDelegate.getConnectDotEndDotBackground()
    }

    override fun getCustomMultipleChoicePopup(): Int {
        return quizDelegate.getCustomMultipleChoicePopup()
    }

    override fun getCheckViewGravity(): Int {
        return quizDelegate.getCheckViewGravity()
    }

    override fun getCheckBoxOptionHighlight(): Int {
        return quizDelegate.getCheckBoxOptionHighlight()
    }

    override fun getDotToDotBackground(): Int {
        return quizDelegate.getDotToDotBackground()
    }

    override fun getInputBoxBackgroundCurl(): Int {
        return quizDelegate.getInputBoxBackgroundCurl()
    }

    override fun getCheckBoxOptionChecked(): Int {
        return quizDelegate.getCheckBoxOptionChecked()
    }

    override fun getDefaultMultipleChoiceSubmit(): Int {
        return quizDelegate.getDefaultMultipleChoiceSubmit()
    }

    override fun getCheckBoxOptionUnchecked(): Int {
        return quizDelegate.getCheckBoxOptionUnchecked()
    }

    override fun getCheckImageCorrect(): Int {
        return quizDelegate.getCheckImageCorrect()
    }

    override fun getInputBoxBackgroundWrong(): Int {
        return quizDelegate.getInputBoxBackgroundWrong()
    }
}
