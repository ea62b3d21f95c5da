/*
 * Holds a service phone number and an email address as plain strings, each null until set.
 */
package com.brimerio.jktc.bean;

public class AboutWeBean {
    private String serviceTel;
    private String email;

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
