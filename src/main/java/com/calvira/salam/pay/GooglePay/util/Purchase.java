/*
 * Parses one billing purchase JSON into fields at construction and keeps the raw JSON and
 * signature with them; Inventory keys purchases by the SKU read here.
 */
package com.calvira.salam.pay.GooglePay.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One in-app purchase, read from the purchase JSON that billing returns with its signature.
 */
public class Purchase {
    private final String itemType;
    private final String originalJson;
    private final String signature;
    private final String orderId;
    private final String sku;
    private final String developerPayload;
    private final String token;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        // Malformed JSON throws JSONException here, so no Purchase is built.
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        // optString gives an empty string for a missing key, so absent fields read as empty, not
        // null.
        orderId = o.optString("orderId");
        sku = o.optString("productId");
        developerPayload = o.optString("developerPayload");
        // Uses "token" when present, else "purchaseToken", else an empty string.
        token = o.optString("token", o.optString("purchaseToken"));
    }

    public String getItemType() {
        return itemType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getToken() {
        return token;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + itemType + "):" + originalJson;
    }
}
