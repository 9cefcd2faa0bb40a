/*
 * Checks that PurchaseState.fromCode maps Play Billing's PURCHASED and PENDING codes to their
 * states and turns an unknown code such as 42 into UNSPECIFIED.
 */
package app.billing

import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Test

class PurchaseStateTest {
    @Test
    fun knownCodesMapToTheirStateAndUnknownCodesAreNeverPaid() {
        assertEquals(PurchaseState.PURCHASED, PurchaseState.fromCode(Purchase.PurchaseState.PURCHASED))
        assertEquals(PurchaseState.PENDING, PurchaseState.fromCode(Purchase.PurchaseState.PENDING))
        assertEquals(PurchaseState.UNSPECIFIED, PurchaseState.fromCode(42))
    }
}
