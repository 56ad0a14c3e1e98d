/*
 * Each setter writes one Bundle key and returns this for chaining. toBundle hands out a copy, and
 * fromBundle copies all keys in, so later changes to either side don't reach the other.
 */
package com.meizu.gamesdk.online.model.model;

import android.os.Bundle;

/** Stand-in for the Meizu order (com.meizu.gamesdk): its fields, carried as a Bundle. */
public class MzBuyInfo {
    private final Bundle bundle = new Bundle();

    public MzBuyInfo setBuyCount(int value) {
        bundle.putInt("buy_count", value);
        return this;
    }

    public MzBuyInfo setCpUserInfo(String value) {
        bundle.putString("cp_ext", value);
        return this;
    }

    public MzBuyInfo setOrderAmount(String value) {
        bundle.putString("total_price", value);
        return this;
    }

    public MzBuyInfo setOrderId(String value) {
        bundle.putString("cp_order_id", value);
        return this;
    }

    public MzBuyInfo setPerPrice(String value) {
        bundle.putString("unit_price", value);
        return this;
    }

    public MzBuyInfo setProductBody(String value) {
        bundle.putString("product_body", value);
        return this;
    }

    public MzBuyInfo setProductId(String value) {
        bundle.putString("product_id", value);
        return this;
    }

    public MzBuyInfo setProductSubject(String value) {
        bundle.putString("product_subject", value);
        return this;
    }

    public MzBuyInfo setProductUnit(String value) {
        bundle.putString("product_unit", value);
        return this;
    }

    public MzBuyInfo setSign(String value) {
        bundle.putString("sign", value);
        return this;
    }

    public MzBuyInfo setSignType(String value) {
        bundle.putString("sign_type", value);
        return this;
    }

    public MzBuyInfo setCreateTime(long value) {
        bundle.putLong("create_time", value);
        return this;
    }

    public MzBuyInfo setAppid(String value) {
        bundle.putString("app_id", value);
        return this;
    }

    public MzBuyInfo setUserUid(String value) {
        bundle.putString("uid", value);
        return this;
    }

    public MzBuyInfo setPayType(int value) {
        bundle.putInt("pay_type", value);
        return this;
    }

    public Bundle toBundle() {
        return new Bundle(bundle);
    }

    public static MzBuyInfo fromBundle(Bundle bundle) {
        MzBuyInfo info = new MzBuyInfo();
        info.bundle.putAll(bundle);
        return info;
    }

    @Override
    public String toString() {
        return bundle.toString();
    }
}
