/*
 * Stores a product service record: an id, a user id, a product and a string map holding the
 * purchase date, receipt flag, model code, IMEI and product code. Every map value is a string, so
 * the receipt flag is written with String.valueOf and read back with Boolean.valueOf. The put
 * methods return this for chaining. Builder wraps one instance and returns that same instance from
 * build.
 */
package com.samsung.concierge.models;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ServiceData {

    /**
     * Keys into data. Readers and writers must use these same constants for values to line up.
     */
    private static final String KEY_PURCHASE_DATE = "purchase_date";
    private static final String KEY_HAS_RECEIPT = "has_receipt";
    private static final String KEY_MODEL_CODE = "region_model_code";
    private static final String KEY_IMEI = "imei";
    private static final String KEY_PRODUCT_CODE = "product_code";

    public long id;
    public String user_public_id;
    public String product;
    public Map<String, String> data;

    public ServiceData() {
        // data starts as an empty map so the put methods work at once. Because the field is public
        // it can be replaced, which is why hasData still checks for null.
        this.data = new HashMap<>(10);
    }

    @Override
    public String toString() {
        return "{ user_public_id: " + user_public_id + ", product: " + product + ", purchase_date: " + getPurchaseDate() + ", has_receipt: " + hasReceipt() + " }";
    }

    public boolean hasData() {
        return (data != null && !data.isEmpty());
    }

    public boolean hasPurchaseDate() {
        boolean result = false;

        if (hasData() && data.containsKey(KEY_PURCHASE_DATE)) {
            String date = data.get(KEY_PURCHASE_DATE);
            // A date counts as present only when it is non-empty and not the literal text
            // "DD/MM/YY".
            result = (!TextUtils.isEmpty(date) && !(date.equals("DD/MM/YY")));
        }

        return result;
    }

    /**
     * Unlike hasPurchaseDate, this reads data with no null check and returns null when the key is
     * absent.
     */
    public String getPurchaseDate() {
        return data.get(KEY_PURCHASE_DATE);
    }

    public boolean hasReceipt() {
        boolean result = false;

        if (hasData() && data.containsKey(KEY_HAS_RECEIPT)) {
            String value = data.get(KEY_HAS_RECEIPT);
            // Boolean.valueOf is true only for "true" in any case; "yes", "1" and null all give
            // false.
            result = Boolean.valueOf(value);
        }

        return result;
    }

    public ServiceData putPurchaseDate(String purchaseDate) {
        data.put(KEY_PURCHASE_DATE, purchaseDate);
        return this;
    }

    public ServiceData putHasReceipt(boolean hasReceipt) {
        data.put(KEY_HAS_RECEIPT, String.valueOf(hasReceipt));
        return this;
    }

    public ServiceData putProductId() {
        // Sets product to a fixed constant string, whereas Builder.putProductId(String) sets a
        // caller-given id.
        this.product = "YOUR_PRODUCT_ID";
        return this;
    }

    public ServiceData putProductCode(String productCode) {
        data.put(KEY_PRODUCT_CODE, productCode);
        return this;
    }

    public ServiceData putModelCode(String modelCode) {
        data.put(KEY_MODEL_CODE, modelCode);
        return this;
    }

    public ServiceData putIMEI(String imei) {
        data.put(KEY_IMEI, imei);
        return this;
    }

    public static class Builder {

        private ServiceData service;

        public Builder() {
            this.service = new ServiceData();
        }

        public Builder putId(long id) {
            this.service.id = id;
            return this;
        }

        public Builder putProductId() {
            this.service.putProductId();
            return this;
        }

        public Builder putProductId(String id) {
            this.service.product = id;
            return this;
        }

        public Builder putPurchaseDate(String dateString) {
            this.service.putPurchaseDate(dateString);
            return this;
        }

        public Builder putHasReceipt(boolean hasReceipt) {
            this.service.putHasReceipt(hasReceipt);
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so builder calls made after build
         * change the object already returned.
         */
        public ServiceData build() {
            return this.service;
        }
    }
}
