/*
 * Holds a single boolean status flag, which stays false until setStatus(true) is called.
 */
package com.brimerio.jktc.bean;

public class HHActiveProductBean {
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
