// Stand-in for the Xiaomi game center's app info; the stand-in game center reads none of it.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo
{
    /**
     * Empty here; the real setter stores the id.
     */
    public void setAppId(String appId)
    {
    }

    public void setAppKey(String appKey)
    {
    }
}
