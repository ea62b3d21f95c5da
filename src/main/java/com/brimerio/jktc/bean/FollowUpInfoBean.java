/*
 * Describes one follow-up record read back as a whole: a doctor object, a suggestion string, a
 * nullable id and a nested FollowUp holding body measurements, habit codes, text assessments and a
 * list of Drugs entries. FollowUp and Drugs are inner, not static, classes, so each instance is
 * tied to an outer FollowUpInfoBean and must be created through one. All state is plain fields
 * behind getters and setters with no validation, and the setters store the objects they receive
 * rather than copies.
 */
package com.brimerio.jktc.bean;

import java.io.Serializable;
import java.util.List;

public class FollowUpInfoBean implements Serializable {

    private DoctorBean docInfo;
    private FollowUp followUp;
    private String suggest;
    /**
     * A boxed Long, so the id can be null, unlike the primitive fields of FollowUp, which fall
     * back to 0 when never set.
     */
    private Long followId;

    public void setDocInfo(DoctorBean docInfo) {
        this.docInfo = docInfo;
    }

    public void setFollowUp(FollowUp followUp) {
        this.followUp = followUp;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setFollowId(Long followId) {
        this.followId = followId;
    }

    public DoctorBean getDocInfo() {
        return docInfo;
    }

    public FollowUp getFollowUp() {
        return followUp;
    }

    public String getSuggest() {
        return suggest;
    }

    public Long getFollowId() {
        return followId;
    }

    /**
     * Non-static inner class: every instance keeps a hidden reference to the FollowUpInfoBean that
     * created it, so serializing a FollowUp also writes that outer bean, and code outside needs
     * outer.new FollowUp() to build one.
     */
    public class FollowUp implements Serializable {

        private String medicationCompliance;
        private String recoveryOfLimbFunction;
        private String rehabilitationTherapy;
        private String beAccommodation;
        /**
         * Measurements are ints with no range check; a value never set reads as 0, the same as a
         * real zero.
         */
        private int height;
        private int weight;
        private int waistline;
        private int systolicPressure;
        private int diastolicPressure;
        /**
         * The only fractional value in FollowUp, kept as a double so decimals survive.
         */
        private double bloodGlucose;
        /**
         * Habit fields are plain int codes; the class attaches no meaning to any value.
         */
        private int smoke;
        private int drink;
        private int exerciseFrequency;
        private int movementTime;
        /**
         * Holds the list reference passed to setDrugs, not a copy, so later changes to that list
         * show through getDrugs.
         */
        private List<Drugs> drugs;
        private String rehabilitationEvaluation;

        public void setHeight(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getWeight() {
            return weight;
        }

        public void setWaistline(int waistline) {
            this.waistline = waistline;
        }

        public int getWaistline() {
            return waistline;
        }

        public void setSystolicPressure(int systolicPressure) {
            this.systolicPressure = systolicPressure;
        }

        public int getSystolicPressure() {
            return systolicPressure;
        }

        public void setDiastolicPressure(int diastolicPressure) {
            this.diastolicPressure = diastolicPressure;
        }

        public int getDiastolicPressure() {
            return diastolicPressure;
        }

        public void setBloodGlucose(double bloodGlucose) {
            this.bloodGlucose = bloodGlucose;
        }

        public double getBloodGlucose() {
            return bloodGlucose;
        }

        public void setSmoke(int smoke) {
            this.smoke = smoke;
        }

        public int getSmoke() {
            return smoke;
        }

        public void setDrink(int drink) {
            this.drink = drink;
        }

        public int getDrink() {
            return drink;
        }

        public void setExerciseFrequency(int exerciseFrequency) {
            this.exerciseFrequency = exerciseFrequency;
        }

        public int getExerciseFrequency() {
            return exerciseFrequency;
        }

        public void setMovementTime(int movementTime) {
            this.movementTime = movementTime;
        }

        public int getMovementTime() {
            return movementTime;
        }

        public void setDrugs(List<Drugs> drugs) {
            this.drugs = drugs;
        }

        public List<Drugs> getDrugs() {
            return drugs;
        }

        public void setMedicationCompliance(String medicationCompliance) {
            this.medicationCompliance = medicationCompliance;
        }

        public String getMedicationCompliance() {
            return medicationCompliance;
        }

        public void setRecoveryOfLimbFunction(String recoveryOfLimbFunction) {
            this.recoveryOfLimbFunction = recoveryOfLimbFunction;
        }

        public String getRecoveryOfLimbFunction() {
            return recoveryOfLimbFunction;
        }

        public void setBeAccommodation(String beAccommodation) {
            this.beAccommodation = beAccommodation;
        }

        public String getBeAccommodation() {
            return beAccommodation;
        }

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

    /**
     * Also non-static and Serializable, so each Drugs entry is bound to an outer FollowUpInfoBean
     * in the same way as FollowUp.
     */
    public class Drugs implements Serializable {

        private String drugNames;
        /**
         * Int count with no lower bound; zero is both the default and a storable value.
         */
        private int times;

        public void setDrugNames(String drugNames) {
            this.drugNames = drugNames;
        }

        public String getDrugNames() {
            return drugNames;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public int getTimes() {
            return times;
        }
    }
}
