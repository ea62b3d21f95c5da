/*
 * Holds a name and a tenant logo string, both null until set.
 */
package com.brimerio.jktc.bean;

public class CompanySpaceBean {
    private String name;
    private String tenantLogo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTenantLogo() {
        return tenantLogo;
    }

    public void setTenantLogo(String tenantLogo) {
        this.tenantLogo = tenantLogo;
    }
}
