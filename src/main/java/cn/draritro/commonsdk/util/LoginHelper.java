package cn.draritro.commonsdk.util;

/** A channel's login helper; ChannelSdkImpl only holds an empty one. */
public class LoginHelper {
}
