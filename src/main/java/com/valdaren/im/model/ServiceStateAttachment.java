/*
 * An attachment subclass whose constructor fixes the type to the "serviceState" constant.
 * MsgAttachment.parse checks that constant before Gson maps the JSON onto this class, and toJson
 * writes type and model back out.
 */
package com.valdaren.im.model;

/**
 * A finished service: {"type": "serviceState", "serviceCompleteModel": {"kid": ..., "mainPic": ...}}.
 */
public class ServiceStateAttachment extends MsgAttachment {

    public static final String TYPE = "serviceState";

    private ServiceCompleteModel serviceCompleteModel;

    public ServiceStateAttachment() {
        super(TYPE);
    }

    public ServiceCompleteModel getServiceCompleteModel() {
        return serviceCompleteModel;
    }

    public void setServiceCompleteModel(ServiceCompleteModel serviceCompleteModel) {
        this.serviceCompleteModel = serviceCompleteModel;
    }

    /**
     * Static nested, so Gson can create it without an outer instance. It holds the service's kid
     * and main picture.
     */
    public static class ServiceCompleteModel {
        private Long kid;
        private String mainPic;

        public Long getKid() {
            return kid;
        }

        public void setKid(Long kid) {
            this.kid = kid;
        }

        public String getMainPic() {
            return mainPic;
        }

        public void setMainPic(String mainPic) {
            this.mainPic = mainPic;
        }
    }
}
