/*
 * Hosts the coursebook viewer screen. onCreate inflates the data-bound layout, attaches the menu
 * view model, moves the page renderer to the page requested by the launching intent and subscribes
 * to the event bus; onDestroy removes that subscription. Configuration, pause and resume callbacks
 * are passed on to the book container, and onPostCreate sets up its paging animation and its
 * single- and double-page layouts. A pages-per-view bus event triggers a relayout. Every
 * ViewerStyle quiz style value is read from a single QuizDelegate on each access.
 */
package com.taldaro.coursebook

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.event.DrawerEvents
import com.fenvezo.wrapper.EventBusHolder
import com.squareup.otto.Subscribe
import com.taldaro.coursebook.databinding.MenuBinding
import com.taldaro.coursebook.menu.MenuViewModel
import com.taldaro.coursebook.quiz.QuizDelegate
import com.taldaro.viewer.AbsBookActivity
import com.taldaro.viewer.util.PageRenderer
import dagger.hilt.android.AndroidEntryPoint
import spindle.viewer.style.ViewerStyle

@AndroidEntryPoint
class CoursebookActivity : Hilt_CoursebookActivity(), ViewerStyle {

    /**
     * Assigned in onCreate; finish, the lifecycle forwards and applyPagingAnimation all read it,
     * so they must not run before onCreate or they throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: MenuBinding
    private lateinit var pageGenerator: PageRenderer

    /**
     * Only the factory lambdas are captured here; the MenuViewModel is resolved from this
     * activity's ViewModelStore on first read, so it is kept across configuration changes.
     */
    private val menuViewModelLazy: ViewModelLazy<MenuViewModel> = ViewModelLazy(
        MenuViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    private val menuViewModel: MenuViewModel
        get() = menuViewModelLazy.value

    /**
     * Holds the quiz styling that the ViewerStyle overrides below return.
     */
    private val quizDelegate = QuizDelegate()

    override fun applyPagingAnimation(pagingAnimation: Int) {
        binding.bookContainer.setPagingAnimation(pagingAnimation)
    }

    override fun finish() {
        super.finish()
        // The note popup is notified after the activity has been asked to finish.
        binding.popupBinding.notePopup.onFinish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation handling runs before the container re-lays itself out for the new
        // configuration.
        adjustScreenRotation()
        binding.bookContainer.onConfigurationChanged()
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_viewer)
        binding.lifecycleOwner = this
        binding.menuViewModel = menuViewModel
        // The page renderer is obtained for this activity, and its current page is set before the
        // activity subscribes to events.
        pageGenerator = PageRenderer.getInstance(this)
        val requestedStartPageOneBased = intent.getIntExtra("start_page_number", 1)
        // The extra defaults to 1 when absent, so the start page becomes 0; a value of 5 becomes
        // 4.
        val requestedStartPageZeroBased = requestedStartPageOneBased - 1
        // Internal page numbers are zero-based.
        pageGenerator.setCurrentPage(requestedStartPageZeroBased)
        // Registering last means bus events are only handled once the binding and the page
        // renderer are ready; onDestroy unregisters before the base teardown.
        EventBusHolder.register(this)
    }

    override fun onDestroy() {
        EventBusHolder.unregister(this)
        super.onDestroy()
    }

    /** The bottom menu's one/two-page button: the pages are laid out again, one or two per view. */
    @Subscribe
    fun onPagesPerViewChanged(event: DrawerEvents.PagesPerViewChanged) {
        // The page count is applied first, then the activity layout and finally the container are
        // refreshed, so the container lays out with the new count.
        applyPagePerView(event.pagePerView)
        refreshLayout()
        binding.bookContainer.refreshLayout()
    }

    override fun onPause() {
        super.onPause()
        binding.bookContainer.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        adjustScreenRotation()
        // Runs after onCreate, once the binding exists; the container takes its animation from
        // getPagingAnimation and its single- and double-page layout ids from here.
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
     * Each quiz style property below delegates to quizDelegate on every read and caches nothing.
     */
    override val inputBoxBackgroundSlide: Int get() {
        return quizDelegate.getInputBoxBackgroundSlide()
    }

    override val inputBoxBackgroundCorrect: Int get() {
        return quizDelegate.getInputBoxBackgroundCorrect()
    }

    override val connectDotStartDotBackground: Int get() {
        return quizDelegate.getConnectDotStartDotBackground()
    }

    override val defaultMultipleChoicePopup: Int get() {
        return quizDelegate.getDefaultMultipleChoicePopup()
    }

    override val defaultMultipleChoiceOption: Int get() {
        return quizDelegate.getDefaultMultipleChoiceOption()
    }

    override val isUseDefaultMultipleChoiceOptionStyle: Boolean get() {
        return quizDelegate.isUseDefaultMultipleChoiceOptionStyle()
    }

    override val checkBoxOptionCorrect: Int get() {
        return quizDelegate.getCheckBoxOptionCorrect()
    }

    /**
     * Unlike its neighbours this is a plain public function, not a ViewerStyle override, but it
     * also reads from quizDelegate.
     */
    fun getCheckImageUnchecked(): Int {
        return quizDelegate.getCheckImageUnchecked()
    }

    override val checkImageWrong: Int get() {
        return quizDelegate.getCheckImageWrong()
    }

    override val checkBoxOptionSelected: Int get() {
        return quizDelegate.getCheckBoxOptionSelected()
    }

    override val connectedLineStyle: Paint get() {
        return quizDelegate.getConnectedLineStyle()
    }

    override val customMultipleChoiceOption: Int get() {
        return quizDelegate.getCustomMultipleChoiceOption()
    }

    override val connectingLineStyle: Paint get() {
        return quizDelegate.getConnectingLineStyle()
    }

    override val connectDotEndDotBackground: Int get() {
        return quizDelegate.getConnectDotEndDotBackground()
    }

    override val customMultipleChoicePopup: Int get() {
        return quizDelegate.getCustomMultipleChoicePopup()
    }

    override val checkViewGravity: Int get() {
        return quizDelegate.getCheckViewGravity()
    }

    override val checkBoxOptionHighlight: Int get() {
        return quizDelegate.getCheckBoxOptionHighlight()
    }

    override val dotToDotBackground: Int get() {
        return quizDelegate.getDotToDotBackground()
    }

    override val inputBoxBackgroundCurl: Int get() {
        return quizDelegate.getInputBoxBackgroundCurl()
    }

    override val checkBoxOptionChecked: Int get() {
        return quizDelegate.getCheckBoxOptionChecked()
    }

    override val defaultMultipleChoiceSubmit: Int get() {
        return quizDelegate.getDefaultMultipleChoiceSubmit()
    }

    override val checkBoxOptionUnchecked: Int get() {
        return quizDelegate.getCheckBoxOptionUnchecked()
    }

    override val checkImageCorrect: Int get() {
        return quizDelegate.getCheckImageCorrect()
    }

    override val inputBoxBackgroundWrong: Int get() {
        return quizDelegate.getInputBoxBackgroundWrong()
    }
}
