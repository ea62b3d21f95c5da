/*
 * Stores one temperature sample in the LiteOrm table temp_test, using the same six field names and
 * types as the temp_upload row so that a Gson round trip maps one onto the other field by field.
 * Gson matches by name, so renaming a field in either class silently leaves it at its default
 * after the copy, such as 0.0 for temperature or null for mac.
 */
package com.brimerio.jktc.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import java.io.Serializable;

/** Copy of a TempUploadDataItemBean (same field names, copied through Gson) kept for the rolling average. */
@Table("temp_test")
public class TempTestiItemBean implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private long id;
    /**
     * Kept as doubles, like the upload row, so values pass through the copy without narrowing.
     */
    private double temperature;
    private double voltage;
    private String gatherTime;
    private String mac;
    private long userId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public double getVoltage() {
        return voltage;
    }

    public void setVoltage(double voltage) {
        this.voltage = voltage;
    }

    public String getGatherTime() {
        return gatherTime;
    }

    public void setGatherTime(String gatherTime) {
        this.gatherTime = gatherTime;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
