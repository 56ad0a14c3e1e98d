/*
 * Stand-in for the native library lib3kwan.so that cn.draritro.commonsdk.util.JNIProcess loads.
 * The maker's signing logic is unknown; this returns a deterministic digest (64-bit FNV-1a, as
 * 16 hex digits) of its input, so the calls return a non-null String as their callers need.
 */
#include <jni.h>
#include <stdio.h>

static jstring digest(JNIEnv *env, jstring input, unsigned long long seed) {
    const char *s = (*env)->GetStringUTFChars(env, input, NULL);
    unsigned long long h = seed;
    for (const unsigned char *p = (const unsigned char *) s; *p; p++) {
        h ^= *p;
        h *= 1099511628211ULL;
    }
    (*env)->ReleaseStringUTFChars(env, input, s);
    char out[17];
    snprintf(out, sizeof out, "%016llx", h);
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jstring JNICALL Java_cn_draritro_commonsdk_util_JNIProcess_getCode(JNIEnv *env, jclass c, jstring input) {
    return digest(env, input, 14695981039346656037ULL);
}

JNIEXPORT jstring JNICALL Java_cn_draritro_commonsdk_util_JNIProcess_getInfo(JNIEnv *env, jclass c, jstring input) {
    return digest(env, input, 1469598103934665603ULL);
}
