/*
 * Robolectric tests of the AdCoCoManager wiring that MyApplication sets up at startup, and of how
 * MiAdCoCoFactory's two init paths react to stored consent and to its app id and key. Each test
 * checks results by counting log lines with the MiAdCoCoFactory tag. AdCoCoManager's statics are
 * shared and are replaced by the init calls inside tests. Because MiMoNewSdk answers through a
 * task posted to the main looper, tests idle that looper before checking platformOk.
 */
package demo;

import static org.junit.Assert.*;

import android.app.Application;

import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.mi.MiAdCoCoFactory;
import com.valnetec.ad.mi.MiAppContextInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest
{
    /**
     * RuntimeEnvironment hands back the application Robolectric built, so MyApplication's startup
     * has already run before each test body.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startSetsUpTheManagerAndFactory()
    {
        assertTrue(app instanceof MyApplication);
        assertSame(app, AdCoCoManager.context);
        // Zero is the int default, so this also passes if setScreenOrientation was never called.
        assertEquals(0, AdCoCoManager.screenOrientation);
        // Joins the three setGameId values with slashes: channel xm, game id cjmntg and version
        // 1.0.0 give the expected string.
        assertEquals("xm/cjmntg/1.0.0", AdCoCoManager.channel + "/" + AdCoCoManager.gameId + "/" + AdCoCoManager.gameVersion);
        assertEquals("YOUR_COCO_APP_KEY", AdCoCoManager.cocoAppKey);
        MiAdCoCoFactory factory = (MiAdCoCoFactory) AdCoCoManager.factory;
        // The list keeps registration order, so this pins both which builders the factory
        // registers and their order.
        assertEquals("[SplashAdBuilder, BannerAdBuilder, InterstitialAdBuilder, VideoInterstitialAdBuilder, "
                + "TemplateAdBuilder, RewardVideoAdBuilder, FeedInterstitialAdBuilder, FeedBannerAdBuilder, "
                + "FeedBannerLitterAdBuilder, FeedSplashAdBuilder, FeedFalseExplosureBuilder, FeedCustomBanner, "
                + "FeedCustomSkipBanner]", names(factory.builders));
        assertEquals("[BannerDecorator, InterstitialOrEggDecorator]", names(factory.decorators));
        assertTrue(AdCoCoManager.appContextInterface instanceof MiAppContextInterface);
        assertNotNull(AdCoCoManager.rewardVideoCallBack);
        assertNotNull(AdCoCoManager.feedCallBack);
        assertNotNull(AdCoCoManager.interstitialCallBack);
        String date = "日期：" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        // Expects a log under tag coco- whose message is exactly the fixed prefix followed by
        // today's eight-digit yyyyMMdd date.
        assertTrue(ShadowLog.getLogsForTag("coco-").stream().anyMatch(log -> log.msg.equals(date)));
        // The game center starts once, without consent; the ad SDK waits for it.
        factory.platformInit();
        // The count covers the whole test's log, so 1 here includes the startup call as well as
        // the extra call above.
        assertEquals(1, count("miPlatform onMiSplashEnd"));
        assertEquals(0, count("begin initAd"));
    }

    @Test
    public void consentStartsTheAdSdkWhichAnswersLater()
    {
        MiAdCoCoFactory refused = (MiAdCoCoFactory) AdCoCoManager.factory;
        // A digits-only app id, which MiMoNewSdk accepts once its posted task runs.
        MiAdCoCoFactory factory = new MiAdCoCoFactory("2882303761517", "5571");
        AdCoCoManager.init(app, "key", factory);
        // Runs anything init queued on the main looper, so the next idle only delivers what
        // consent triggers.
        ShadowLooper.idleMainLooper();
        assertFalse(AdCoCoManager.isUserAgree(app));
        assertFalse(factory.platformOk());

        AdCoCoManager.setUserAgree(app, true);
        assertTrue(AdCoCoManager.isUserAgree(app));
        // Still false straight after consent: the ad SDK's answer is only a posted task until the
        // looper is idled.
        assertFalse(factory.platformOk());
        ShadowLooper.idleMainLooper();
        assertTrue(factory.platformOk());

        // The factory built at startup has an app id that MiMoNewSdk rejects; with consent now
        // stored, rerunning its platformInit reaches the ad SDK and logs one failure.
        refused.platformInit();
        ShadowLooper.idleMainLooper();
        assertFalse(refused.platformOk());
        assertEquals(1, count("miAd config init failed"));
    }

    @Test
    public void platformInitNeedsAppIdAndTheGameCenterAppKey()
    {
        // Drops the logs from startup so the counts below begin at zero.
        ShadowLog.clear();
        AdCoCoManager.init(app, "key", new MiAdCoCoFactory("2882303761517", ""));
        assertEquals(0, count("begin initAd"));
        AdCoCoManager.setUserAgree(app, true);
        // setUserAgree already ran platformInit on this factory, so two calls together give one
        // begin initAd log.
        AdCoCoManager.factory.platformInit();
        assertEquals(1, count("begin initAd"));

        AdCoCoManager.init(app, "key", new MiAdCoCoFactory("", "5571"));
        assertEquals(1, count("begin initAd"));
        // Neither factory in this test logs onMiSplashEnd: the first had an empty game center key
        // and this one an empty app id.
        assertEquals(0, count("miPlatform onMiSplashEnd"));
    }

    private static String names(List<?> list)
    {
        // Simple class names in list order, printed by List.toString as [A, B].
        return list.stream().map(o -> o.getClass().getSimpleName()).collect(Collectors.toList()).toString();
    }

    private static long count(String prefix)
    {
        // Counts only messages under tag MiAdCoCoFactory that start with the prefix, gathered
        // since the test began or the last ShadowLog.clear.
        return ShadowLog.getLogsForTag("MiAdCoCoFactory").stream().filter(log -> log.msg.startsWith(prefix)).count();
    }
}
