package com.lorrirex.honda.model.bean.service;

/**
 * One row of the insurance list: a group header (head, headName), a company of one of the groups
 * (CUSTOM, HOT, OTHER) or the DIY entry for adding a company by hand.
 */
public class InsuranceBean {
    private boolean head;
    private String headName;
    private String insuranceName;
    private String insurancePhone;
    private int orgId;
    private boolean check;
    private InsuranceType type;

    public boolean isHead() {
        return head;
    }

    public void setHead(boolean head) {
        this.head = head;
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getInsurancePhone() {
        return insurancePhone;
    }

    public void setInsurancePhone(String insurancePhone) {
        this.insurancePhone = insurancePhone;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public InsuranceType getType() {
        return type;
    }

    public void setType(InsuranceType type) {
        this.type = type;
    }

public enum InsuranceType {
    CUSTOM, HOT, OTHER, DIY
}
}
