/*
 * Declares no members; AdCoCoManager only stores an instance as its interstitial callback.
 */
package com.valnetec.ad;

public class JsInterstitialCallBack
{
}
