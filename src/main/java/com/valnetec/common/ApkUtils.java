/*
 * Reads app facts from a context: whether the debuggable bit is set in ApplicationInfo flags, and
 * the app label from PackageManager as a string.
 */
package com.valnetec.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class ApkUtils
{
    public static boolean isApkInDebug(Context context)
    {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getAppName(Context context)
    {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
