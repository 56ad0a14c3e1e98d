package cn.draritro.commonsdk.entry;

/** Options for a login; the game passes none. */
public class CommonSdkLoginInfo {
}
