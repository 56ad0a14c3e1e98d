package com.gionee.gamesdk.floatwindow;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Stand-in for the Gionee platform's order (com.gionee.gamesdk). */
public class GameOrder {
    public String mOutOrderNo;
    public String mSubject;
    public String mTotalFee;
    public String mSubmitTime;

    /** Now, as yyyyMMddHHmmss. */
    public static String getSubmitTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }
}
