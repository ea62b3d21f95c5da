/*
 * Serializable holder of a nullable doctor id, six free-text strings and a list of picture
 * strings, each set and read through plain accessors with no validation.
 */
package com.brimerio.jktc.bean;

import java.io.Serializable;
import java.util.List;

public class PatientConfirmBean implements Serializable {
    /**
     * Long rather than long, so the id stays null until setDoctorId runs.
     */
    private Long doctorId;
    /**
     * Every text field is a String passed through untouched; any encoding of choices inside them
     * is up to callers.
     */
    private String strokeType;
    private String strokeSite;
    private String currentSymptoms;
    private String complication;
    private String newStroke;
    private String medicalHistory;
    /**
     * setPicture stores the list reference it is given, so later edits to that list show through
     * getPicture; null until set.
     */
    private List<String> picture;

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setStrokeType(String strokeType) {
        this.strokeType = strokeType;
    }

    public void setStrokeSite(String strokeSite) {
        this.strokeSite = strokeSite;
    }

    public void setCurrentSymptoms(String currentSymptoms) {
        this.currentSymptoms = currentSymptoms;
    }

    public void setComplication(String complication) {
        this.complication = complication;
    }

    public void setNewStroke(String newStroke) {
        this.newStroke = newStroke;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    public void setPicture(List<String> picture) {
        this.picture = picture;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public String getStrokeType() {
        return strokeType;
    }

    public String getStrokeSite() {
        return strokeSite;
    }

    public String getCurrentSymptoms() {
        return currentSymptoms;
    }

    public String getComplication() {
        return complication;
    }

    public String getNewStroke() {
        return newStroke;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public List<String> getPicture() {
        return picture;
    }
}
