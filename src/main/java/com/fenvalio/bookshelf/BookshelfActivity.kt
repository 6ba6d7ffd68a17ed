package com.fenvalio.bookshelf

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.DownloadProgressEvent
import app.event.DownloadStatusEvent
import com.fenvalio.AppNavigator
import com.fenvalio.bookshelf.adapter.BookshelfAdapter
import com.fenvalio.bookshelf.view.SearchBookActivity
import com.fenvalio.bookshelf.view.SeriesPopup
import com.fenvalio.bookshelf.view.SortPopupWindow
import com.fenvalio.bookshelf.viewmodel.BookshelfViewModel
import com.fenvalio.game.GameUpdateManager
import com.fenvalio.medal.MedalPopup
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.VersionDTO
import com.fenvalio.util.DeleteBookTask
import com.fenvalio.util.UpdateRequiredDialog
import com.fenvalio.util.VersionChecker
import com.squareup.otto.Subscribe
import com.taldaro.orc.R
import com.taldaro.orc.databinding.BookshelfActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceUtils
import library.LibraryEvents
import session.ArrangeEvent
import session.BookEvents
import session.BookshelfEvents
import session.SessionCleaner
import session.SessionEvents
import session.StageEvents
import session.UserSession

/**
 * The main screen, opened after the splash (ActivityNavigator.openMain): the user's books in a
 * grid or a list, arranged by the arrange menu, filtered by the series picker, with the drawer
 * (or footer) leading to the other parts of the app. On start it asks the server whether this
 * version must be updated.
 */
@AndroidEntryPoint
class BookshelfActivity : Hilt_BookshelfActivity() {

    override val screenName: String = "Bookshelf"

    private lateinit var binding: BookshelfActivityBinding
    private lateinit var viewModel: BookshelfViewModel
    private lateinit var adapter: BookshelfAdapter
    /** Installs the game assets the server lists for a downloaded book (GameHelper.requestGames' answer). */
    private var gameUpdates: GameUpdateManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app works per signed-in user (login_based): without a session, sign-in comes first.
        if (UserSession.isSignedIn() && UserSession.getString(this, "access_key") == null) {
            AppNavigator.openLogin(this)
            finish()
            return
        }
        viewModel = ViewModelProvider(this).get(BookshelfViewModel::class.java)
        gameUpdates = GameUpdateManager(this)
        binding = BookshelfActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.header.setViewModel(viewModel)
        binding.bookList.setViewModel(viewModel)
        // On a tablet (sw600dp) the drawer opens from the toolbar's button.
        binding.drawer?.let { drawer ->
            drawer.addDrawerListener(ActionBarDrawerToggle(this, drawer, binding.header.bookshelfToolbar,
                R.string.bookshelf_drawer_open, R.string.bookshelf_drawer_close).also { it.syncState() })
        }

        adapter = BookshelfAdapter(this, viewModel.viewType.value ?: GRID)
        binding.bookList.bookList.adapter = adapter
        applyViewType(adapter.viewType)

        binding.header.headerSearch.setOnClickListener {
            startActivity(Intent(this, SearchBookActivity::class.java))
        }
        binding.header.headerFilter.setOnClickListener { SortPopupWindow(this).showAsDropDown(it) }
        binding.header.seriesLabel.setOnClickListener {
            SeriesPopup(
                this,
                viewModel.series,
                viewModel.levels,
                viewModel.selectedSeries.value?.id ?: 0,
                viewModel.selectedLevel.value!!
            ).showAsDropDown(it)
        }

        viewModel.books.observe(this) { books -> showBooks(books) }
        viewModel.viewType.observe(this) { type -> if (type != adapter.viewType) applyViewType(type) }
        viewModel.selectedSeries.observe(this) { series ->
            binding.header.seriesLabel.text = series.title
        }
        viewModel.loading.observe(this) { loading ->
            if (loading) spinner.show() else if (spinner.isShowing) spinner.dismiss()
        }
        viewModel.errorCode.observe(this) { code -> if (code != 0) RestClient.showErrorToast(this, code) }

        viewModel.load()
        VersionChecker.checkVersion(this, REQUEST_VERSION)
        // A medal push (NotificationHelper) opens the shelf with the medal's extras for its popup.
        if (intent.hasExtra("medal")) startActivity(Intent(this, MedalPopup::class.java).putExtras(intent))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showBooks(books: List<com.fenvalio.model.books.Book>) {
        adapter.books = books.toMutableList()
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applyViewType(type: Int) {
        adapter.viewType = type
        binding.bookList.bookList.layoutManager = if (type == LIST) {
            LinearLayoutManager(this)
        } else {
            GridLayoutManager(this, if (DeviceUtils.isTablet(this)) TABLET_SPAN else PHONE_SPAN)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        gameUpdates?.release()
        super.onDestroy()
    }

    override fun onBackPressed() {
        val drawer = binding.drawer
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe
    fun onLayoutChosen(event: ArrangeEvent.Layout) = viewModel.setViewType(event.option)

    @Subscribe
    fun onGroupChosen(event: ArrangeEvent.Group) = viewModel.setSortOption(event.option)

    @Subscribe
    fun onSortChosen(event: ArrangeEvent.Sort) = viewModel.setFilterOption(event.option)

    @Subscribe
    fun onSeriesSelected(event: BookshelfEvents.SeriesSelectedEvent) =
        viewModel.selectSeries(event.series, event.level)

    @Subscribe
    fun onBookshelfOpened(event: SessionEvents.BookshelfOpened) {
        binding.drawer?.closeDrawer(GravityCompat.START)
    }

    @Subscribe
    fun onDownloadStatus(event: DownloadStatusEvent) {
        viewModel.updateStatus(event.bid, event.status)
        adapter.exportBooks(event.bid)
        adapter.notifyBookChanged(event.bid, event)
    }

    @Subscribe
    fun onDownloadProgress(event: DownloadProgressEvent) = adapter.onDownloadStateChanged(event)

    @Subscribe
    fun onStageComplete(event: StageEvents.StageCompleteEvent) {
        viewModel.updateStageComplete(event.bid, event.stage)
        adapter.notifyBookChanged(event.bid, event)
        adapter.moveToTop(event.bid)
    }

    @Subscribe
    fun onBookDeleted(event: BookEvents.BookDeletedEvent) {
        // The kept shelf carries the download state over into the next load: the deleted book is no longer downloaded.
        viewModel.updateStatus(event.book.bid, com.fenvalio.model.books.Book.STATUS_NOT_DOWNLOADED)
        viewModel.load()
    }

    /** "Delete and keep as read" (DeleteBookDialog) asks the shelf to delete the book. */
    @Subscribe
    fun onDeleteBookRequest(event: LibraryEvents.DeleteBookRequest) = DeleteBookTask(this, event.book).execute()

    /** Logging out (profile, password change, redeem) ends on the sign-in screen when asked. */
    @Subscribe
    fun onLogout(event: SessionCleaner.LogoutOptions) {
        if (event.launchLogin) AppNavigator.openLogin(this)
        finish()
    }

    /** The forced-update check: from level 3 the dialog offers only the store. */
    @Subscribe
    fun onVersionChecked(event: VersionDTO.Update) {
        val level = event.response?.updateLevel ?: return
        if (event.isSuccess && level > VersionChecker.CURRENT_VERSION) {
            UpdateRequiredDialog(this, level).show()
        }
    }

    companion object {
        private const val LIST = 1
        private const val GRID = 2
        private const val PHONE_SPAN = 3
        private const val TABLET_SPAN = 5
        private const val REQUEST_VERSION = 100
    }
}
