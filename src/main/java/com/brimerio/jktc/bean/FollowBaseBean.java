/*
 * Mutable holder for one follow-up submission: a numeric follow id, seven text fields, and four
 * nested beans for health targets, blood test, drugs and score. Each getter returns exactly what
 * its setter last stored, with no copying, checking or conversion, so nested beans are shared by
 * reference with whoever set them. Fields that were never set keep Java defaults: followId is 0,
 * and every String and nested bean is null, so readers must null-check them.
 */
package com.brimerio.jktc.bean;

/** Request of POST patientfollow/follow (V2). */
public class FollowBaseBean {
    /**
     * A long, so ids beyond the int range fit; it stays 0 until setFollowId is called, and nothing
     * here rejects 0 or negative values.
     */
    private long followId;
    private String special;
    /**
     * The underscore is part of the bean property name that the accessors define
     * (getCt_direction), so renaming the field or its accessors to camelCase changes that name.
     */
    private String ct_direction;
    private String ct_place;
    private String complication;
    private String paralysis;
    private String education;
    private String other;
    /**
     * These four nested types are the same ones the detail response bean uses, so an instance can
     * be handed from one to the other without conversion.
     */
    private FollowHealthTargetBean healthTarget;
    private FollowOrdinaryBloodTestBean bloodTest;
    private FollowDrugsBean drugs;
    private FollowScoreBean score;

    public long getFollowId() {
        return followId;
    }

    public void setFollowId(long followId) {
        this.followId = followId;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getCt_direction() {
        return ct_direction;
    }

    public void setCt_direction(String ct_direction) {
        this.ct_direction = ct_direction;
    }

    public String getCt_place() {
        return ct_place;
    }

    public void setCt_place(String ct_place) {
        this.ct_place = ct_place;
    }

    public String getComplication() {
        return complication;
    }

    public void setComplication(String complication) {
        this.complication = complication;
    }

    public String getParalysis() {
        return paralysis;
    }

    public void setParalysis(String paralysis) {
        this.paralysis = paralysis;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public FollowHealthTargetBean getHealthTarget() {
        return healthTarget;
    }

    public void setHealthTarget(FollowHealthTargetBean healthTarget) {
        this.healthTarget = healthTarget;
    }

    public FollowOrdinaryBloodTestBean getBloodTest() {
        return bloodTest;
    }

    public void setBloodTest(FollowOrdinaryBloodTestBean bloodTest) {
        this.bloodTest = bloodTest;
    }

    public FollowDrugsBean getDrugs() {
        return drugs;
    }

    public void setDrugs(FollowDrugsBean drugs) {
        this.drugs = drugs;
    }

    public FollowScoreBean getScore() {
        return score;
    }

    public void setScore(FollowScoreBean score) {
        this.score = score;
    }
}
