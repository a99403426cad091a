/*
 * Declares no members; AdCoCoManager only stores an instance as its feed callback.
 */
package com.valnetec.ad;

public class JsFeedCallBack
{
}
