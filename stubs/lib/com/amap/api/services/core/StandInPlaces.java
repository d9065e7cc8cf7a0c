// Part of the stand-in for the AMap SDK (not an AMap class; the real search, geocoding and route
// services are AMap's servers, and the real SDK needs native libraries): the small list of places
// in one city (Wuhan) that the stand-in's POI search, reverse geocoding, location addresses and
// routes are computed from, and the straight-line (haversine) distance they use.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class StandInPlaces {
    public static final String PROVINCE = "湖北省";
    public static final String CITY = "武汉市";
    public static final String CITY_CODE = "027";
    /** Places farther than this from every listed place are outside the stand-in's city. */
    public static final double CITY_RADIUS_METRES = 50000;

    /** One listed place. */
    public static final class Place {
        public final String id;
        public final String name;
        public final String typeCode;
        public final String typeDes;
        public final String district;
        public final String adCode;
        public final String address;
        public final double lat;
        public final double lng;

        Place(String id, String name, String typeCode, String typeDes, String district, String adCode,
              String address, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.typeCode = typeCode;
            this.typeDes = typeDes;
            this.district = district;
            this.adCode = adCode;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
        }

        /** Province, city, district and street address, as AMap formats an address. */
        public String formatAddress() {
            return PROVINCE + CITY + district + address;
        }

        public PoiItem toPoiItem(int distance) {
            PoiItem item = new PoiItem(id, new LatLonPoint(lat, lng), name, address);
            item.setProvinceName(PROVINCE);
            item.setCityName(CITY);
            item.setDistance(distance);
            return item;
        }
    }

    public static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("B001B0IZ4K", "黄鹤楼", "110202", "风景名胜;风景名胜;国家级景点", "武昌区", "420106",
                    "蛇山西山坡特1号", 30.544220, 114.302170),
            new Place("B001B0C1CC", "武汉站", "150200", "交通设施服务;火车站;火车站", "洪山区", "420111",
                    "白云路", 30.607060, 114.424230),
            new Place("B001B0C7EW", "汉口站", "150200", "交通设施服务;火车站;火车站", "江汉区", "420103",
                    "发展大道金家墩特1号", 30.618390, 114.255400),
            new Place("B001B02NEC", "武汉大学", "141201", "科教文化服务;学校;高等院校", "武昌区", "420106",
                    "八一路299号", 30.536320, 114.364370),
            new Place("B001B0G8J7", "江汉路步行街", "061001", "购物服务;特色商业街;步行街", "江汉区", "420103",
                    "江汉路", 30.579840, 114.291660),
            new Place("B001B0FSH3", "光谷广场", "110105", "风景名胜;公园广场;城市广场", "洪山区", "420111",
                    "珞喻路光谷广场", 30.505640, 114.398290),
            new Place("B001B17Q8M", "王家湾摩尔城", "060101", "购物服务;商场;购物中心", "汉阳区", "420105",
                    "龙阳大道特8号", 30.558040, 114.216360),
            new Place("B001B0HKD2", "东风本田汽车有限公司", "170200", "公司企业;公司;公司", "蔡甸区", "420114",
                    "武汉经济技术开发区车城大道283号", 30.496300, 114.161100),
            new Place("B001B1A0TZ", "武汉体育中心", "080100", "体育休闲服务;体育场馆;体育场馆", "蔡甸区", "420114",
                    "武汉经济技术开发区体育中心路", 30.488000, 114.164000),
            new Place("B0FFGZ3K1A", "国家电网充电桩(沌口体育中心站)", "011100", "汽车服务;充电站;充电站", "蔡甸区", "420114",
                    "武汉经济技术开发区体育中心路6号", 30.486200, 114.165000),
            new Place("B0FFH27QW5", "特来电充电桩(王家湾站)", "011100", "汽车服务;充电站;充电站", "汉阳区", "420105",
                    "龙阳大道特8号王家湾摩尔城地下停车场", 30.556300, 114.214800),
            new Place("B0FFJ8LX2C", "星星充电桩(光谷站)", "011100", "汽车服务;充电站;充电站", "洪山区", "420111",
                    "珞喻路766号", 30.503900, 114.401200),
            new Place("B001B0J4RT", "东湖风景区", "110200", "风景名胜;风景名胜;风景名胜", "武昌区", "420106",
                    "沿湖大道16号", 30.557300, 114.384400),
            new Place("B001B0K2HT", "武汉香格里拉大酒店", "100102", "住宿服务;宾馆酒店;五星级宾馆", "江汉区", "420103",
                    "建设大道700号", 30.593400, 114.274000),
            new Place("B001B0F3MS", "户部巷美食街", "050000", "餐饮服务;餐饮相关场所;餐饮相关", "武昌区", "420106",
                    "自由路户部巷", 30.548000, 114.298000),
            new Place("B0FFK4S7DL", "车城汽车4S店", "020100", "汽车销售;汽车销售;汽车4S店", "蔡甸区", "420114",
                    "武汉经济技术开发区车城南路", 30.515000, 114.150000),
            new Place("B001B0GV7Z", "湖北省人民政府", "130101", "政府机构及社会团体;政府机关;省直辖市级政府及事业单位", "武昌区", "420106",
                    "洪山路7号", 30.544700, 114.347000),
            new Place("B001B0H1YY", "武汉协和医院", "090101", "医疗保健服务;综合医院;三级甲等医院", "江汉区", "420103",
                    "解放大道1277号", 30.585000, 114.270000)));

    private StandInPlaces() {
    }

    /** Straight-line distance in metres on the earth's surface (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** The listed places ordered by distance from the point, nearest first. */
    public static List<Place> byDistance(final double lat, final double lng) {
        List<Place> places = new ArrayList<>(PLACES);
        Collections.sort(places, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng));
            }
        });
        return places;
    }

    /** The nearest listed place, or null when the point is outside the stand-in's city. */
    public static Place nearest(double lat, double lng) {
        Place place = byDistance(lat, lng).get(0);
        return distance(lat, lng, place.lat, place.lng) <= CITY_RADIUS_METRES ? place : null;
    }

    public static Place byId(String id) {
        for (Place place : PLACES) {
            if (place.id.equals(id)) {
                return place;
            }
        }
        return null;
    }
}
