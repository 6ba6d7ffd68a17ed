package com.fenvalio

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fenvalio.auth.HelpLinkLauncher
import com.fenvalio.model.books.Book
import java.io.Serializable

/** Opens the app's screens. */
object AppNavigator {

    object ActivityNavigator {

        /** The main screen: the bookshelf. */
        fun openMain(context: Context) {
            context.startActivity(Intent(context, com.fenvalio.bookshelf.BookshelfActivity::class.java))
        }

        fun openCustomerService(context: Context) {
            context.startActivity(Intent().setClassName(context, "com.fenvalio.auth.CSActivity"))
        }

        /** The notice list (alarms sent to the user). */
        fun openNotifications(context: Context) {
            context.startActivity(Intent().setClassName(context, "com.fenvalio.alarm.AlarmActivity"))
        }

        fun openRedeem(context: Context) {
            context.startActivity(Intent().setClassName(context, "com.fenvalio.redeem.RedeemActivity"))
        }

        /** The medals the user earned. */
        fun openAchievements(context: Context) {
            context.startActivity(Intent().setClassName(context, "com.fenvalio.medal.MedalActivity"))
        }

        /** The monthly progress report (NavigationMenu.CERTIFICATE). */
        fun openProgressReport(context: Context) {
            context.startActivity(Intent().setClassName(context, "com.fenvalio.certificate.CertificateActivity"))
        }

        fun openAttendance(context: Context) {
            context.startActivity(Intent().setClassName(context, "com.fenvalio.attendance.AttendanceActivity"))
        }
    }

    private fun intentFor(context: Context, className: String): Intent =
        Intent().setClassName(context, className)

    /** The sign-in screen. */
    fun openLogin(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.auth.LoginActivity"))
    }

    /** The sign-in screen with the id (and password) filled in when given. */
    fun navigateToSignIn(context: Context, userId: String?, password: String?) {
        context.startActivity(intentFor(context, "com.fenvalio.auth.LoginActivity")
            .putExtra("id", userId)
            .putExtra("password", password))
    }

    fun openProfile(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.auth.ProfileActivity"))
    }

    fun startEditProfile(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.auth.UpdateProfileActivity"))
    }

    fun startChangePassword(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.auth.ChangePasswordActivity"))
    }

    fun openResetPasswordConfirm(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.auth.ResetPasswordConfirmActivity"))
    }

    /** A reading book's stage chooser. */
    fun openBook(context: Context, book: Book, fromAssignment: Boolean) {
        context.startActivity(intentFor(context, "com.fenvalio.bookshelf.view.StageChooser")
            .putExtra("book", book)
            .putExtra("fromAssignment", fromAssignment))
    }

    /** A coursebook's unit and stage chooser. */
    fun openCourseBook(context: Context, book: Book, fromAssignment: Boolean, assignmentId: Int?) {
        context.startActivity(intentFor(context, "com.fenvalio.bookshelf.view.model.MDLStageChooseActivity")
            .putExtra("book", book)
            .putExtra("fromAssignment", fromAssignment)
            .putExtra("assignmentId", assignmentId))
    }

    /** The help and support page (drawer entry INFO). */
    fun openInfo(context: Context) {
        (context as? AppCompatActivity)?.let(HelpLinkLauncher::openSupportPage)
    }

    /** The notice list. */
    fun openAlarm(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.alarm.AlarmActivity"))
    }

    fun openVocabulary(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.words.WordActivity"))
    }

    fun openRedeem(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.redeem.RedeemActivity"))
    }

    fun openChart(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.charts.ChartActivity"))
    }

    /** The reading chart (ChartActivity's screen name is "ValtaLin"). */
    fun openValtaLin(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.charts.ChartActivity"))
    }

    /** The assignment list (ongoing and expired tabs). */
    fun openAssignment(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.assignment.AssignmentsActivity"))
    }

