package cn.draritro.sdk.util;

import android.text.method.PasswordTransformationMethod;

/** Hides the typed characters of a field. */
public class PasswordMask extends PasswordTransformationMethod {
}
