/*
 * Shows a book's units as an expandable list of stages and starts the chosen activity: warm-up,
 * Speak Up or AI practice. A stage click in the list adapter stores the stage and subunit in the
 * view model. The start button checks the network and cached pages, then asks the view model to
 * load content. Each non-null response either ends the session or calls selectStage, which
 * dispatches on the stage number. Speak Up takes two steps: openSpeakUp sets a flag, and the
 * launch happens later when loadResult emits.
 */
package com.fenvalio.bookshelf.view.model

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.fenvezo.android.flow.collectAsState
import com.fenvezo.wrapper.Baskia
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.AppNavigator
import com.fenvalio.game.GameUpdateChecker
import com.fenvalio.game.GameViewModel
import com.fenvalio.util.BookLauncher
import com.fenvalio.util.makeToastFromResource
import com.jallelin.activity.guide.GuideActivity
import com.taldaro.orc.databinding.MdlStageChooseBinding
import com.taldaro.viewer.util.ContentPaths
import device.DeviceUtils
import network.NetworkUtil
import app.coreutils.FileHelper
import app.resources3.getDimensionPixels
import session.LayoutUtils
import session.SessionEvents
import spindle.speech.container.ContainerDialogs
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MDLStageChooseActivity : Hilt_MDLStageChooseActivity() {
    private val viewModel: MDLStageChooseViewModel by viewModels()
    /**
     * Set by openSpeakUp and cleared by handleSpeakUpResult after a launch, so only a requested
     * Speak Up is started.
     */
    private var isSpeakUpRequested = false

    /**
     * Lazy, so the first access inflates the layout and sets it as the content view. In onCreate
     * that first access is inside changeMDLGroupHeights, before any other view work.
     */
    private val binding: MdlStageChooseBinding by lazy {
        DataBindingUtil.setContentView<MdlStageChooseBinding>(
            this,
            com.taldaro.orc.R.layout.activity_mdl_stage_choose,
        ).apply {
            setViewModel(viewModel)
            setLifecycleOwner(this@MDLStageChooseActivity)
        }
    }

    /**
     * Shown by the adapter on tablets for stage 3. Picking a level shows the spinner, starts
     * loading and stores the level, so the load's response runs selectStage just as the start
     * button's does.
     */
    private val levelPopup: LevelSelectPopup by lazy {
        LevelSelectPopup(context = this) { level ->
            spinner.show()
            viewModel.loadContent()
            viewModel.level = level
        }
    }

    /**
     * Launches the warm-up only when game info for the subunit is available and its engine file
     * exists.
     */
    private fun openWarmupActivity() {
        val subunitId = viewModel.selectedSubunit?.subunitId
        var warmupEngineUrl = ""
        var themeFile = ""

        // A null subunit id is checked as empty text.
        val gameInfoAvailable = GameUpdateChecker.isStageAvailable(this, subunitId ?: "", GameViewModel.STAGE_WARM_UP)
        if (gameInfoAvailable) {
            // The !! asserts that content exists whenever the stage was reported available; a null
            // here throws.
            val content = GameUpdateChecker.loadContent(this, subunitId ?: "")!!
            warmupEngineUrl = GameUpdateChecker.buildEngineUrl(content.warmup_engine_id)
        }
        if (gameInfoAvailable) {
            themeFile = GameUpdateChecker.loadContent(this, subunitId ?: "")!!.warmup_theme_id
        }
        // Nothing launches unless a file exists at the engine URL, and selectStage closes the
        // spinner either way.
        if (FileHelper.fileExists(warmupEngineUrl)) {
            AppNavigator.launchWarmup(
                context = this,
                version = 1,
                canNavLibrary = true,
                bookId = viewModel.book.bid,
                subunitId = subunitId,
                contentId = viewModel.selectedSubunit?.activityInfo?.mdl?.contentInfo?.gameContentId,
                jsFile = warmupEngineUrl,
                csvPath = viewModel.book.level.title!!,
                themeFile = themeFile,
            )
        }
    }

    /**
     * Only requests the selection. The actual launch waits for loadResult to emit and for
     * handleSpeakUpResult to see the flag.
     */
    private fun openSpeakUp() {
        viewModel.selectSubunit(viewModel.selectedSubunit?.subunitId ?: "")
        isSpeakUpRequested = true
    }

    /**
     * Builds a GuideActivity intent with the cover, content id, level key and chat context, then
     * maps the activity type to the extra it expects; for example, ROLEPLAY becomes role-play.
     * Without a chat context the spinner closes and nothing starts. An unmatched type also starts
     * nothing, but the spinner is already closed.
     */
    private fun openAiPractice(level: String?) {
        lifecycleScope.launch {
            val lauraActivityType = viewModel.activityType
            val englishLevel = toEnglishLevelKey(level)
            val intent = Intent(this@MDLStageChooseActivity, GuideActivity::class.java)
            intent.putExtra("cover-image-url", viewModel.book.coverImage)
            intent.putExtra("content-id", viewModel.selectedSubunit?.subunitId)
            intent.putExtra("english-level", englishLevel)
            intent.putExtra("chat-context-id", viewModel.fetchChatContext())
            viewModel.fetchChatContext() ?: run {
                spinner.dismiss()
                return@launch
            }
            spinner.dismiss()
            when (lauraActivityType) {
                "SENTENCE_PRACTICE" -> {
                    intent.putExtra("activity-type", "sentence-practice")
                    startActivity(intent)
                }

                "ROLEPLAY" -> {
                    intent.putExtra("activity-type", "role-play")
                    startActivity(intent)
                }

                "REVIEW_QUIZ" -> {
                    intent.putExtra("activity-type", "review-quiz")
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Order matters here. changeMDLGroupHeights is the first access to binding and so sets the
     * content view. Listeners and the adapter are attached before subscribeObservables starts
     * collecting, so collected emissions can use them.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeMDLGroupHeights()
        if (DeviceUtils.isSplitWindow(this)) {
            setupWindow()
        }
        // With no cover URL, the first thumbnail file in the book's directory is used instead.
        // Both loaders show the default drawable as a placeholder.
        if (viewModel.book.coverImage.isEmpty()) {
            Baskia.loadFileWithPlaceholder(
                this,
                binding.icon,
                File("${viewModel.book.baseDir}/thumbnail/t_0001.ipf"),
                com.taldaro.orc.R.drawable.thumbnail_default,
            )
        } else {
            Baskia.loadUrlWithPlaceholder(this, binding.icon, viewModel.book.coverImage, com.taldaro.orc.R.drawable.thumbnail_default)
        }
        binding.startButton.setOnClickListener { onStartClick(this, it) }
        binding.icon.setOnClickListener { onCoverClick(this, it) }
        (binding.mdlGroups as ExpandableListView).apply {
            setGroupIndicator(null)
            setAdapter(mdlUnitDropdownAdapter)
            // Replaces the default group click so that each click only toggles its own group.
            supportedOpenMultipleGroup()
        }
        binding.appBar?.setOnCloseListener { onCloseClick(this, it) }
        binding.levelSelect?.setOnOptionSelectedListener { onLevelSelected(this, it) }
        subscribeObservables()
    }

    /**
     * Any down touch that no view consumed closes the screen, so a tap on empty area dismisses it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            finish()
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Built on first use from the view model's units and completed activity. A stage click records
     * the stage and subunit before telling the view model which unit and subunit were chosen.
     */
    private val mdlUnitDropdownAdapter: MdlStageListAdapter by lazy {
        MdlStageListAdapter(
            units = viewModel.unitList,
            activity = viewModel.book.completedActivity,
            onStageClicked = { unitIndex, subunitIndex, stage, subUnit ->
                viewModel.stage = stage
                viewModel.selectedSubunit = subUnit
                viewModel.selectUnit(unitIndex, subunitIndex, stage)
                if (DeviceUtils.isTablet(this@MDLStageChooseActivity)) {
                    // Stage 3 needs a level, so the popup appears; any other stage hides it.
                    if (stage == 3) {
                        levelPopup.show()
                    } else {
                        levelPopup.dismiss()
                    }
                }
            },
        )
    }

    private fun subscribeObservables() =
        with(viewModel) {
            // A response code of 722 clears and ends the session, goes to sign-in and closes with
            // an expired-book message. Any other response records the book as opened with the
            // current time and runs the stage stored in the view model.
            responses
                .filterNotNull()
                .collectAsState(this@MDLStageChooseActivity) { response ->
                    if (response.code == 722) {
                        EventBusHolder.post(SessionEvents.ClearSession())
                        EventBusHolder.post(SessionEvents.SessionEnded())
                        AppNavigator.navigateToSignIn(this@MDLStageChooseActivity, null, null)
                        finish()
                        makeToastFromResource(
                            com.taldaro.orc.R.string.expired_book_message,
                            Toast.LENGTH_SHORT,
                        )
                    } else {
                        EventBusHolder.post(SessionEvents.BookOpened(book.bid, System.currentTimeMillis()))
                        selectStage(currentStage)
                    }
                }

            // When the recent stage equals the saved one, its group expands with animation.
            // Otherwise the saved stage, if any, is expanded without animation. Either way the
            // adapter and the level selector follow the stage that was expanded.
            recentStages
                .filterNotNull()
                .collectAsState(this@MDLStageChooseActivity) { recentStage ->
                    if (recentStage == savedStage) {
                        (binding.mdlGroups as ExpandableListView).expandGroup(recentStage.groupIndex, true)
                        mdlUnitDropdownAdapter.setRecentStage(recentStage)
                        binding.levelSelect?.selectedOption = recentStage.level
                    } else {
                        savedStage?.also {
                            (binding.mdlGroups as ExpandableListView).expandGroup(it.groupIndex)
                            mdlUnitDropdownAdapter.setRecentStage(it)
                            binding.levelSelect?.selectedOption = it.level
                        }
                    }
                    // The popup follows the recent stage's level in both branches, even when a
                    // different saved stage was expanded.
                    levelPopup.select(recentStage.level)
                }

            // Every emission reaches handleSpeakUpResult, which closes the spinner whether or not
            // Speak Up starts.
            this@MDLStageChooseActivity.viewModel.loadResult.observe(this@MDLStageChooseActivity) {
                handleSpeakUpResult(this@MDLStageChooseActivity, this@MDLStageChooseActivity.viewModel, it)
            }

            bookUpdates
                .filterNotNull()
                .collectAsState(this@MDLStageChooseActivity) {
                    // A null unit list is passed on as an empty list.
                    mdlUnitDropdownAdapter.updateUnitsAndActivity(it.units ?: emptyList(), it.completedActivity)
                }
        }

    // A group click toggles only that group, so several groups can stay expanded at once.
    private fun ExpandableListView.supportedOpenMultipleGroup() {
        setOnGroupClickListener { parent, groupView, groupPosition, groupId ->
            toggleGroup(this, parent, groupView, groupPosition, groupId)
        }
    }

    /**
     * Called with the stored stage once a load response arrives. A level argument, when given,
     * takes precedence over the stored level, but only for AI practice.
     */
    fun selectStage(
        stage: Int,
        level: String? = null,
    ) = with(viewModel) {
        // The level comes from the selector, or stays the one picked in the popup when the layout
        // has no selector. Stages other than 1 to 3 only update these fields.
        this.level = binding.levelSelect?.selectedOption ?: this.level
        this.stage = stage
        when (stage) {
            1 -> {
                openWarmupActivity()
                // Warm-up launches synchronously, so the spinner closes here. Stage 2 closes it in
                // handleSpeakUpResult and stage 3 in openAiPractice.
                spinner.dismiss()
            }

            2 -> {
                openSpeakUp()
            }

            3 -> {
                openAiPractice(level ?: this.level)
            }
        }
    }

    /**
     * Used only in split-window mode. The activity becomes a transparent window of content width
     * and the device's window height, and it watches touches outside itself.
     */
    private fun setupWindow() {
        binding.dimOverlay?.setOnClickListener(null)
        val windowHeight = DeviceUtils.getWindowHeight(this)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, windowHeight)
        window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Sizes the unit list from the layout flow on phones only; tablets return early. The header is
     * measured once, before collecting. Wide layouts subtract its height from the dimension: for
     * example, 600 px minus a 120 px header gives 480. Other layouts use the full 600.
     */
    private fun changeMDLGroupHeights() {
        binding.header?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        viewModel.unitLayoutFlow.collectAsState(this) { unitLayout ->
            if (DeviceUtils.isTablet(this@MDLStageChooseActivity)) {
                return@collectAsState
            }
            val headerHeight = binding.header?.measuredHeight ?: 0
            binding.mdlGroups.layoutParams =
                binding.mdlGroups.layoutParams.apply {
                    height =
                        (
                            if (LayoutUtils.isWide(unitLayout)) {
                                this@MDLStageChooseActivity.getDimensionPixels(com.taldaro.orc.R.dimen.mdl_stage_unit_size_height) - headerHeight
                            } else {
                                this@MDLStageChooseActivity.getDimensionPixels(com.taldaro.orc.R.dimen.mdl_stage_unit_size_height)
                            }
                        ).toInt()
                }
        }
    }

    override val screenName: String = ""

    /**
     * Matches the localized level labels. Null or any other text falls back to intermediate, so an
     * unset level still sends a valid key.
     */
    private fun toEnglishLevelKey(level: String?): String =
        when (level) {
            getString(com.taldaro.orc.R.string.mdl_stage_level_beginner) -> "beginner"
            getString(com.taldaro.orc.R.string.mdl_stage_level_intermediate) -> "intermediate"
            getString(com.taldaro.orc.R.string.mdl_stage_level_advanced) -> "advanced"
            else -> "intermediate"
        }

    companion object {
        /**
         * Runs for every loadResult emission, with hasSpeakUp carrying the emitted value.
         */
        private fun handleSpeakUpResult(
            activity: MDLStageChooseActivity,
            model: MDLStageChooseViewModel,
            hasSpeakUp: Boolean,
        ) = with(activity) {
            spinner.dismiss()
            // Speak Up launches only after openSpeakUp set the flag. Clearing it afterwards
            // stops later loadResult emissions from launching it again.
            if (hasSpeakUp && isSpeakUpRequested) {
                AppNavigator.launchSpeakUp(
                    activity = this,
                    bookId = model.book.bid,
                    contentId = model.selectedSubunit?.subunitId ?: "",
                    speakUpItem = model.book.speakUpResponse?.ofSpeakUpV4(model.book),
                    coverImageUrl = model.book.coverImage,
                    isCompleted =
                        viewModel.book.isCompleted(
                            2,
                            viewModel.selectedSubunit?.subunitId.toString(),
                        ),
                )
                isSpeakUpRequested = false
            }
        }

        /**
         * Checks run in order: network first, then cached pages. Loading begins only when both
         * pass, and its outcome arrives through responses.
         */
        private fun onStartClick(
            activity: MDLStageChooseActivity,
            view: View,
        ) {
            when {
                !NetworkUtil.isNetworkAvailable(activity) -> {
                    ContainerDialogs.showMessageDialog(activity)
                }

                // Without cached pages, the download is reported as failed and the screen
                // closes.
                !ContentPaths.hasCachedPages(activity.viewModel.book.baseDir) -> {
                    activity.makeToastFromResource(com.taldaro.orc.R.string.library_text_downloadfail, Toast.LENGTH_LONG)
                    // The view model learns of the failure before the screen closes.
                    activity.viewModel.onDownloadFailed()
                    activity.finish()
                }

                else -> {
                    activity.spinner.show()
                    activity.viewModel.loadContent()
                }
            }
        }

        /**
         * Returning true marks the click as handled, so the list does not apply its own toggle on
         * top of this one.
         */
        private fun toggleGroup(
            list: ExpandableListView,
            parent: ExpandableListView,
            groupView: View,
            groupPosition: Int,
            groupId: Long,
        ): Boolean {
            if (list.isGroupExpanded(groupPosition)) {
                list.collapseGroup(groupPosition)
            } else {
                list.expandGroup(groupPosition)
            }
            return true
        }

        /**
         * On tablets the cover does nothing. On other devices it opens the book at the selected
         * subunit's start page, or at page 1 when no subunit is selected.
         */
        private fun onCoverClick(
            activity: MDLStageChooseActivity,
            view: View,
        ) {
            if (DeviceUtils.isTablet(view.context)) {
                return
            }
            BookLauncher.launch(
                activity,
                activity.viewModel.book,
                false,
                activity.viewModel.isReviewMode,
                activity.viewModel.selectedSubunit?.startPage ?: 1,
            )
        }

        private fun onCloseClick(
            activity: MDLStageChooseActivity,
            view: View,
        ) = activity.finish()

        /**
         * Only stores the level. selectStage later prefers the selector's current option when the
         * layout has a selector.
         */
        private fun onLevelSelected(
            activity: MDLStageChooseActivity,
            level: String,
        ) = with(activity) {
            viewModel.level = level
        }
    }
}
