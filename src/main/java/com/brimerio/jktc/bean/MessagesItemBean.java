/*
 * Mutable record for one entry in a message list, carrying two long identifiers, text fields for
 * title, digest, link, cover and send date, a relation id string and three int flags or states.
 * Each getter and setter pair stores and returns its value unchanged; nothing here parses the date
 * string or checks that the flags agree with the strings, such as a cover value being present when
 * the cover flag is set.
 */
package com.brimerio.jktc.bean;

public class MessagesItemBean {

    /**
     * Two separate long ids: messageId and userMessageId are set independently, and the class
     * never links them.
     */
    private long messageId;
    private String messageTitle;
    private String messageDigest;
    private String messageLink;
    /**
     * beOutLink, hasCover and messageState are plain ints with no range enforced here; unset they
     * read 0.
     */
    private int beOutLink;
    private String messageCover;
    private String messageSendDate;
    private int hasCover;
    private long userMessageId;
    private int messageState;
    private String relationId;

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageDigest() {
        return messageDigest;
    }

    public void setMessageDigest(String messageDigest) {
        this.messageDigest = messageDigest;
    }

    public String getMessageLink() {
        return messageLink;
    }

    public void setMessageLink(String messageLink) {
        this.messageLink = messageLink;
    }

    public int getBeOutLink() {
        return beOutLink;
    }

    public void setBeOutLink(int beOutLink) {
        this.beOutLink = beOutLink;
    }

    public String getMessageCover() {
        return messageCover;
    }

    public void setMessageCover(String messageCover) {
        this.messageCover = messageCover;
    }

    public String getMessageSendDate() {
        return messageSendDate;
    }

    public void setMessageSendDate(String messageSendDate) {
        this.messageSendDate = messageSendDate;
    }

    public int getHasCover() {
        return hasCover;
    }

    public void setHasCover(int hasCover) {
        this.hasCover = hasCover;
    }

    public long getUserMessageId() {
        return userMessageId;
    }

    public void setUserMessageId(long userMessageId) {
        this.userMessageId = userMessageId;
    }

    public int getMessageState() {
        return messageState;
    }

    public void setMessageState(int messageState) {
        this.messageState = messageState;
    }
}
