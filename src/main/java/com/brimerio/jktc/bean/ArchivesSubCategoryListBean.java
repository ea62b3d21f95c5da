/*
 * Names a sub category by numeric id and subCategoryName. archives is held as a single string, not
 * a list, so any structure inside it must be parsed by the caller.
 */
package com.brimerio.jktc.bean;

public class ArchivesSubCategoryListBean {
    private int id;
    private String subCategoryName;
    private String archives;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getArchives() {
        return archives;
    }

    public void setArchives(String archives) {
        this.archives = archives;
    }
}
