package com.prinodor.sdk;

import com.prinodor.sdk.db.HelloStore;
import com.prinodor.sdk.device.AesUtil;
import com.prinodor.sdk.device.CryptoFacade;
import com.prinodor.sdk.device.HashUtil;
import com.prinodor.sdk.device.LogUtil;
import com.prinodor.sdk.device.TextCodec;
import com.unity3d.player.HostLoop;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * An example caller of the com.prinodor.sdk library, under Robolectric (the library needs
 * Android's Log and SQLite): it makes each public call on the text and key given and prints what
 * each gives. The calls that rest on a blank in the library fail, and print why.
 *
 * mvn -q -B test-compile exec:exec -Dhost.main=com.prinodor.sdk.LibraryExample -Dtext="TEXT" -Dkey=KEY
 * (KEY: 16, 24 or 32 characters, AES's key sizes)
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    public static void main(String[] args) {
        HostLoop.runUnderRobolectric(LibraryExample.class);
    }

    @Test
    public void run() throws Exception {
        String text = System.getProperty("text", "");
        String key = System.getProperty("key", "");
        String encoded = call("TextCodec.encode(text)", () -> TextCodec.encode(text));
        call("TextCodec.decode(encoded)", () -> TextCodec.decode(encoded));
        String cipher = call("AesUtil.encrypt(text, key)", () -> AesUtil.encrypt(text, key));
        call("AesUtil.decrypt(cipher, key)", () -> AesUtil.decrypt(cipher, key));
        call("LogUtil.info(\"example\", text)", () -> {
            LogUtil.info("example", text);
            return ShadowLog.getLogsForTag("example").get(0).msg;
        });
        File file = File.createTempFile("example", ".txt");
        Files.write(file.toPath(), text.getBytes());
        HelloStore store = HelloStore.getInstance(RuntimeEnvironment.getApplication());
        call("AesUtil.encrypt(text)", () -> AesUtil.encrypt(text));
        call("AesUtil.decrypt(cipher)", () -> AesUtil.decrypt(cipher));
        call("CryptoFacade.encrypt(text)", () -> CryptoFacade.encrypt(text));
        call("CryptoFacade.decrypt(cipher)", () -> CryptoFacade.decrypt(cipher));
        call("CryptoFacade.encryptSimple(text)", () -> CryptoFacade.encryptSimple(text));
        call("CryptoFacade.decryptSimple(cipher)", () -> CryptoFacade.decryptSimple(cipher));
        call("HashUtil.hashString(text)", () -> HashUtil.hashString(text));
        call("HashUtil.hashFile(file)", () -> HashUtil.hashFile(file));
        call("HelloStore.saveHelloId(text.length())", () -> {
            store.saveHelloId(text.length());
            return "saved";
        });
        call("HelloStore.hasHelloId(text.length())", () -> store.hasHelloId(text.length()));
    }

    private static <T> T call(String name, Callable<T> call) {
        try {
            T result = call.call();
            System.out.println(name + " = " + result);
            return result;
        } catch (Throwable e) {
            System.out.println(name + " failed: " + e);
            return null;
        }
    }
}
