/*
 * Debug logs tagged with the class's simple name; dd just forwards to d.
 */
package com.valnetec.ad.core.utils;

import android.util.Log;

public class AdLog
{
    public static void d(Class tag, String msg)
    {
        Log.d(tag.getSimpleName(), msg);
    }

    public static void dd(Class tag, String msg)
    {
        d(tag, msg);
    }
}
