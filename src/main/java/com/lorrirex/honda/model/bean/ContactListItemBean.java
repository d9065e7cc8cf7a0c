package com.lorrirex.honda.model.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * One contact of a safe-arrival notice. category "1" is the owner and "0" another person.
 * picFromNetwrok (sic) tells where the avatar comes from: "1" the local bitmap, "2" the picture
 * address. editStatus 1 shows the remove button. The bitmap is not serialized.
 */
public class ContactListItemBean implements Serializable {
    private String contactName;
    private String contactTel;
    private String picture;
    private String category;
    private int editStatus;
    private String picFromNetwrok;
    private transient Bitmap bitmap;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }

    public String getPicFromNetwrok() {
        return picFromNetwrok;
    }

    public void setPicFromNetwrok(String picFromNetwrok) {
        this.picFromNetwrok = picFromNetwrok;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
