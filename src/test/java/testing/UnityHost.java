package testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import backend.Backend;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.control.CommonSdkMangerImpl;

import com.unity3d.player.HostLoop;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.mellalor.qysg2d.SDK;

/**
 * What the tests share: the player started as the host loop starts it (platform id set, backend
 * stand-in on localhost, the device), and the UnitySendMessage calls the code makes, waited for
 * with a bound.
 */
public class UnityHost {

    /** Each message as {gameObject, method, message}, in the order sent. */
    public static final List<String[]> messages = new ArrayList<>();

    public static Activity start(int platformId) throws Exception {
        messages.clear();
        // The SDK as a new process has it: not yet initialised, the channel not yet picked.
        for (Class<?> c : new Class<?>[] {CommonSdkManger.class, CommonSdkMangerImpl.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Field initResult = SDK.class.getDeclaredField("initResult");
        initResult.setAccessible(true);
        initResult.set(null, 0);
        Backend.last.clear();
        return HostLoop.start(platformId, (obj, method, msg) -> {
            synchronized (messages) {
                messages.add(new String[] {obj, method, msg});
            }
        });
    }

    /** The channel class that the SDK picked for the platform id. */
    public static Object channel() throws Exception {
        Field sdk = CommonSdkMangerImpl.class.getDeclaredField("mImpl");
        sdk.setAccessible(true);
        Object impl = sdk.get(CommonSdkMangerImpl.getInstance());
        Field channel = impl.getClass().getDeclaredField("mImpl");
        channel.setAccessible(true);
        return channel.get(impl);
    }

    /** Runs the main looper, the clock moving with real time, until that method gets a message. */
    public static String await(String method) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            synchronized (messages) {
                for (String[] m : messages) {
                    if (m[1].equals(method)) {
                        messages.remove(m);
                        return m[2];
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        fail("no UnitySendMessage to " + method);
        return null;
    }
}
