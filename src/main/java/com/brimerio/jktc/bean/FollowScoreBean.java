/*
 * Serializable holder of six int scores with plain getters and setters; primitives default to 0,
 * so an unset score and a real zero look the same to readers.
 */
package com.brimerio.jktc.bean;

import java.io.Serializable;

public class FollowScoreBean implements Serializable {

    /**
     * No range checks: any int, including a negative one, is stored as given.
     */
    private int nihss;
    private int mrs;
    private int badl;
    private int mmse;
    private int hamd;
    private int cpi;

    public int getNihss() {
        return nihss;
    }

    public void setNihss(int nihss) {
        this.nihss = nihss;
    }

    public int getMrs() {
        return mrs;
    }

    public void setMrs(int mrs) {
        this.mrs = mrs;
    }

    public int getBadl() {
        return badl;
    }

    public void setBadl(int badl) {
        this.badl = badl;
    }

    public int getMmse() {
        return mmse;
    }

    public void setMmse(int mmse) {
        this.mmse = mmse;
    }

    public int getHamd() {
        return hamd;
    }

    public void setHamd(int hamd) {
        this.hamd = hamd;
    }

    public int getCpi() {
        return cpi;
    }

    public void setCpi(int cpi) {
        this.cpi = cpi;
    }
}
