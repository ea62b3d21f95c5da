/*
 * Carries answers grouped in two levels. The top object has an id and a list of Archives; each
 * Archives names one archivesId and lists its ArchivesAns entries, and each entry pairs an
 * archivesAnsId with the answer text.
 */
package com.brimerio.jktc.bean;

import java.util.List;

/** Request body of POST archives (and, as its Archives list, of POST user/guide). */
public class ArchivesAnswerBean {
    private int id;
    /**
     * Null until set; nothing here creates an empty list.
     */
    private List<Archives> archivesList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Archives> getArchivesList() {
        return archivesList;
    }

    public void setArchivesList(List<Archives> archivesList) {
        this.archivesList = archivesList;
    }

    /**
     * One Archives may hold several ArchivesAns entries, for example archivesId 3 with answers of
     * archivesAnsId 7 and 8.
     */
    public static class Archives {
        private int archivesId;
        private List<ArchivesAns> archivesAnsList;

        public int getArchivesId() {
            return archivesId;
        }

        public void setArchivesId(int archivesId) {
            this.archivesId = archivesId;
        }

        public List<ArchivesAns> getArchivesAnsList() {
            return archivesAnsList;
        }

        public void setArchivesAnsList(List<ArchivesAns> archivesAnsList) {
            this.archivesAnsList = archivesAnsList;
        }
    }

    public static class ArchivesAns {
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
