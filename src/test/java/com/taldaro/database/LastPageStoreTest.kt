/*
 * Checks LastPageStore's per-book page memory. A book never saved reads 0, a later save replaces
 * an earlier one, and book ids are kept apart. With login-based sessions each username sees only
 * its own rows, and tearDown turns login mode back off.
 */
package com.taldaro.database

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.UserSession

@RunWith(RobolectricTestRunner::class)
class LastPageStoreTest {

    @After
    fun tearDown() = UserSession.setLoginBased(false)

    @Test
    fun theLastPageIsWrittenAndReadBackPerUser() {
        val context = RuntimeEnvironment.getApplication()
        val store = LastPageStore.getInstance(context)
        assertEquals(0, store.getLastPage("b0001"))

        store.saveLastPage("b0001", 5)
        store.saveLastPage("b0001", 9)
        // A book id that holds an apostrophe round-trips like any other and keeps its page apart
        // from b0001's.
        store.saveLastPage("it's", 3)
        assertEquals(9, store.getLastPage("b0001"))
        assertEquals(3, store.getLastPage("it's"))

        // Signed in, rows carry the user id, so another user's page is apart.
        UserSession.setLoginBased(true)
        UserSession.put(context, "username", "demo")
        assertEquals(0, store.getLastPage("b0001"))
        store.saveLastPage("b0001", 2)
        UserSession.put(context, "username", "other")
        assertEquals(0, store.getLastPage("b0001"))
        UserSession.put(context, "username", "demo")
        assertEquals(2, store.getLastPage("b0001"))
    }
}
