package net.ouwan.umipay.android.api;

import android.app.Activity;

/** Stand-in for the Umipay float menu (net.ouwan.umipay.android.api); it shows nothing here. */
public class UmipayFloatMenu {
    private static final UmipayFloatMenu instance = new UmipayFloatMenu();

    public static UmipayFloatMenu getInstance() {
        return instance;
    }

    public void create(Activity activity) {
    }

    public void show(Activity activity) {
    }

    public void cancel(Activity activity) {
    }
}
