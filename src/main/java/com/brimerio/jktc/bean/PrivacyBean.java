/*
 * Keeps the privacy prompt's two flags as one LiteOrm row of the privacy table. Both flags are
 * false on a new bean, so a freshly created row reads as neither confirmed nor agreed until the
 * setters are called.
 */
package com.brimerio.jktc.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/** Privacy prompt state, stored with LiteOrm: status = prompt confirmed, checkAgree = agreement ticked. */
@Table("privacy")
public class PrivacyBean {
    /**
     * AUTO_INCREMENT lets LiteOrm fill in the key on insert, so the id stays 0 until the bean is
     * first saved.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private long id;
    private boolean status;
    private boolean checkAgree;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isCheckAgree() {
        return checkAgree;
    }

    public void setCheckAgree(boolean checkAgree) {
        this.checkAgree = checkAgree;
    }
}
