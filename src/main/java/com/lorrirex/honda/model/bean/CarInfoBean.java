/*
 * Plain holder of one vehicle's fields, with no logic: every member is a public field that stays
 * null, or 0 for carId, until a caller sets it.
 */
package com.lorrirex.honda.model.bean;

public class CarInfoBean {

    public int carId;
    public String vin;
    public String currentCar;
//    1 车型名称
    public String carTypeName;
//    2 车色
    public String carColor;
//    3 车型图片
    public String carTypeImg;


    public String engineNo;
    public String carNo;
//    车型编号
    public String carTypeCode;
//    系列code
    public String carSeriesCode;
//    系列name
    public String carSeriesName;
//    品牌name
    public String brandName;
//    品牌code
    public String brandCode;
//    dcm号
    public String dcmNo;
//    dcm类型
    public String dcmType;
//    年代款
    public String yearType;
//    经销商
    public String dlrCode;

    public String url;
}
