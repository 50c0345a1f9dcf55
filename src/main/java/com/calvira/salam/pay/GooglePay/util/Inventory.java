/*
 * Maps each SKU to one Purchase; package code fills it through addPurchase, and callers look
 * entries up by SKU.
 */
package com.calvira.salam.pay.GooglePay.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases the user owns, by SKU.
 */
public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    void addPurchase(Purchase purchase) {
        // A repeat SKU replaces the earlier purchase.
        purchases.put(purchase.getSku(), purchase);
    }
}
