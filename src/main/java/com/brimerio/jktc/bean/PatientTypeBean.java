/*
 * Carries a single string, dataValues, with a plain getter and setter and no checks.
 */
package com.brimerio.jktc.bean;

public class PatientTypeBean {
    private String dataValues;

    public String getDataValues() {
        return dataValues;
    }

    public void setDataValues(String dataValues) {
        this.dataValues = dataValues;
    }
}
