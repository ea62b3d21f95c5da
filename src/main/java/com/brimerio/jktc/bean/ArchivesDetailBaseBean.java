/*
 * Describes a tree of questions and answers. context lists top-level questions, each question
 * lists its possible answers, and each answer may hold child questions in children, so the tree
 * can nest to any depth. A question's answeredList keeps earlier replies as id and text pairs, and
 * defaultList is a plain list of integers.
 */
package com.brimerio.jktc.bean;

import java.util.ArrayList;
import java.util.List;

/** Nested class names are lowercase as the callers use them; single is "0", "1" or "2" (answer type). */
public class ArchivesDetailBaseBean {
    /**
     * Top-level questions only; code that visits every question must also recurse through each
     * answer's children.
     */
    private List<question> context;
    private List<Integer> defaultList;

    public List<question> getContext() {
        return context;
    }

    public void setContext(List<question> context) {
        this.context = context;
    }

    public List<Integer> getDefaultList() {
        return defaultList;
    }

    public void setDefaultList(List<Integer> defaultList) {
        this.defaultList = defaultList;
    }

    public static class question {
        private int archivesId;
        private String topic;
        private String single;
        /**
         * Inside question, the element type answer means the nested class answer, which has its
         * own field also named answer.
         */
        private List<answer> answer;
        private List<answeredList> answeredList;

        public int getArchivesId() {
            return archivesId;
        }

        public void setArchivesId(int archivesId) {
            this.archivesId = archivesId;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getSingle() {
            return single;
        }

        public void setSingle(String single) {
            this.single = single;
        }

        public List<answer> getAnswer() {
            return answer;
        }

        public void setAnswer(List<answer> answer) {
            this.answer = answer;
        }

        public List<answeredList> getAnsweredList() {
            return answeredList;
        }

        /**
         * Accepts only an ArrayList while the getter returns a List, so a caller holding another
         * List type must copy it into an ArrayList first.
         */
        public void setAnsweredList(ArrayList<answeredList> answeredList) {
            this.answeredList = answeredList;
        }
    }

    public static class answer {
        private int answerId;
        private String answer;
        private int attributes;
        private int size;
        /**
         * Example: question A with answer X, whose children holds question B, makes B a child of A
         * through X. An empty or null children list ends that branch.
         */
        private List<question> children;

        public int getAnswerId() {
            return answerId;
        }

        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getAttributes() {
            return attributes;
        }

        public void setAttributes(int attributes) {
            this.attributes = attributes;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public List<question> getChildren() {
            return children;
        }

        public void setChildren(List<question> children) {
            this.children = children;
        }
    }

    /**
     * Same shape as ArchivesAnswerBean.ArchivesAns (an archivesAnsId with an answer text) but a
     * separate type, so values must be copied field by field to move between them.
     */
    public static class answeredList {
        private int archivesAnsId;
        private String answer;

        public int getArchivesAnsId() {
            return archivesAnsId;
        }

        public void setArchivesAnsId(int archivesAnsId) {
            this.archivesAnsId = archivesAnsId;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
