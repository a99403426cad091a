/*
 * Holds the ad layer's global state in static fields. init stores the app, key and factory and
 * then drives the factory's setup; the register methods keep the three callback objects. A consent
 * flag lives in private SharedPreferences, and granting it reruns platformInit. Nothing is
 * synchronized, and fields read before init stay null or zero.
 */
package com.valnetec.ad.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.valnetec.ad.JsFeedCallBack;
import com.valnetec.ad.JsInterstitialCallBack;
import com.valnetec.ad.JsRewardVideoCallBack;
import com.valnetec.ad.core.context.AdAppContextInterface;

public class AdCoCoManager
{
    private static final String USER_AGREE = "userAgree";

    public static Context context;
    public static String cocoAppKey;
    public static AdCoCoFactory factory;
    public static AdAppContextInterface appContextInterface;

    public static int screenOrientation;
    public static String channel;
    public static String gameId;
    public static String gameVersion;

    public static JsRewardVideoCallBack rewardVideoCallBack;
    public static JsFeedCallBack feedCallBack;
    public static JsInterstitialCallBack interstitialCallBack;

    public static void setScreenOrientation(int orientation)
    {
        screenOrientation = orientation;
    }

    public static void setGameId(String channel, String gameId, String gameVersion)
    {
        AdCoCoManager.channel = channel;
        AdCoCoManager.gameId = gameId;
        AdCoCoManager.gameVersion = gameVersion;
    }

    /**
     * Calling init again replaces the factory and repeats its whole setup; setUserAgree can only
     * reach a factory once init has run.
     */
    public static void init(Application app, String cocoAppKey, AdCoCoFactory factory)
    {
        context = app;
        AdCoCoManager.cocoAppKey = cocoAppKey;
        AdCoCoManager.factory = factory;
        // Builders and decorators are registered before configAdAppContextInterface and
        // platformInit, so both lists are already filled when platform setup runs.
        factory.registerAllAdBuilder();
        factory.registerAdDecoratorAll();
        appContextInterface = factory.configAdAppContextInterface();
        factory.platformInit();
    }

    public static void registerRewardVideoCallBack(JsRewardVideoCallBack callBack)
    {
        rewardVideoCallBack = callBack;
    }

    public static void registerFeedCallBack(JsFeedCallBack callBack)
    {
        feedCallBack = callBack;
    }

    public static void registerInterstitialCallBack(JsInterstitialCallBack callBack)
    {
        interstitialCallBack = callBack;
    }

    public static boolean isUserAgree(Context context)
    {
        // Defaults to false when nothing was stored, so a fresh install counts as not agreed.
        return prefs(context).getBoolean(USER_AGREE, false);
    }

    /**
     * Records the user's consent; once it is given, the factory's platformInit runs again.
     */
    public static void setUserAgree(Context context, boolean agree)
    {
        // apply writes to disk later but updates the in-memory preferences at once, so isUserAgree
        // called straight after already returns the new value.
        prefs(context).edit().putBoolean(USER_AGREE, agree).apply();
        // Before init the factory is null, so consent is only stored; withdrawing consent never
        // undoes an earlier platformInit.
        if (agree && factory != null)
        {
            factory.platformInit();
        }
    }

    private static SharedPreferences prefs(Context context)
    {
        // Every call opens the same "adcoco" file, so the flag is shared by all contexts of the
        // app.
        return context.getSharedPreferences("adcoco", Context.MODE_PRIVATE);
    }
}
