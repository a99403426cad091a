/*
 * Empty interface; init stores the factory's chosen implementation as appContextInterface.
 */
package com.valnetec.ad.core.context;

public interface AdAppContextInterface
{
}
