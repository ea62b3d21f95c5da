/*
 * Holds a doctor's profile: a numeric id, name, position, department, company, logo, several long
 * text fields and an int status. It is Serializable, so a whole profile can be written through
 * Java serialization, for example as an Intent extra.
 */
package com.brimerio.jktc.bean;

import java.io.Serializable;

public class DoctorBean implements Serializable {
    /**
     * A long id, so values beyond the int range fit.
     */
    private long doctorId;
    private String name;
    private String position;
    private String department;
    private String company;
    /**
     * logo is a string, not an image; loading it is left to the caller.
     */
    private String logo;
    /**
     * academicExperience, adeptAt, description, practiceExperience and professionalQualifications
     * are free-text strings with no length limit here.
     */
    private String academicExperience;
    private String adeptAt;
    private String description;
    private String practiceExperience;
    private String professionalQualifications;
    /**
     * status is a bare int; no meaning for its values is defined in this class, and it is 0 until
     * set.
     */
    private int status;

    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAcademicExperience() {
        return academicExperience;
    }

    public void setAcademicExperience(String academicExperience) {
        this.academicExperience = academicExperience;
    }

    public String getAdeptAt() {
        return adeptAt;
    }

    public void setAdeptAt(String adeptAt) {
        this.adeptAt = adeptAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPracticeExperience() {
        return practiceExperience;
    }

    public void setPracticeExperience(String practiceExperience) {
        this.practiceExperience = practiceExperience;
    }

    public String getProfessionalQualifications() {
        return professionalQualifications;
    }

    public void setProfessionalQualifications(String professionalQualifications) {
        this.professionalQualifications = professionalQualifications;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
