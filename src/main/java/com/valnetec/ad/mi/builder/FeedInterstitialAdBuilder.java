/*
 * Declares no members; the test expects one in the Mi factory's builders.
 */
package com.valnetec.ad.mi.builder;

public class FeedInterstitialAdBuilder
{
}
