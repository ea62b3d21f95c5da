/*
 * Groups entries under one category string as a list of DetailBean, each holding an int type, a
 * name and a logo. The list is held by reference and is null until set.
 */
package com.brimerio.jktc.bean;

import java.util.List;

public class IntelligentTestsItemBean {
    private String category;
    private List<DetailBean> detail;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * The type field defaults to 0 and has no range check, so an entry without a type is read as
     * type 0.
     */
    public static class DetailBean {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private String name;
        private String logo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
