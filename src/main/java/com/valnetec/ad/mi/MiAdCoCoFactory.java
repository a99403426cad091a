/*
 * Connects one ad network to the AdCoCo framework. It supplies the app-context implementation,
 * registers the ad builders and decorators, and starts two SDKs from the stored appId and appKey.
 * platformInit starts the ad SDK once, and only after AdCoCoManager.isUserAgree returns true. It
 * starts the game-center platform once whenever an appKey is present, and both paths need a
 * non-empty appId. The ad SDK reports its config result later through a listener that sets the ok
 * flag, so platformOk returns false until that success callback fires.
 */
package com.valnetec.ad.mi;

import com.valnetec.ad.core.AdCoCoFactory;
import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.core.context.AdAppContextInterface;
import com.valnetec.ad.core.utils.AdLog;
import com.valnetec.ad.mi.builder.BannerAdBuilder;
import com.valnetec.ad.mi.builder.FeedBannerAdBuilder;
import com.valnetec.ad.mi.builder.FeedBannerLitterAdBuilder;
import com.valnetec.ad.mi.builder.FeedCustomBanner;
import com.valnetec.ad.mi.builder.FeedCustomSkipBanner;
import com.valnetec.ad.mi.builder.FeedFalseExplosureBuilder;
import com.valnetec.ad.mi.builder.FeedInterstitialAdBuilder;
import com.valnetec.ad.mi.builder.FeedSplashAdBuilder;
import com.valnetec.ad.mi.builder.InterstitialAdBuilder;
import com.valnetec.ad.mi.builder.RewardVideoAdBuilder;
import com.valnetec.ad.mi.builder.SplashAdBuilder;
import com.valnetec.ad.mi.builder.TemplateAdBuilder;
import com.valnetec.ad.mi.builder.VideoInterstitialAdBuilder;
import com.valnetec.ad.mi.decorator.BannerDecorator;
import com.valnetec.ad.mi.decorator.InterstitialOrEggDecorator;
import com.valnetec.common.ApkUtils;
import com.valnetec.common.StringUtils;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

/**
 * 小米广告工厂类
 */
public class MiAdCoCoFactory extends AdCoCoFactory
{
    private static final Class LOG = MiAdCoCoFactory.class;
    
    public String appId;
    public String appKey;
    
    /**
     * Set only by the ad SDK's config listener and read by platformOk. It is true after onSuccess
     * and goes back to false on onFailed.
     */
    private boolean ok = false;
    /**
     * Set right after the init call rather than in its callback, so each SDK is started at most
     * once per factory even if that start fails.
     */
    private boolean platformInit = false;
    private boolean adInit = false;
    
    public MiAdCoCoFactory(String appId, String appKey)
    {
        this.appId = appId;
        this.appKey = appKey;
        
        AdLog.dd(LOG, "appId:" + appId + ",appKey:" + appKey);
    }
    
    @Override
    public AdAppContextInterface configAdAppContextInterface()
    {
        return new MiAppContextInterface();
    }
    
    @Override
    public void registerAllAdBuilder()
    {
        this.registerAdCoCoBuilder(new SplashAdBuilder());
        this.registerAdCoCoBuilder(new BannerAdBuilder());
        this.registerAdCoCoBuilder(new InterstitialAdBuilder());
        this.registerAdCoCoBuilder(new VideoInterstitialAdBuilder());
        this.registerAdCoCoBuilder(new TemplateAdBuilder());
        
        this.registerAdCoCoBuilder(new RewardVideoAdBuilder());
        this.registerAdCoCoBuilder(new FeedInterstitialAdBuilder());
        this.registerAdCoCoBuilder(new FeedBannerAdBuilder());
        this.registerAdCoCoBuilder(new FeedBannerLitterAdBuilder());
        this.registerAdCoCoBuilder(new FeedSplashAdBuilder());
        this.registerAdCoCoBuilder(new FeedFalseExplosureBuilder());
        
        this.registerAdCoCoBuilder(new FeedCustomBanner());
        this.registerAdCoCoBuilder(new FeedCustomSkipBanner());
    }
    
    /**
     * Builds the app info from the stored credentials; the listener below only logs and never
     * changes the factory's flags.
     */
    private void initMiCommplatform()
    {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(appId);
        appInfo.setAppKey(appKey);

        MiCommplatform.Init(AdCoCoManager.context, appInfo, new OnInitProcessListener()
        {
            @Override
            public void finishInitProcess(List<String> list, int code)
            {
                // The result code and list are logged as received, without being checked.
                AdLog.d(LOG, "miPlatform init success,finishInitProcess,list:" + list + ",code:" + code);
    
            }

            @Override
            public void onMiSplashEnd()
            {
                AdLog.d(LOG, "miPlatform onMiSplashEnd");
            }
        });
    }
    
    private void initAd()
    {
        boolean debug = ApkUtils.isApkInDebug(AdCoCoManager.context);
        AdLog.d(LOG, "debug:" + debug);
        
        AdLog.d(LOG, "begin initAd,appId:" + appId);
        // init returns before the config is ready; the listener's callbacks decide ok afterwards.
        MiMoNewSdk.init(AdCoCoManager.context, appId,
                ApkUtils.getAppName(AdCoCoManager.context),
                new MIMOAdSdkConfig.Builder().setDebug(false).
                        setStaging(false).
                        build(), new IMediationConfigInitListener()
        {
            @Override
            public void onSuccess()
            {
                AdLog.d(LOG, "miAd config init success");
                ok = true;
            }
            
            @Override
            public void onFailed(int code)
            {
                AdLog.d(LOG, "miAd config init failed:" + code);
                ok = false;
            }
        });
        
    }
    
    /**
     * synchronized so two concurrent callers cannot both see adInit false and start the ad SDK
     * twice.
     */
    @Override
    public synchronized void platformInit()
    {
        if (StringUtils.isNotEmpty(appId))
        {
            // Without user agreement adInit stays false, so a later call made after the user
            // agrees still starts the ad SDK.
            if (false == adInit && AdCoCoManager.isUserAgree(AdCoCoManager.context))
            {
                AdLog.d(LOG, "begin init platformInit,appId:" + appId + ",appKey:" + appKey);
                initAd();
    
                adInit = true;
            }
    
            // The platform start does not wait for user agreement; it needs only non-empty appId
            // and appKey.
            if (StringUtils.isNotEmpty(appKey) && false == platformInit)
            {
                initMiCommplatform();
                platformInit = true;
            }
        }
    }
    
    @Override
    public boolean platformOk()
    {
        return ok;
    }
    
    @Override
    public void registerAdDecoratorAll()
    {
        // Two decorators are registered: one for banners and one for interstitial or egg ads.
        this.registerAdDecorator(new BannerDecorator());
        this.registerAdDecorator(new InterstitialOrEggDecorator());
    }
}
