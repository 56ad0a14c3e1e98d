package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK's pay callback (com.vivo.unionsdk.open). */
public interface VivoPayCallback {

    void onVivoPayResult(String orderNumber, boolean paid, String code);
}
