/*
 * Holds an unread message count as an int, which is 0 until set.
 */
package com.brimerio.jktc.bean;

public class UnReadMsgCountBean {
    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
