/*
 * Only the order number and price are kept; every other setter ignores its value.
 */
package com.letv.lepaysdk.smart;

/** Stand-in for the Le pay SDK's pay request (outside code, not available here). */
public class LePayInfo {
    public String orderNo;
    public String price;

    public void setLetv_user_access_token(String value) {
    }

    public void setLetv_user_id(String value) {
    }

    public void setNotify_url(String value) {
    }

    public void setCooperator_order_no(String value) {
        orderNo = value;
    }

    public void setPrice(String value) {
        price = value;
    }

    public void setProduct_id(String value) {
    }

    public void setProduct_name(String value) {
    }

    public void setProduct_desc(String value) {
    }

    public void setPay_expire(String value) {
    }

    public void setCurrency(String value) {
    }

    public void setProduct_urls(String value) {
    }

    public void setExtro_info(String value) {
    }
}
