/*
 * Declares no members; AdCoCoManager only stores an instance as its reward video callback.
 */
package com.valnetec.ad;

public class JsRewardVideoCallBack
{
}
