package cn.draritro.commonsdk.util;

/** Login helper a channel may keep; ChannelSdkImpl holds a field of this type and leaves it null. */
public class LoginHelper {
}
