// Stand-in for the Xiaomi game center: init ends at once, with no splash to show.
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;

public class MiCommplatform
{
    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener)
    {
        // An empty list and code 0 are fixed here; the real SDK reports its actual result.
        listener.finishInitProcess(new ArrayList<>(), 0);
        listener.onMiSplashEnd();
    }
}
