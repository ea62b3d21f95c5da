/*
 * Wraps a Baidu LocationClient. The constructor creates the client and applies the options before
 * any start. startLocaiton (re)starts the client and registers one internal listener. That
 * listener writes each fix that has a city into static fields shared by all instances, then saves
 * it as a LocationBean with id 1 through LiteOrmDBUtil. refreshLocation requests a single extra
 * fix, and stopLocation stops the client.
 */
package com.brimerio.jktc.utils;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.brimerio.biz.common.utils.LiteOrmDBUtil;
import com.brimerio.jktc.bean.LocationBean;

/**
 * 百度定位的工具类
 */




public class MapLocationUtil {
    public static final int MAPLOCAL_SUCCESS = 0x000B;// 定位成功
    public static final int MAPLOCAL_FAILURE = 0x0016;// 定位失败
    public static final int MAPLOCAL_SEARCH_OK = 0x0021;// 搜索成功
    public static final int MAPLOCAL_SEARCH_FAILURE = 0x002C;// 搜索失败


    private LocationClientOption option;
    /**
     * The internal listener registered last, kept so that a restart can unregister it before
     * registering a new one.
     */
    BDAbstractLocationListener abstractLocationListener;
    protected LocationClient locationClient = null;
    //定位模式
    protected LocationMode tempMode = LocationMode.Device_Sensors;
    /**
     * Static, so any instance's callback overwrites the values every caller reads.
     */
    public static String area;
    public static String city;
    //定位成功，可以获取到经纬度
    public static double lat = -1;
    /**
     * Latitude and longitude stay -1 until a fix with a city arrives.
     */
    public static double lng = -1;
    /**
     * Built as city and district joined by "-".
     */
    public static String address = "";

    public void getInstance() {
    }

    public MapLocationUtil(Context mContext) {
        locationClient = new LocationClient(mContext);
        initLocationOption();
    }

    /**
     * 注册定位监听
     */
    public void setLocationListener(BDAbstractLocationListener listener) {
        if (locationClient == null) {
            return;
        }
        // Caller listeners are not tracked, so startLocaiton neither replaces nor unregisters
        // them.
        locationClient.registerLocationListener(listener);
    }

    //开启定位
    public void startLocaiton() {
        if (locationClient != null) {
            // A running client is stopped first, so every call begins a fresh start.
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
            locationClient.start();

            // Removing the earlier internal listener keeps repeated starts from stacking
            // callbacks.
            if (abstractLocationListener != null) {
                locationClient.unRegisterLocationListener(abstractLocationListener);
            }
            locationClient.registerLocationListener(abstractLocationListener = new BDAbstractLocationListener() {


                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Fixes without a city are ignored and the previous static values are kept.
                    if (bdLocation==null||bdLocation.getCity()==null){
                        return;
                    }
                    city = bdLocation.getCity();
                    area = bdLocation.getDistrict();
                    lat = bdLocation.getLatitude();
                    lng = bdLocation.getLongitude();
                    // A null district concatenates as "null", for example "X-null".
                    address = city + "-" + area;

                    LocationBean locationBean = new LocationBean();
                    // Every saved record uses the fixed id 1.
                    locationBean.setId(1);
                    locationBean.setAddress(address);
                    locationBean.setLat(lat);
                    locationBean.setLng(lng);
                    LiteOrmDBUtil.insert(locationBean);

                }
            });
        }
    }

    private void initLocationOption() {
        option = new LocationClientOption();
        //设置定位模式为高精度
        option.setLocationMode(LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型
        //bd09ll：百度经纬度坐标；
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(30000);
        //需要地址信息
        option.setIsNeedAddress(true);
        //使用gps
        option.setOpenGps(true);

        // Options take effect once handed to the client; the constructor does this before any
        // start.
        locationClient.setLocOption(option);
    }


    /**
     * 手动刷新地址，比如说当用户不动时，不会触发监听
     */
    public void refreshLocation() {
        if (locationClient != null) {
            Log.e("tag","==请求了位置=");
            locationClient.requestLocation();
        }
    }


    //停止定位
    public void stopLocation() {
        // Registered listeners and the last static location values remain after stopping.
        if (locationClient != null) {
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
        }
    }

}
