// Part of the backend stand-in (see BackendStub): the reference tables the real gateway reads from
// its own database (cities, insurers, lookup values, the car model a new VIN is registered as).
// Replies are built from these rows and the request; nothing here is a whole canned reply.
package com.lorrirex.honda.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StubCatalog {
    private StubCatalog() {}

    /** cityId, provinceId, provinceName, cityName, section (first pinyin letter), lat, lng. */
    static final String[][] CITIES = {
            {"110100", "110000", "北京市", "北京", "B", "39.9042", "116.4074"},
            {"310100", "310000", "上海市", "上海", "S", "31.2304", "121.4737"},
            {"440100", "440000", "广东省", "广州", "G", "23.1291", "113.2644"},
            {"440300", "440000", "广东省", "深圳", "S", "22.5431", "114.0579"},
            {"420100", "420000", "湖北省", "武汉", "W", "30.5928", "114.3055"},
            {"420500", "420000", "湖北省", "宜昌", "Y", "30.6919", "111.2865"},
            {"510100", "510000", "四川省", "成都", "C", "30.5728", "104.0668"},
            {"330100", "330000", "浙江省", "杭州", "H", "30.2741", "120.1551"},
            {"320100", "320000", "江苏省", "南京", "N", "32.0603", "118.7969"},
            {"500100", "500000", "重庆市", "重庆", "C", "29.5630", "106.5516"},
    };

    /** orgId, orgName, orgTel, group ("hot" or "other"). */
    static final String[][] INSURERS = {
            {"901", "中国人保财险", "95518", "hot"},
            {"902", "中国平安财险", "95511", "hot"},
            {"903", "太平洋财险", "95500", "hot"},
            {"904", "中华联合财险", "95585", "other"},
            {"905", "阳光财险", "95510", "other"},
            {"906", "大地财险", "95590", "other"},
    };

    /** Public numbers as support rows: type, category, orgId, orgName, orgTel. */
    static final String[][] SUPPORT = {
            {"1", "", "1", "报警", "110"},
            {"1", "", "2", "火警", "119"},
            {"1", "", "3", "急救", "120"},
            {"1", "", "4", "交通事故", "122"},
    };

    /** Lookup tables by api: {lookup_value_code, lookup_value_name, remark}. */
    static final String[][] BATTERY_COLORS = {{"101", "#FFFFFF", ""}, {"21", "#FF0000", ""}};
    static final String[][] THERMOMETER = {{"30", "高温", ""}, {"16", "低温", ""}};
    static final String[][] AIR_CONTROL = {
            {"1", "远控开启空调的前提条件", "1.上回熄火时车辆空调开关未被手动关闭；\r2.车辆正在充电中，或交流充电枪连接状态下电量不低于96%。"},
            {"2", "注意事项", "1.空调被远程开启后，若车辆未在充电中，电量低于96%时空调自动关闭"},
    };
    /** Customer-service phones; support lists them as type "2", category 1 and 2 in this order. */
    static final String[][] SERVICE_TELS = {{"4008301999", "客户服务热线", ""}, {"4008802188", "道路救援热线", ""}};
    static final String[][] ROUTE_TAGS = {{"1", "上班", ""}, {"2", "回家", ""}, {"3", "接送", ""}, {"4", "出游", ""}};

    /** The model a VIN is registered as when the stand-in first sees it. */
    static final String[] CAR_MODEL = {"carTypeName", "X-NV 2020款", "carTypeCode", "XNV2020", "carColor", "白色",
            "carSeriesCode", "XNV", "carSeriesName", "X-NV", "brandName", "东风本田", "brandCode", "DFHM",
            "dcmType", "DE1", "yearType", "2020"};

    static final String[] CAR_IMAGE_PARTS = {"controlTypeImg", "leftFront", "rightFront", "leftRear", "rightRear",
            "carCover", "homeTypeImg"};

    /** Maintenance notes by key: title, remark1, remark2, tips. */
    static final Map<String, String[]> UPKEEP = new LinkedHashMap<>();

    static {
        UPKEEP.put("300", new String[]{"保养提醒", "首保：5000公里或6个月", "定保：每10000公里或12个月",
                "请到特约店进行保养"});
    }

    static String[] city(String cityId) {
        for (String[] c : CITIES) {
            if (c[0].equals(cityId)) {
                return c;
            }
        }
        return null;
    }

    static String[] nearestCity(double lat, double lng) {
        String[] best = CITIES[0];
        for (String[] c : CITIES) {
            if (distance(lat, lng, Double.parseDouble(c[5]), Double.parseDouble(c[6]))
                    < distance(lat, lng, Double.parseDouble(best[5]), Double.parseDouble(best[6]))) {
                best = c;
            }
        }
        return best;
    }

    static List<Map<String, Object>> lookupRows(String typeCode, String[][] table) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] r : table) {
            rows.add(BackendStub.map("lookup_type_code", typeCode, "is_enable", "1", "lookup_value_code", r[0],
                    "lookup_value_name", r[1], "remark", r[2]));
        }
        return rows;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
