/*
 * Row class that LiteOrm maps to its table through the annotations, holding an address text and a
 * latitude and longitude as doubles.
 */
package com.brimerio.jktc.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/** Last located address, stored with LiteOrm under the id the app assigns (1). */
@Table("location")
public class LocationBean {
    /**
     * With AssignType.BY_MYSELF, LiteOrm does not generate the key, so the caller must set id
     * before saving; if setId is never called, the row is saved under id 0.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private int id;
    private String address;
    /**
     * lat and lng default to 0.0, which is a valid coordinate pair, so the coordinates alone
     * cannot show that no location was set.
     */
    private double lat;
    private double lng;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
