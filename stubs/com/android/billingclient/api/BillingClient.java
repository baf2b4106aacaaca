// Plain stand-in for the Play Billing library, which can't be had here (see README).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A client of a store kept in this process, which answers on the main looper. The store answers
 * unpaid: a billing flow is cancelled and nothing is bought, unless a test's own call sets pays.
 */
public class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;

    /**
     * The store's catalogue, product id to formatted price; filled by a test's own call.
     */
    public static final Map<String, String> catalogue = new HashMap<>();
    /**
     * The purchases the store owns; they outlive one client, as a server's do.
     */
    public static final List<Purchase> owned = new ArrayList<>();
    public static boolean pays = false;
    private static BillingClient connected = null;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private BillingClientStateListener stateListener = null;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void startConnection(BillingClientStateListener listener) {
        stateListener = listener;
        connected = this;
        answer(() -> listener.onBillingSetupFinished(new BillingResult(OK)));
    }

    /**
     * Drops the connection of the client that connected last; only a test calls it.
     */
    public static void dropConnection() {
        connected.stateListener.onBillingServiceDisconnected();
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            String price = catalogue.get(product.productId);
            if (price != null) {
                list.add(new ProductDetails(product.productId, product.productType, price));
            }
        }
        answer(() -> listener.onProductDetailsResponse(new BillingResult(OK), list));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!pays) {
            answer(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(USER_CANCELED), null));
        } else {
            Purchase purchase = new Purchase(params.productDetailsParamsList.get(0).productDetails,
                    params.obfuscatedAccountId, params.obfuscatedProfileId);
            owned.add(purchase);
            answer(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(OK), Collections.singletonList(purchase)));
        }
        return new BillingResult(OK);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.productType.equals(params.productType)) {
                list.add(purchase);
            }
        }
        answer(() -> listener.onQueryPurchasesResponse(new BillingResult(OK), list));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        boolean consumed = owned.removeIf(purchase -> purchase.b().equals(params.purchaseToken));
        answer(() -> listener.onConsumeResponse(new BillingResult(consumed ? OK : ITEM_NOT_OWNED), params.purchaseToken));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        // Enables pending purchases; this store completes every purchase at once
        public Builder b() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
