// Plain stand-in for the Play Billing library, which can't be had here (see README).
package com.android.billingclient.api;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.UUID;

public class Purchase {
    final String productType;
    private final String productId;
    private final String purchaseToken = UUID.randomUUID().toString();
    private final AccountIdentifiers accountIdentifiers;
    private final String signature;

    Purchase(ProductDetails product, String obfuscatedAccountId, String obfuscatedProfileId) {
        this.productType = product.productType;
        this.productId = product.productId;
        this.accountIdentifiers = new AccountIdentifiers(obfuscatedAccountId, obfuscatedProfileId);
        // The signature: the SHA-256 of the purchase's data, in Base64
        String data = productId + "|" + purchaseToken + "|" + obfuscatedAccountId + "|" + obfuscatedProfileId;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
            this.signature = Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public AccountIdentifiers a() {
        return accountIdentifiers;
    }

    // The purchase token, unique to this purchase
    public String b() {
        return purchaseToken;
    }

    // The purchase state: 1, purchased
    public int c() {
        return 1;
    }

    // The product id
    public String d() {
        return productId;
    }

    public String e() {
        return signature;
    }

    public static class AccountIdentifiers {
        private final String obfuscatedAccountId;
        private final String obfuscatedProfileId;

        AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            this.obfuscatedProfileId = obfuscatedProfileId;
        }

        // The obfuscated profile id
        public String a() {
            return obfuscatedProfileId;
        }

        // The obfuscated account id
        public String b() {
            return obfuscatedAccountId;
        }
    }
}
