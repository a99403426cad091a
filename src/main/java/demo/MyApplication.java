/*
 * On application start, sets the screen orientation and game identifiers on AdCoCoManager, then
 * initializes it with a factory built from the app credentials. Afterwards it registers the
 * reward-video, feed and interstitial callbacks.
 */
package demo;

import android.app.Application;
import android.util.Log;

import com.valnetec.ad.JsFeedCallBack;
import com.valnetec.ad.JsInterstitialCallBack;
import com.valnetec.ad.JsRewardVideoCallBack;
import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.mi.MiAdCoCoFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        AdCoCoManager.setScreenOrientation(0);
        AdCoCoManager.setGameId("xm", "cjmntg", "1.0.0");

        String appKey = "YOUR_MI_APP_KEY";
        String appId = "YOUR_MI_APP_ID";
        Log.d("coco-", "java.MyApplication onCreate:" + appId + "," + appKey);
        // Constructing the factory only stores and logs the ids; the SDKs start later, in the
        // factory's platformInit.
        AdCoCoManager.init(this,"YOUR_COCO_APP_KEY",new MiAdCoCoFactory(appId,appKey) );
        AdCoCoManager.registerRewardVideoCallBack(new JsRewardVideoCallBack());
        AdCoCoManager.registerFeedCallBack(new JsFeedCallBack());
        AdCoCoManager.registerInterstitialCallBack(new JsInterstitialCallBack());

        // Logs today's date as eight digits: year, then month, then day.
        Date date =new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Log.d("coco-","日期："+simpleDateFormat.format(date));

    }
}
