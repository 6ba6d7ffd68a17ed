/*
 * Shows an assignment's books in a RecyclerView that switches between list and grid layouts, under
 * a collapsing app bar whose title swaps and fades while it scrolls. onCreate reads the view
 * model's current view type and assignment status once, then builds the decorator, adapter, layout
 * manager and margins from them. Later view type changes arrive through LiveData and rebuild the
 * margins, decoration and layout manager. Each bus handler updates the view model first and then
 * tells the adapter which book, by bid, to refresh.
 */
package com.fenvalio.assignment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.fenvalio.assignment.viewmodel.AssignmentDetailViewModel
import com.fenvalio.bookshelf.view.GridSpacingItemDecoration
import com.fenvalio.mdl.MdlProgressEvent
import com.fenvalio.model.books.Book as MyBook
import com.fenvalio.view.AppBar
import com.taldaro.orc.R
import com.taldaro.orc.databinding.AssignmentDetailBinding
import app.event.DownloadProgressEvent
import app.event.DownloadStatusEvent
import session.AssignmentEvents.Updated as AssignmentRefreshEvent
import session.BookEvents.BookDeletedEvent
import session.StageEvents.StageCompleteEvent
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import kotlin.math.absoluteValue

@AndroidEntryPoint
class AssignmentDetailActivity : Hilt_AssignmentDetailActivity() {
    /**
     * The content view is set on first access, which happens in onCreate after super.onCreate.
     */
    private val binding: AssignmentDetailBinding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_assignment_detail) }
    private val viewModel: AssignmentDetailViewModel by viewModels()

    private lateinit var assignmentDetailDecorator: AssignmentDetailDecorator
    private lateinit var assignmentDetailAdapter: AssignmentItemAdapter

    private var marginHorizontal = 0
    private lateinit var marginLayoutParams: ViewGroup.MarginLayoutParams

    override val screenName = "AssignmentDetail"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.appBar.setOnCloseListener(this::onCloseButtonClick)

        // Falls back to 2 when no view type is set yet, and any value other than 1 selects the
        // grid layout.
        val viewType = viewModel.viewType.value ?: 2
        // The assignment must already be loaded here, because a null assignment or status throws
        // before the adapter is built.
        val status = viewModel.assignment.value?.status!!

        assignmentDetailDecorator = AssignmentDetailDecorator(this, viewType)
        assignmentDetailAdapter = AssignmentItemAdapter(this, viewType, status, viewModel.assignment.value?.assignmentId)

        // Order matters: the recycler view needs the decorator and adapter built above, and
        // configureMargins must store marginLayoutParams before observers that reuse it are
        // registered in setupViews.
        setupRecyclerView(viewType)
        configureMargins(viewType)
        setupViews()
        configureAppBar()
    }

    private fun onCloseButtonClick(v: View) = finish()

    private fun configureAppBar() {
        val collapsedMinHeight = resources.getDimension(R.dimen.spindle_header_height)
        binding.appBarLayout.addOnOffsetChangedListener(createAppBarOffsetListener(collapsedMinHeight))
    }

    private fun createAppBarOffsetListener(collapsedMinHeight: Float): AppBarLayout.OnOffsetChangedListener {
        return object : AppBarLayout.OnOffsetChangedListener {
            private var lastOffset = -1

            override fun onOffsetChanged(appBarLayout: AppBarLayout, offsetPx: Int) {
                // Skips repeated callbacks that report the same offset as the last one.
                if (lastOffset == offsetPx) return

                updateTitle(binding.appBar, appBarLayout, offsetPx)

                lastOffset = offsetPx
            }

            private fun updateTitle(appBar: AppBar, appBarLayout: AppBarLayout, offset: Int) {
                // Example: height 300 and collapsed height 100 give max 200. Offset -50 gives
                // ratio 0.25, alpha 0.5 and the menu title. Offset -200 gives ratio 1.0, alpha 1
                // and the date title.
                val max = appBarLayout.height - collapsedMinHeight
                val ratio = abs(offset).div(max)

                // Alpha reaches 0 at ratio 0.5, so the title text swaps while it is invisible.
                val alpha = 0.5.minus(ratio).absoluteValue * 2
                val title = when {
                    ratio < 0.5 -> getAssignmentMenuTitle()
                    else -> getAssignmentDateTitle()
                }

                appBar.setTitle(title)
                appBar.setTitleAlpha(alpha.toFloat())
            }
        }
    }

    /**
     * Returns an empty title while the assignment is not loaded.
     */
    private fun getAssignmentDateTitle() = viewModel.assignment.value?.getTitle(this) ?: ""

    private fun getAssignmentMenuTitle() = getString(R.string.assignments_text_title)

    private fun setupRecyclerView(viewType: Int) {
        binding.recyclerView.also { list ->
            list.setHasFixedSize(true)
            list.addItemDecoration(assignmentDetailDecorator)
            list.layoutManager = createLayoutManager(list.context, viewType)
            list.adapter = assignmentDetailAdapter
        }
    }

    private fun setupViews() {
        // Lets binding expressions observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.books.observe(this) { books: List<MyBook> -> updateBooks(books) }
        viewModel.viewType.observe(this) { viewType: Int -> onViewTypeChanged(viewType) }
    }

    private fun updateBooks(books: List<MyBook>) {
        // Passes the adapter a mutable copy, since the adapter also removes books from the list.
        // notifyDataSetChanged then redraws every row.
        assignmentDetailAdapter.books = books.toMutableList()
        assignmentDetailAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun onDownloadProgressUpdated(event: DownloadProgressEvent) {
        viewModel.updateDownloadProgress(event.bid, event.progress)
        // Passes the event itself, so the adapter can refresh only that book.
        assignmentDetailAdapter.notifyBookChanged(event.bid, event)
    }

    @Subscribe
    fun onDownloadStatusChanged(event: DownloadStatusEvent) {
        viewModel.updateDownloadStatus(event.bid, event.status)
        assignmentDetailAdapter.exportBooks(event.bid)
        assignmentDetailAdapter.notifyBookChanged(event.bid, event)
    }

    @Subscribe
    fun onMDLCompleted(event: MdlProgressEvent) {
        viewModel.updateMdlProgress(event)
        assignmentDetailAdapter.notifyBookChanged(event.bid, event)
    }

    @Subscribe
    fun onBookDeleted(delete: BookDeletedEvent) {
        // Removes the book from the view model and from the adapter's own list, so both stay in
        // step.
        viewModel.deleteBook(delete.book.bid!!)
        assignmentDetailAdapter.removeBook(delete.book.bid ?: "")
    }

    @Subscribe
    fun onAssignmentRefresh(event: AssignmentRefreshEvent) {
        viewModel.refreshAssignment(this)
    }

    @Subscribe
    fun onStageComplete(event: StageCompleteEvent) {
        // Events for stage 3 are ignored, so neither the view model nor the adapter sees them.
        if (event.stage == 3) return

        viewModel.completeStage(event)
        assignmentDetailAdapter.notifyBookChanged(event.bid, event)
    }

    private fun configureMargins(viewType: Int) {
        // The list layout has no side margins. The grid uses the row-gap dimension on both sides.
        marginHorizontal = if (viewType == 1) 0 else resources.getDimension(R.dimen.bookshelf_grid_row_gap).toInt()

        // Keeps this params instance, so later view type changes can edit and reapply it.
        marginLayoutParams = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(marginHorizontal, 0, marginHorizontal, 0)

        binding.recyclerView.layoutParams = marginLayoutParams
    }

    private fun onViewTypeChanged(viewType: Int) {
        // Mutating the stored params alone does not relayout; updateLayoutForViewType reassigns
        // them to the recycler view.
        marginHorizontal = if (viewType == 1) 0 else resources.getDimension(R.dimen.bookshelf_grid_row_gap).toInt()
        marginLayoutParams.setMargins(marginHorizontal, 0, marginHorizontal, 0)
        updateLayoutForViewType(viewType)
        // The adapter learns the new view type only after the layout manager has been swapped.
        assignmentDetailAdapter.viewType = viewType
    }

    private fun updateLayoutForViewType(viewType: Int) {
        binding.recyclerView.also { recyclerView ->
            assignmentDetailDecorator.setViewType(viewType)
            recyclerView.layoutParams = marginLayoutParams
            // A new layout manager is created on every switch, with the grid span count taken from
            // GridSpacingItemDecoration.
            recyclerView.layoutManager = createLayoutManager(recyclerView.context, viewType)
        }
    }

    // View type 1 shows a list, any other value a grid
    private fun createLayoutManager(context: Context, viewType: Int): RecyclerView.LayoutManager =
        if (viewType == 1) LinearLayoutManager(context)
        else GridLayoutManager(context, GridSpacingItemDecoration.getSpanCount(context))
}
