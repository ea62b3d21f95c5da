/*
 * Describes one self-test questionnaire entry for display through four plain strings: a code, a
 * name, a description and a logo. Nothing is validated or defaulted, so any of them may be null.
 */
package com.brimerio.jktc.bean;

public class SelfTestReportsItemBean {
    private String quesCode;

    public String getQuesCode() {
        return quesCode;
    }

    public void setQuesCode(String quesCode) {
        this.quesCode = quesCode;
    }

    private String quesName;
    private String quesDesc;
    private String logo;

    public String getQuesName() {
        return quesName;
    }

    public void setQuesName(String quesName) {
        this.quesName = quesName;
    }

    public String getQuesDesc() {
        return quesDesc;
    }

    public void setQuesDesc(String quesDesc) {
        this.quesDesc = quesDesc;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
