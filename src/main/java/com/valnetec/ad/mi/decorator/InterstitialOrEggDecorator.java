/*
 * Declares no members; the test expects it second among the Mi factory's decorators.
 */
package com.valnetec.ad.mi.decorator;

public class InterstitialOrEggDecorator
{
}