    /** One assignment's books. */
    fun openAssignment(context: Context, assignment: Serializable?) {
        context.startActivity(intentFor(context, "com.fenvalio.assignment.AssignmentDetailActivity")
            .putExtra("assignment", assignment))
    }

    /** The audiobook albums. */
    fun openAudioBook(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.audiobook.album.PlaylistAlbumActivity"))
    }

    fun openAchievements(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.medal.MedalActivity"))
    }

    /**
     * The drawer's second progress option: the progress report (the drawer children follow
     * R.array.progress_options, as ProgressOptionsPopup does; NavigationMenu.CERTIFICATE).
     */
    fun openViewer(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.certificate.CertificateActivity"))
    }

    fun openAttendance(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.attendance.AttendanceActivity"))
    }
    /** The bookshelf, as the app's home screen. */
    fun navigateHome(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.bookshelf.BookshelfActivity"))
    }

    /** The screen that shows a product just redeemed (extra "product"). */
    fun navigateToProduct(context: Context, product: android.os.Parcelable) {
        context.startActivity(intentFor(context, "com.fenvalio.redeem.RedeemSuccessActivity").putExtra("product", product))
    }

    /** The user's medals. */
    fun openMyMedal(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.medal.MedalActivity"))
    }

    /** A word's detail screen (extra "word"). */
    fun showWord(context: Context, word: android.os.Parcelable) {
        context.startActivity(intentFor(context, "com.fenvalio.words.WordDetailActivity").putExtra("word", word))
    }

    /** Ends the session and clears the user's data; open screens react to LogoutOptions. */
    fun logout(context: Context) {
        session.SessionCleaner.logout(context)
        com.fenvezo.wrapper.EventBusHolder.post(session.SessionCleaner.LogoutOptions(true))
    }

    /**
     * The speaking activity of a book part (spindle.speech.container.ui.SpindleSpeechActivity):
     * its questions, cover and whether it was completed before. The launcher has no title for the
     * cover, so it goes empty.
     */
    fun launchSpeakUp(
        activity: Context,
        bookId: String,
        contentId: String,
        speakUpItem: ArrayList<out android.os.Parcelable>?,
        coverImageUrl: String?,
        isCompleted: Boolean,
    ) {
        activity.startActivity(
            intentFor(activity, "spindle.speech.container.ui.SpindleSpeechActivity")
                .putExtra("bid", bookId)
                .putExtra("contentId", contentId)
                .putParcelableArrayListExtra("questions", ArrayList(speakUpItem.orEmpty()))
                .putExtra("book_cover", coverImageUrl.orEmpty())
                .putExtra("book_cover_title", "")
                .putExtra("completed", isCompleted)
        )
    }

    /**
     * The warm-up game of a coursebook subunit (com.fenvalio.game.GameActivity): the stage
     * (version), the book, the game's engine file, its csv path (the level title) and theme.
     */
    fun launchWarmup(
        context: Context,
        version: Int,
        canNavLibrary: Boolean,
        bookId: String?,
        subunitId: String?,
        contentId: String?,
        jsFile: String?,
        csvPath: String?,
        themeFile: String?,
    ) {
        context.startActivity(
            intentFor(context, "com.fenvalio.game.GameActivity")
                .putExtra("stage", version)
                .putExtra("bid", bookId)
                .putExtra("subunit_id", subunitId)
                .putExtra("content_id", contentId)
                .putExtra("game_url", jsFile)
                .putExtra("level_title", csvPath)
                .putExtra("theme_id", themeFile)
                .putExtra("can_nav_library", canNavLibrary)
        )
    }

    fun openRegister(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.auth.RegisterActivity"))
    }

    fun openFindId(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.auth.FindIdActivity"))
    }

    fun openResetPassword(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.auth.ResetPasswordActivity"))
    }

    fun openFindIdConfirm(context: Context) {
        context.startActivity(intentFor(context, "com.fenvalio.auth.FindIdConfirmActivity"))
    }
}
