package com.jinli.util;

import java.security.SecureRandom;

/** Stand-in for the Gionee SDK's string helper (com.jinli.util): a random nonce. */
public class StringUtil {
    private static final SecureRandom random = new SecureRandom();

    /** 16 random hex digits. */
    public static String randomStr() {
        return String.format("%016x", random.nextLong());
    }
}
