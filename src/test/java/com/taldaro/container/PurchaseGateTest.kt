/*
 * Robolectric tests of the container activity's purchase gate, driven through a small Shop
 * subclass that records which purchase callback fired and exposes the protected extras check. One
 * test counts ActivityStack entries across a recreation. The other makes the store's billing
 * service resolvable, then checks that an unpaid SKU is refused, that the same SKU is bought once
 * IabHelper's test hook marks it paid, and that a saved download opens the book only under the
 * session username that saved it. Paid SKUs are process-wide, so they are cleared after every
 * test.
 */
package com.taldaro.container

import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import com.android.vending.billing.lib.IabHelper
import com.taldaro.activity.ActivityStack
import com.taldaro.container.model.Product
import com.taldaro.database.BookRecord
import com.taldaro.database.DownloadStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession

/**
 * The container's purchase gate: a book neither downloaded nor paid is refused; a paid one is handed back;
 * a download counts only for the account that made it.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseGateTest {

    /**
     * Test double: bought holds the product passed to onPurchaseSucceeded and refused turns true
     * on onPurchaseFailed; opens exposes hasRequiredExtras so the test can ask whether an intent
     * would open the book.
     */
    class Shop : AbsContainerActivity() {
        var bought: Product? = null
        var refused = false
        override fun onPurchaseSucceeded(product: Product) { bought = product }
        override fun onPurchaseFailed() { refused = true }
        fun opens(intent: Intent) = hasRequiredExtras(intent)
    }

    /**
     * A getter, read again on each use, so it always returns the application Robolectric made for
     * the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * The paid set lives in IabHelper, not in the test, so without this reset a payment made in
     * one test would still count in the next.
     */
    @After
    fun unpay() = IabHelper.setPaidSkusForTest(emptySet())

    @Test
    fun aScreenRecreatedOnARotationIsListedOnce() {
        // Counted before building, so the check holds whatever earlier tests left open; after
        // setup and one recreate, open + 1 means the destroyed instance left the stack and its
        // replacement entered once.
        val open = ActivityStack.size()
        Robolectric.buildActivity(Shop::class.java).setup().recreate()
        assertEquals(open + 1, ActivityStack.size())
    }

    @Test
    fun anUnpaidBookIsRefusedAndAPaidOneIsBought() {
        // The store's billing service is installed.
        val billing = Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending")
        // Without a service that resolves for the billing bind intent, the purchase path has
        // nothing to bind to; registering one lets startPurchase reach its paid or unpaid
        // decision.
        shadowOf(context.packageManager).addResolveInfoForIntent(billing, ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = "com.android.vending"; name = "BillingService" }
        })
        val shop = Robolectric.buildActivity(Shop::class.java).setup().get()

        // Nothing is downloaded or paid yet, so the bid and xmlUrl extras alone must not open the
        // book.
        assertFalse(shop.opens(Intent().putExtra("bid", "b0002").putExtra("xmlUrl", "content/b0002/content.xml")))
        shop.startPurchase(Product("B0002"))
        assertTrue(shop.refused)
        assertNull(shop.bought)

        // The paid set holds lower-case b0002 while the product is upper-case B0002, and the test
        // expects the purchase to go through.
        IabHelper.setPaidSkusForTest(setOf("b0002"))
        shop.startPurchase(Product("B0002"))
        assertEquals("B0002", shop.bought?.sku)

        // A download opens the book for the account that made it, not for another one on the device.
        val book = Intent().putExtra("bid", "b0002").putExtra("xmlUrl", "content/b0002/content.xml")
        // The download is saved while the session username is "other", so that account opens the
        // book and "demo" afterwards does not.
        UserSession.put(context, "username", "other")
        DownloadStore.getInstance(context).saveDownload(BookRecord().apply { bookId = "b0002"; status = 4 })
        assertTrue(shop.opens(book))
        UserSession.put(context, "username", "demo")
        assertFalse(shop.opens(book))
    }
}
