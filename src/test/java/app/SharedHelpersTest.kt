/*
 * Robolectric tests of shared helpers: duration and date formatting, the session store, the event
 * bus holder's thread handling, the XML tree parser and a view binding. Each test calls the
 * helpers directly with the application context. The bus registry is the only state kept between
 * tests, and it is emptied after each one.
 */
package app

import android.os.Looper
import android.view.LayoutInflater
import app.coreutils.time.DateFormatter
import app.coreutils.time.DurationUtils
import com.taldaro.orc.databinding.ActivityAlarmBinding
import com.fenvezo.wrapper.EventBusHolder
import com.squareup.otto.Subscribe
import lib.xmlparser.LXmlPullParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class SharedHelpersTest {

    /**
     * Ping carries its text so the listener can record which post arrived, and in what order.
     */
    class Ping(val text: String)

    class Listener {
        val received = mutableListOf<String>()

        /**
         * Otto finds this handler by its Subscribe mark and its Ping parameter type.
         */
        @Subscribe
        fun onPing(ping: Ping) {
            received += ping.text
        }
    }

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // toList copies the registered set before unregistering, so the walk is not over the
        // collection being changed; a listener left behind would otherwise receive the next test's
        // posts.
        EventBusHolder.getRegistered().toList().forEach(EventBusHolder::unregister)
    }

    @Test
    fun durationsAndDatesAreFormatted() {
        // 3,725,000 ms is 3,725 s, which is 1 h 2 min 5 s, so the hour shows unpadded; 65,000 ms,
        // under an hour, gives padded minutes and seconds; a negative value shows as zero.
        assertEquals("1:02:05", DurationUtils.formatDuration(3_725_000))
        assertEquals("01:05", DurationUtils.formatDuration(65_000))
        assertEquals("00:00", DurationUtils.formatDuration(-5))
        // 89 s gives 1 and 90 s gives 2, so minutes round half up instead of truncating.
        assertEquals(1, DurationUtils.secondsToMinutes(89))
        assertEquals(2, DurationUtils.secondsToMinutes(90))
        // One minute plus 2.345 s is 62,345 ms; the one-digit-minute form parses to 0, so two
        // minute digits are required.
        assertEquals(62_345, DurationUtils.parseDurationMillis("01:02.345"))
        assertEquals(0, DurationUtils.parseDurationMillis("1:02.345"))

        assertEquals("16/12/2026", DateFormatter.convertDateFormat("2026-12-16", "yyyy-MM-dd", "dd/MM/yyyy"))
        // Unparseable input gives an empty string rather than an exception.
        assertEquals("", DateFormatter.convertDateFormat("not a date", "yyyy-MM-dd", "dd/MM/yyyy"))
        assertEquals("1970-01-01 00:00", DateFormatter.formatTimestamp(0, "yyyy-MM-dd HH:mm"))
        // The day after the epoch parses to 86,400,000 ms, exactly one day.
        assertEquals(86_400_000L, DateFormatter.parseDate("yyyy-MM-dd", "1970-01-02").time)
    }

    @Test
    fun userSessionKeepsItsValuesUntilCleared() {
        // A fresh session gives an empty user id, not null; the id is read from the username key.
        assertEquals("", UserSession.getUserId(context))
        UserSession.put(context, "username", "reader1")
        UserSession.put(context, "token", "abc")
        assertEquals("reader1", UserSession.getUserId(context))
        assertEquals("abc", UserSession.getString(context, "token"))

        // clear drops every key, so a later get returns null.
        UserSession.clear(context)
        assertNull(UserSession.get(context, "token"))
    }

    @Test
    fun anEventReachesItsSubscriberOnTheMainThreadOnly() {
        val listener = Listener()
        EventBusHolder.register(listener)
        // A second register of the same listener still yields a single delivery per post.
        EventBusHolder.register(listener)
        EventBusHolder.post(Ping("main"))
        assertEquals(listOf("main"), listener.received)

        // A post from a worker thread is not handled on that thread; it waits on the main looper,
        // so the list changes only after idle runs it.
        val worker = Thread { EventBusHolder.post(Ping("worker")) }
        worker.start()
        worker.join()
        assertEquals(listOf("main"), listener.received)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("main", "worker"), listener.received)

        EventBusHolder.unregister(listener)
        EventBusHolder.post(Ping("after"))
        assertEquals(listOf("main", "worker"), listener.received)
    }

    @Test
    fun theBookXmlBecomesATree() {
        val xml = """<book id="b1"><page no="1">First</page><page no="2"/><title>Cat</title></book>"""
        val document = LXmlPullParser().parse(xml.byteInputStream())!!
        val book = document.getChildObject("book")
        assertEquals("b1", book.getValue("id"))
        // Repeated children come back as an array in document order; getValue reads an attribute,
        // value reads element text.
        assertEquals(listOf("1", "2"), book.getChildArray("page").map { it.getValue("no") })
        assertEquals("First", book.getChildArray("page")[0].value)
        assertEquals("Cat", book.getChildObject("title").value)
        // A child that is absent gives null, not an empty array.
        assertNull(book.getChildArray("audio"))

        // The unclosed page makes parse return null instead of throwing.
        assertNull(LXmlPullParser().parse("<book><page></book>".byteInputStream()))
    }

    @Test
    fun aBindingMapsTheViewsOfItsLayout() {
        // Each binding field must be a direct child of the root, and DataBindingUtil must find
        // this same binding from that root.
        val binding = ActivityAlarmBinding.inflate(LayoutInflater.from(context))
        assertSame(binding.root, binding.alarms.parent)
        assertSame(binding.root, binding.emptyView.parent)
        assertSame(binding.root, binding.appBar.parent)
        assertSame(binding, androidx.databinding.DataBindingUtil.getBinding<ActivityAlarmBinding>(binding.root))
        assertNotNull(binding.root)
    }
}
