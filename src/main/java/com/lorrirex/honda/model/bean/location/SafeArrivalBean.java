/*
 * Carries one safe-arrival notice between screens. Because it is Serializable, it can be put into
 * an Intent or Bundle.
 */
package com.lorrirex.honda.model.bean.location;

import com.lorrirex.honda.model.bean.ContactListItemBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A safe-arrival notice as shown in the list and handed to the setting screen. Id and
 * coordinates are kept as Strings; check is the on/off switch.
 */
public class SafeArrivalBean implements Serializable {
    private String safeAddrId;
    private String safeAddrName;
    private String addrInfo;
    private String lat;
    private String lng;
    private boolean check;
    /**
     * Has only a setter, so the value is written here but never read back through this class.
     */
    private int type;
    /**
     * Declared as ArrayList rather than List so the field's type is Serializable. Each contact's
     * bitmap is transient, so it is dropped whenever this bean is serialized.
     */
    private ArrayList<ContactListItemBean> contacts;

    public String getSafeAddrId() {
        return safeAddrId;
    }

    public void setSafeAddrId(String safeAddrId) {
        this.safeAddrId = safeAddrId;
    }

    public String getSafeAddrName() {
        return safeAddrName;
    }

    public void setSafeAddrName(String safeAddrName) {
        this.safeAddrName = safeAddrName;
    }

    public String getAddrInfo() {
        return addrInfo;
    }

    public void setAddrInfo(String addrInfo) {
        this.addrInfo = addrInfo;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContacts(ArrayList<ContactListItemBean> contacts) {
        this.contacts = contacts;
    }
}
