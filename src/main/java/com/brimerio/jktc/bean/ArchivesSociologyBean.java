/*
 * Holds six social profile fields (marriage, profession, trade, living, income and education), all
 * as strings.
 */
package com.brimerio.jktc.bean;

public class ArchivesSociologyBean {
    /**
     * Each field stays null until its setter runs; no default text is given.
     */
    private String marriage;
    private String profession;
    private String trade;
    private String living;
    /**
     * income is text, not a number, so any arithmetic on it needs parsing first.
     */
    private String income;
    private String education;

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getLiving() {
        return living;
    }

    public void setLiving(String living) {
        this.living = living;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }
}
