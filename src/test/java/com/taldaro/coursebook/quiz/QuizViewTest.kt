/*
 * Tests the coursebook's quiz toolbar in a Robolectric-run activity, with a local BackendServer
 * started before each test and stopped after it. Both tests find views by type under the window's
 * decor view and reach their controls through data-binding objects. After any action whose effect
 * is posted rather than applied at once, they idle the main looper. The first test follows the
 * highlight button's selected state through clicks, a page turn and the menu tap that hides the
 * toolbar. The second answers a page's question and checks how the toolbar's modes mark, check and
 * clear it.
 */
package com.taldaro.coursebook.quiz

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.taldaro.coursebook.CoursebookActivityTest.Companion.findAll
import com.taldaro.coursebook.CoursebookActivityTest.Companion.openCoursebook
import com.taldaro.coursebook.databinding.MenuBinding2
import com.taldaro.coursebook.databinding.ToolbarControlsBinding
import com.taldaro.coursebook.menu.BottomMenuView
import com.taldaro.viewer.layer.QuizLayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import server.BackendServer
import testing.Backend

/** The quiz toolbar opens from the bottom menu; its highlight stays on until a mode is chosen or the page turns. */
@RunWith(RobolectricTestRunner::class)
class QuizViewTest {

    /**
     * A getter, so each access returns the application that Robolectric set up for the running
     * test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // A fresh server for each test; tearDown stops it even when an assertion fails.
        server = Backend.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theQuizToolbarHighlightsUntilAModeIsChosenOrThePageTurns() {
        val book = openCoursebook(context)
        // The menu's buttons belong to the binding of BottomMenuView's first child, so getBinding
        // is called on that child to yield MenuBinding2.
        val menu = DataBindingUtil.getBinding<MenuBinding2>(findAll(book.window.decorView, BottomMenuView::class.java).first().getChildAt(0))!!
        menu.fourthButton.performClick()
        // Showing the toolbar is posted to the main looper, so without this idle the visibility
        // check below would run too early.
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = findAll(book.window.decorView, QuizView::class.java).first()
        assertEquals(View.VISIBLE, toolbar.visibility)
        assertTrue(menu.fourthButton.isSelected)
        val buttons = DataBindingUtil.getBinding<ToolbarControlsBinding>(toolbar.getChildAt(0))!!

        buttons.secondButton.performClick()
        assertTrue(buttons.secondButton.isSelected)
        // Choosing the third mode moves the highlight off the second button.
        buttons.thirdButton.performClick()
        assertFalse(buttons.secondButton.isSelected)
        // Two taps in a row leave the button unselected again, so each tap toggles it.
        buttons.secondButton.performClick()
        buttons.secondButton.performClick()
        assertFalse(buttons.secondButton.isSelected)
        // A page turn drops the highlight.
        buttons.secondButton.performClick()
        // Setting currentItem turns the pager to index 1, and the idle lets the page-change work
        // run before the highlight is checked.
        findAll(book.window.decorView, ViewPager::class.java).first().currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(buttons.secondButton.isSelected)

        menu.fourthButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A second tap on the same menu button hides the toolbar.
        assertEquals(View.GONE, toolbar.visibility)
    }

    @Test
    fun theQuizToolbarHighlightsChecksAndClearsThePageAnswers() {
        val book = openCoursebook(context)
        findAll(book.window.decorView, ViewPager::class.java).first().currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        // The second page's multiple-choice question, answered with its right answer (2).
        val quiz = findAll(book.window.decorView, QuizLayer::class.java).first { it.pageIndex == 1 }.quizLinks.single()
        quiz.performClick()
        // clickOnItem takes a zero-based position, so 1 picks the dialog's second entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        shadowOf(Looper.getMainLooper()).idle()
        // The recorded answer is the precondition for the clearing step at the end of the test.
        assertTrue(quiz.hasTypedInput())

        val menu = DataBindingUtil.getBinding<MenuBinding2>(findAll(book.window.decorView, BottomMenuView::class.java).first().getChildAt(0))!!
        menu.fourthButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val buttons = DataBindingUtil.getBinding<ToolbarControlsBinding>(findAll(book.window.decorView, QuizView::class.java).first().getChildAt(0))!!
        buttons.secondButton.performClick()
        // In highlight mode the page's question link itself reports selected.
        assertTrue(quiz.isSelected)
        // The first mode checks the answers (and drops the highlight), the second clears them.
        buttons.firstButton.performClick()
        assertFalse(quiz.isSelected)
        assertTrue(quiz.isChecked)
        buttons.thirdButton.performClick()
        assertFalse(quiz.isChecked)
        assertFalse(quiz.hasTypedInput())
    }
}
