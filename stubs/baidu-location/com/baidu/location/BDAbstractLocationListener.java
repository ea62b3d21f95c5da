// Stand-in for Baidu Location SDK's BDAbstractLocationListener (vendor AAR, not served; not rebuilt).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
