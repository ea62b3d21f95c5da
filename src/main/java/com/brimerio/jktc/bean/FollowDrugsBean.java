/*
 * Carries five medication categories, each as three parallel strings: the drug, its usage and a
 * missed value, all stored and returned verbatim. It implements Serializable so a filled instance
 * can be written whole where Java serialization is used. Every field is a String, so no parsing or
 * validation happens here, and callers must agree on the text format of each field.
 */
package com.brimerio.jktc.bean;

import java.io.Serializable;

/**
 * Only String fields, which are themselves serializable, so default Java serialization covers the
 * whole object without custom hooks.
 */
public class FollowDrugsBean implements Serializable {

    /**
     * First of five triples that share one naming pattern: base name, base plus Usage, base plus
     * Missed; a new category should add all three fields with matching accessors to keep the
     * layout uniform.
     */
    private String hypotensor;
    private String hypotensorUsage;
    private String hypotensorMissed;
    private String hypoglycemic;
    private String hypoglycemicUsage;
    private String hypoglycemicMissed;
    /**
     * Each triple is independent: setting one field never touches its siblings, so a caller may
     * fill the drug name and leave usage or missed null.
     */
    private String antiplatelet;
    private String antiplateletUsage;
    private String antiplateletMissed;
    private String bloodlipids;
    private String bloodlipidsUsage;
    private String bloodlipidsMissed;
    /**
     * Last triple; like the others its fields stay null until a setter runs.
     */
    private String antifreezing;
    private String antifreezingUsage;
    private String antifreezingMissed;

    public String getHypotensor() {
        return hypotensor;
    }

    public void setHypotensor(String hypotensor) {
        this.hypotensor = hypotensor;
    }

    public String getHypotensorUsage() {
        return hypotensorUsage;
    }

    public void setHypotensorUsage(String hypotensorUsage) {
        this.hypotensorUsage = hypotensorUsage;
    }

    public String getHypotensorMissed() {
        return hypotensorMissed;
    }

    public void setHypotensorMissed(String hypotensorMissed) {
        this.hypotensorMissed = hypotensorMissed;
    }

    public String getHypoglycemic() {
        return hypoglycemic;
    }

    public void setHypoglycemic(String hypoglycemic) {
        this.hypoglycemic = hypoglycemic;
    }

    public String getHypoglycemicUsage() {
        return hypoglycemicUsage;
    }

    public void setHypoglycemicUsage(String hypoglycemicUsage) {
        this.hypoglycemicUsage = hypoglycemicUsage;
    }

    public String getHypoglycemicMissed() {
        return hypoglycemicMissed;
    }

    public void setHypoglycemicMissed(String hypoglycemicMissed) {
        this.hypoglycemicMissed = hypoglycemicMissed;
    }

    public String getAntiplatelet() {
        return antiplatelet;
    }

    public void setAntiplatelet(String antiplatelet) {
        this.antiplatelet = antiplatelet;
    }

    public String getAntiplateletUsage() {
        return antiplateletUsage;
    }

    public void setAntiplateletUsage(String antiplateletUsage) {
        this.antiplateletUsage = antiplateletUsage;
    }

    public String getAntiplateletMissed() {
        return antiplateletMissed;
    }

    public void setAntiplateletMissed(String antiplateletMissed) {
        this.antiplateletMissed = antiplateletMissed;
    }

    public String getBloodlipids() {
        return bloodlipids;
    }

    public void setBloodlipids(String bloodlipids) {
        this.bloodlipids = bloodlipids;
    }

    public String getBloodlipidsUsage() {
        return bloodlipidsUsage;
    }

    public void setBloodlipidsUsage(String bloodlipidsUsage) {
        this.bloodlipidsUsage = bloodlipidsUsage;
    }

    public String getBloodlipidsMissed() {
        return bloodlipidsMissed;
    }

    public void setBloodlipidsMissed(String bloodlipidsMissed) {
        this.bloodlipidsMissed = bloodlipidsMissed;
    }

    public String getAntifreezing() {
        return antifreezing;
    }

    public void setAntifreezing(String antifreezing) {
        this.antifreezing = antifreezing;
    }

    public String getAntifreezingUsage() {
        return antifreezingUsage;
    }

    public void setAntifreezingUsage(String antifreezingUsage) {
        this.antifreezingUsage = antifreezingUsage;
    }

    public String getAntifreezingMissed() {
        return antifreezingMissed;
    }

    public void setAntifreezingMissed(String antifreezingMissed) {
        this.antifreezingMissed = antifreezingMissed;
    }
}
