/*
 * Mutable record for one recommended item: an id, a category name, a name, a logo, a description
 * and a resource string, each stored and returned unchanged by its accessor pair.
 */
package com.brimerio.jktc.bean;

public class RecommendItemBean {

    /**
     * The id is kept as a String and never parsed as a number.
     */
    private String questionId;
    private String categoryName;
    private String quesName;
    private String logo;
    private String queDesc;
    /**
     * Null until setQueResource runs; nothing here checks its format.
     */
    private String queResource;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getQuesName() {
        return quesName;
    }

    public void setQuesName(String quesName) {
        this.quesName = quesName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getQueDesc() {
        return queDesc;
    }

    public void setQueDesc(String queDesc) {
        this.queDesc = queDesc;
    }

    public String getQueResource() {
        return queResource;
    }

    public void setQueResource(String queResource) {
        this.queResource = queResource;
    }
}
