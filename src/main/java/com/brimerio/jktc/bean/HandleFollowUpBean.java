/*
 * Collects the values of one follow-up keyed by a follow id: body measurements, blood glucose,
 * four optional habit answers, text assessments and a list of Drugs entries. It mirrors the
 * FollowUp shape of FollowUpInfoBean field for field, but the habit fields are boxed Integers, and
 * Drugs is a static nested class, so entries can be built without an outer instance. Every setter
 * stores its argument as given and each getter returns it unchanged.
 */
package com.brimerio.jktc.bean;

import java.io.Serializable;
import java.util.List;

public class HandleFollowUpBean implements Serializable{

    /**
     * Boxed, so null means no id was set; the primitive measurements after it read 0 when unset.
     */
    private Long followId;
    private int height;
    private int weight;
    private int waistline;
    private int systolicPressure;
    private int diastolicPressure;
    /**
     * A double so fractional readings keep their decimals; defaults to 0.0.
     */
    private double bloodGlucose;
    /**
     * These four are Integer, not int, so they can stay null and a caller can tell an unanswered
     * field from an explicit 0; unboxing a null one into an int throws NullPointerException.
     */
    private Integer smoke;
    private Integer drink;
    private Integer exerciseFrequency;
    private Integer movementTime;
    private String medicationCompliance;
    private String recoveryOfLimbFunction;
    private String beAccommodation;
    /**
     * setDrugs keeps the caller's list reference without copying, so edits to that list after the
     * call change what getDrugs returns.
     */
    private List<Drugs> drugs;
    private String rehabilitationTherapy;
    private String rehabilitationEvaluation;

    public void setFollowId(Long followId) {
        this.followId = followId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setWaistline(int waistline) {
        this.waistline = waistline;
    }

    public void setSystolicPressure(int systolicPressure) {
        this.systolicPressure = systolicPressure;
    }

    public void setDiastolicPressure(int diastolicPressure) {
        this.diastolicPressure = diastolicPressure;
    }

    public void setBloodGlucose(double bloodGlucose) {
        this.bloodGlucose = bloodGlucose;
    }

    public void setSmoke(Integer smoke) {
        this.smoke = smoke;
    }

    public void setDrink(Integer drink) {
        this.drink = drink;
    }

    public void setExerciseFrequency(Integer exerciseFrequency) {
        this.exerciseFrequency = exerciseFrequency;
    }

    public void setMovementTime(Integer movementTime) {
        this.movementTime = movementTime;
    }

    public void setMedicationCompliance(String medicationCompliance) {
        this.medicationCompliance = medicationCompliance;
    }

    public void setRecoveryOfLimbFunction(String recoveryOfLimbFunction) {
        this.recoveryOfLimbFunction = recoveryOfLimbFunction;
    }

    public void setBeAccommodation(String beAccommodation) {
        this.beAccommodation = beAccommodation;
    }

    public void setDrugs(List<Drugs> drugs) {
        this.drugs = drugs;
    }

    public Long getFollowId() {
        return followId;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getWaistline() {
        return waistline;
    }

    public int getSystolicPressure() {
        return systolicPressure;
    }

    public int getDiastolicPressure() {
        return diastolicPressure;
    }

    public double getBloodGlucose() {
        return bloodGlucose;
    }

    public Integer getSmoke() {
        return smoke;
    }

    public Integer getDrink() {
        return drink;
    }

    public Integer getExerciseFrequency() {
        return exerciseFrequency;
    }

    public Integer getMovementTime() {
        return movementTime;
    }

    public String getMedicationCompliance() {
        return medicationCompliance;
    }

    public String getRecoveryOfLimbFunction() {
        return recoveryOfLimbFunction;
    }

    public String getBeAccommodation() {
        return beAccommodation;
    }

    public List<Drugs> getDrugs() {
        return drugs;
    }

    /**
     * Static nested, unlike FollowUpInfoBean.Drugs, so new HandleFollowUpBean.Drugs() works on its
     * own and serializing an entry writes only its two fields.
     */
    public static class Drugs implements Serializable {

        private String drugNames;
        private int times;

        public void setDrugNames(String drugNames) {
            this.drugNames = drugNames;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public String getDrugNames() {
            return drugNames;
        }

        public int getTimes() {
            return times;
        }
    }

    /**
     * Accessors for the last two text fields sit after the nested class; their placement has no
     * effect on behaviour.
     */
    public void setRehabilitationTherapy(String rehabilitationTherapy) {
        this.rehabilitationTherapy = rehabilitationTherapy;
    }

    public String getRehabilitationTherapy() {
        return rehabilitationTherapy;
    }

    public void setRehabilitationEvaluation(String rehabilitationEvaluation) {
        this.rehabilitationEvaluation = rehabilitationEvaluation;
    }

    public String getRehabilitationEvaluation() {
        return rehabilitationEvaluation;
    }
}
