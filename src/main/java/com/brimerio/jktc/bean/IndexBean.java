/*
 * Holder for index data made of three lists: AdListBean items with adResource and
 * redirectResource, SelfListBean items with quesName, quesDesc, logo and queResource, and
 * IntelListBean items with type, name and logo. Every list and field is stored and returned as
 * given, with null for anything unset, so each list needs a null check before iterating.
 */
package com.brimerio.jktc.bean;

import java.util.List;

public class IndexBean {
    private List<AdListBean> adList;
    private List<SelfListBean> selfList;
    private List<IntelListBean> intelList;

    public List<AdListBean> getAdList() {
        return adList;
    }

    public void setAdList(List<AdListBean> adList) {
        this.adList = adList;
    }

    public List<SelfListBean> getSelfList() {
        return selfList;
    }

    public void setSelfList(List<SelfListBean> selfList) {
        this.selfList = selfList;
    }

    public List<IntelListBean> getIntelList() {
        return intelList;
    }

    public void setIntelList(List<IntelListBean> intelList) {
        this.intelList = intelList;
    }

    /**
     * Both resources are Strings that are stored unchecked; an item can have an adResource with a
     * null redirectResource.
     */
    public static class AdListBean {
        private String adResource;
        private String redirectResource;

        public String getAdResource() {
            return adResource;
        }

        public void setAdResource(String adResource) {
            this.adResource = adResource;
        }

        public String getRedirectResource() {
            return redirectResource;
        }

        public void setRedirectResource(String redirectResource) {
            this.redirectResource = redirectResource;
        }
    }

    public static class SelfListBean {
        private String quesName;
        private String quesDesc;
        private String logo;
        /**
         * This name lacks the s that quesName has; renaming it to match changes the bean property
         * name that getQueResource defines.
         */
        private String queResource;

        public String getQuesName() {
            return quesName;
        }

        public void setQuesName(String quesName) {
            this.quesName = quesName;
        }

        public String getQuesDesc() {
            return quesDesc;
        }

        public void setQuesDesc(String quesDesc) {
            this.quesDesc = quesDesc;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getQueResource() {
            return queResource;
        }

        public void setQueResource(String queResource) {
            this.queResource = queResource;
        }
    }

    /**
     * Has the same fields as IntelligentTestsItemBean.DetailBean but is a distinct type, so moving
     * an entry between them means copying type, name and logo one by one.
     */
    public static class IntelListBean {
        /**
         * Defaults to 0, so an unset type reads the same as type 0.
         */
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
