// Stand-in for the Xiaomi ad SDK: answers on the main thread after init returns; it accepts an
// app id of digits only.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk
{
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
            IMediationConfigInitListener listener)
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            if (appId.matches("[0-9]+"))
            {
                listener.onSuccess();
            }
            else
            {
                // Code 1 is fixed here for every failure; the real SDK reports its own code.
                listener.onFailed(1);
            }
        });
    }
}
