package com.lorrirex.honda.model.bean.location;

import io.objectbox.annotation.a.c_2;
import io.objectbox.d_2;
import io.objectbox.i;
import io.objectbox.internal.b_2;

/**
 * ObjectBox Meta Model (entity properties).
 */
public final class LocationSearchModel_ implements d_2<LocationSearchModel> {

    /**
     * Internal DB name "LocationSearchModel".
     */
    public static final String __DB_NAME = "LocationSearchModel";

    /**
     * Internal ID (entity ID).
     */
    public static final int __ENTITY_ID = 2;

    /**
     * Internal Name, which is "LocationSearchModel".
     */
    public static final String __ENTITY_NAME = "LocationSearchModel";

    public static final Class<LocationSearchModel> __ENTITY_CLASS = LocationSearchModel.class;

    /**
     * Used to create an entity cursor.
     */
    public static final b_2<LocationSearchModel> __CURSOR_FACTORY = new LocationSearchModelCursor.Factory();

    /**
     * Shared with LocationSearchModelCursor, which returns ids through it.
     */
    @c_2
    static final LocationSearchModelIdGetter __ID_GETTER = new LocationSearchModelIdGetter();

    public final static LocationSearchModel_ __INSTANCE = new LocationSearchModel_();

    /**
     * ID
     */
    public final static i<LocationSearchModel> id = new i<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * address
     */
    public final static i<LocationSearchModel> address = new i<>(__INSTANCE, 1, 2, String.class, "address");

    /**
     * lat
     */
    public final static i<LocationSearchModel> lat = new i<>(__INSTANCE, 2, 3, double.class, "lat");

    /**
     * lng
     */
    public final static i<LocationSearchModel> lng = new i<>(__INSTANCE, 3, 4, double.class, "lng");

    /**
     * detailAddress
     */
    public final static i<LocationSearchModel> detailAddress = new i<>(__INSTANCE, 4, 5, String.class, "detailAddress");

    /**
     * userId
     */
    public final static i<LocationSearchModel> userId = new i<>(__INSTANCE, 5, 6, int.class, "userId");

    /**
     * date
     */
    public final static i<LocationSearchModel> date = new i<>(__INSTANCE, 6, 7, Long.class, "date");

    /**
     * poiId
     */
    public final static i<LocationSearchModel> poiId = new i<>(__INSTANCE, 7, 8, String.class, "poiId");

    /**
     * distance
     */
    public final static i<LocationSearchModel> distance = new i<>(__INSTANCE, 8, 9, int.class, "distance");

    /**
     * searchName
     */
    public final static i<LocationSearchModel> searchName = new i<>(__INSTANCE, 9, 10, String.class, "searchName");

    /**
     * Order follows the ordinal (second constructor argument), 0 to 9; the third argument is the
     * property id the cursor writes with.
     */
    public final static i<LocationSearchModel>[] __ALL_PROPERTIES = {
            id,
            address,
            lat,
            lng,
            detailAddress,
            userId,
            date,
            poiId,
            distance,
            searchName
    };

    public final static i<LocationSearchModel> __ID_PROPERTY = id;

    @Override
    public Class<LocationSearchModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public i<LocationSearchModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public i<LocationSearchModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.c_2<LocationSearchModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public b_2<LocationSearchModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the id straight from the entity's id field, which put overwrites with the stored id.
     */
    @c_2
    static final class LocationSearchModelIdGetter implements io.objectbox.internal.c_2<LocationSearchModel> {
        @Override
        public long getId(LocationSearchModel object) {
            return object.id;
        }
    }
}
