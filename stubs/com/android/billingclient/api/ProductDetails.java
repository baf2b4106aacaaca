// Plain stand-in for the Play Billing library, which can't be had here (see README).
package com.android.billingclient.api;

public class ProductDetails {
    final String productId;
    final String productType;
    private final OneTimePurchaseOfferDetails offer;

    ProductDetails(String productId, String productType, String formattedPrice) {
        this.productId = productId;
        this.productType = productType;
        this.offer = new OneTimePurchaseOfferDetails(formattedPrice);
    }

    // The one-time offer
    public OneTimePurchaseOfferDetails a() {
        return offer;
    }

    // The product id
    public String b() {
        return productId;
    }

    public static class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        // The formatted price
        public String a() {
            return formattedPrice;
        }
    }
}
