/*
 * Holds four doubles, BLAT, ELNG, ELAT and BLNG, and an int type, each exposed through a getter
 * and setter whose name differs in case from the field.
 */
package com.lorrirex.honda.model.bean;

public class LastKMBean {

    private double BLAT = 0.0;
    private double ELNG = 0.0;
    private double ELAT = 0.0;
    private double BLNG = 0.0;
    private int type;

    public double getBlat() {
        return BLAT;
    }

    public void setBlat(double BLAT) {
        this.BLAT = BLAT;
    }

    public double getElng() {
        return ELNG;
    }

    public void setElng(double ELNG) {
        this.ELNG = ELNG;
    }

    public int getType(){
        return type;
    }

    public void setType(int type){
        this.type = type;
    }


    public double getElat() {
        return ELAT;
    }

    public void setElat(double ELAT) {
        this.ELAT = ELAT;
    }

    public double getBlng() {
        return BLNG;
    }

    public void setBlng(double BLNG) {
        this.BLNG = BLNG;
    }

    @Override
    public String toString() {
        // Leaves out type; with defaults it prints
        // {blat==0.0},{elng==0.0},{elat==0.0},{blng==0.0}.
        return "{blat==" + BLAT + "},{elng==" + ELNG + "},{elat==" + ELAT + "},{blng==" + BLNG + "}";
    }
}
