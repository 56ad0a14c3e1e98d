package com.prinodor.sdk.device;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The library's calls that work: the text codec and AES with a caller's key. */
public class LibraryTest {

    @Test
    public void textCodecGivesBackTheText() throws Exception {
        String text = "角色 level 7";
        assertEquals(text, TextCodec.decode(TextCodec.encode(text)));
    }

    @Test
    public void aesWithTheCallersKeyGivesBackTheText() throws Exception {
        String cipher = AesUtil.encrypt("order 42", "0123456789abcdef");
        assertEquals("order 42", AesUtil.decrypt(cipher, "0123456789abcdef"));
    }
}
