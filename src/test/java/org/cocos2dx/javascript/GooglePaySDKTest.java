/*
 * Drives GooglePaySDK against the in-process store of BillingClient, whose static catalogue, owned
 * list and pays flag are reset before each test. connect launches the activity, queries two
 * products and idles the looper. pay sets the account, starts a purchase, then idles so the
 * store's posted answers run. Results are read from owned and from the bridge scripts, which
 * verifyScript predicts.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.cocos2dx.javascript.AppActivityTest.launch;
import static org.cocos2dx.javascript.AppActivityTest.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GooglePaySDKTest {
    @Before
    public void storeSellsGemsAndCoins() {
        // The store's state is static and outlives each client, so without clearing it the next
        // launch would find and verify leftover purchases again.
        BillingClient.owned.clear();
        BillingClient.pays = false;
        BillingClient.catalogue.clear();
        BillingClient.catalogue.put("gem", "$0.99");
        BillingClient.catalogue.put("coin", "$1.99");
    }

    private static GooglePaySDK connect() {
        GooglePaySDK pay = launch().googlePaySDK;
        pay.QueryProductList(new String[] {"gem", "coin"});
        shadowOf(getMainLooper()).idle();
        return pay;
    }

    private static void pay(GooglePaySDK pay, String orderID, String productID) {
        pay.setAccoundID("player-1");
        pay.StartPay(orderID, productID);
        shadowOf(getMainLooper()).idle();
    }

    private static String verifyScript(String orderID, Purchase purchase) {
        // The order id goes in bare, the purchase token in single quotes and the signature in
        // double quotes.
        return "g_HttpMgr.VerifyGoogleReq(" + orderID + ",'" + purchase.b() + "',\"" + purchase.e() + "\");";
    }

    @Test
    public void catalogueGivesPricesOfQueriedProducts() {
        GooglePaySDK pay = connect();
        assertEquals(2, pay.GetPriceListLength());
        assertEquals("$0.99", pay.GetPrice("gem"));
        assertEquals("$1.99", pay.GetPrice("coin"));
        // A product missing from the query result gives an empty string rather than null.
        assertEquals("", pay.GetPrice("sword"));
    }

    @Test
    public void purchaseIsVerifiedOnlyWhenTheStorePays() {
        GooglePaySDK pay = connect();
        // pays is still false, so the store cancels the flow: nothing is owned and no script runs.
        pay(pay, "41", "gem");
        assertTrue(BillingClient.owned.isEmpty());
        assertTrue(scripts().isEmpty());

        BillingClient.pays = true;
        pay(pay, "42", "sword");
        assertTrue(scripts().isEmpty());
        pay(pay, "42", "gem");
        Purchase purchase = BillingClient.owned.get(0);
        // The account id the SDK hands to the store is the SHA-256 of the id set by setAccoundID,
        // not the id itself.
        assertEquals(new Encrypt().SHA256("player-1"), purchase.a().b());
        assertEquals(List.of(verifyScript("42", purchase)), scripts());
    }

    @Test
    public void verifyEscapesQuotesBackslashesAndLineBreaks() {
        GooglePaySDK pay = connect();
        pay.VerifyGoogle("7", "a'b\\c", "d\"e\nf");
        // A single quote becomes \', a backslash becomes \\, a double quote becomes \" and the
        // line break becomes \n, as the expected script shows.
        assertEquals(List.of("g_HttpMgr.VerifyGoogleReq(7,'a\\'b\\\\c',\"d\\\"e\\nf\");"), scripts());
    }

    @Test
    public void droppedConnectionReconnectsAfter500msAndQueriesOwnedPurchases() {
        BillingClient.pays = true;
        GooglePaySDK pay = connect();
        pay(pay, "42", "gem");
        Purchase purchase = BillingClient.owned.get(0);

        BillingClient.dropConnection();
        // Paying while disconnected adds nothing to owned.
        pay(pay, "43", "coin");
        assertEquals(1, BillingClient.owned.size());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(1, scripts().size());
        // At 499 ms the reconnect has not run; after one more millisecond the owned gem purchase
        // is queried and verified again.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of(verifyScript("42", purchase), verifyScript("42", purchase)), scripts());
    }

    @Test
    public void purchaseStillOwnedIsRestoredOnTheNextStart() {
        BillingClient.pays = true;
        pay(connect(), "42", "gem");
        Purchase purchase = BillingClient.owned.get(0);

        GooglePaySDK restarted = launch().googlePaySDK;
        assertNotNull(restarted.GetPurchase("gem"));
        assertEquals(List.of(verifyScript("42", purchase), verifyScript("42", purchase)), scripts());
    }

    @Test
    public void consumeLeavesTheStoreOwningNothing() {
        BillingClient.pays = true;
        GooglePaySDK pay = connect();
        pay(pay, "42", "gem");
        // coin was never bought, so consuming it removes nothing.
        pay.consume("coin");
        shadowOf(getMainLooper()).idle();
        assertEquals(1, BillingClient.owned.size());
        pay.consume("gem");
        shadowOf(getMainLooper()).idle();
        assertTrue(BillingClient.owned.isEmpty());
    }
}
