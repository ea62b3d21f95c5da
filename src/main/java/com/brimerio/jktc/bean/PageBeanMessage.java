/*
 * One page of messages: a hasNext flag plus a list of MessagesBean entries, each with an id,
 * title, digest, link, send date, cover flag, cover and state. Unlike the other page beans here,
 * it has no pageIndex, so callers must track which page they asked for.
 */
package com.brimerio.jktc.bean;

import java.util.List;

public class PageBeanMessage {
    private boolean hasNext;
    private List<MessagesBean> messages;

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public void setMessages(List<MessagesBean> messages) {
        this.messages = messages;
    }

    public static class MessagesBean {
        /**
         * A long, so ids beyond the int range fit; it defaults to 0 when not set.
         */
        private long relationId;
        private String messageTitle;
        private String messageDigest;
        /**
         * Stored unchecked; nothing here validates the link or the send date format.
         */
        private String messageLink;
        private String messageSendDate;
        /**
         * An int rather than a boolean, set independently of messageCover, so messageCover can be
         * non-null while hasCover is 0, or the other way round. This class does not reconcile the
         * two.
         */
        private int hasCover;
        private String messageCover;
        /**
         * Defaults to 0, and this class gives no meaning to particular state values.
         */
        private int messageState;

        public long getRelationId() {
            return relationId;
        }

        public void setRelationId(long relationId) {
            this.relationId = relationId;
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

        public String getMessageCover() {
            return messageCover;
        }

        public void setMessageCover(String messageCover) {
            this.messageCover = messageCover;
        }

        public int getMessageState() {
            return messageState;
        }

        public void setMessageState(int messageState) {
            this.messageState = messageState;
        }
    }
}
