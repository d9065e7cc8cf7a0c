package com.lorrirex.honda.model.bean.location;

import io.objectbox.annotation.a.c_2;
import io.objectbox.d_2;
import io.objectbox.i;
import io.objectbox.internal.b_2;

/**
 * ObjectBox Meta Model (entity properties).
 */
public final class SearchNearbyModel_ implements d_2<SearchNearbyModel> {

    /**
     * Internal DB name "SearchNearbyModel".
     */
    public static final String __DB_NAME = "SearchNearbyModel";

    /**
     * Internal ID (entity ID).
     */
    public static final int __ENTITY_ID = 3;

    /**
     * Internal Name, which is "SearchNearbyModel".
     */
    public static final String __ENTITY_NAME = "SearchNearbyModel";

    public static final Class<SearchNearbyModel> __ENTITY_CLASS = SearchNearbyModel.class;

    /**
     * Used to create an entity cursor.
     */
    public static final b_2<SearchNearbyModel> __CURSOR_FACTORY = new SearchNearbyModelCursor.Factory();

    @c_2
    static final SearchNearbyModelIdGetter __ID_GETTER = new SearchNearbyModelIdGetter();

    public final static SearchNearbyModel_ __INSTANCE = new SearchNearbyModel_();

    /**
     * ID
     */
    public final static i<SearchNearbyModel> id = new i<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * address
     */
    public final static i<SearchNearbyModel> address = new i<>(__INSTANCE, 1, 2, String.class, "address");

    /**
     * lat
     */
    public final static i<SearchNearbyModel> lat = new i<>(__INSTANCE, 2, 3, double.class, "lat");

    /**
     * lng
     */
    public final static i<SearchNearbyModel> lng = new i<>(__INSTANCE, 3, 4, double.class, "lng");

    /**
     * detailAddress
     */
    public final static i<SearchNearbyModel> detailAddress = new i<>(__INSTANCE, 4, 5, String.class, "detailAddress");

    /**
     * userId
     */
    public final static i<SearchNearbyModel> userId = new i<>(__INSTANCE, 5, 6, int.class, "userId");

    /**
     * date
     */
    public final static i<SearchNearbyModel> date = new i<>(__INSTANCE, 6, 7, Long.class, "date");

    /**
     * poiId
     */
    public final static i<SearchNearbyModel> poiId = new i<>(__INSTANCE, 7, 8, String.class, "poiId");

    /**
     * searchName
     */
    public final static i<SearchNearbyModel> searchName = new i<>(__INSTANCE, 8, 9, String.class, "searchName");

    /**
     * Listed in ordinal order 0 to 8, matching the second constructor argument of each property.
     */
    public final static i<SearchNearbyModel>[] __ALL_PROPERTIES = {
            id,
            address,
            lat,
            lng,
            detailAddress,
            userId,
            date,
            poiId,
            searchName
    };

    public final static i<SearchNearbyModel> __ID_PROPERTY = id;

    @Override
    public Class<SearchNearbyModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public i<SearchNearbyModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public i<SearchNearbyModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.c_2<SearchNearbyModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public b_2<SearchNearbyModel> getCursorFactory() {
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
     * Returns the entity's id field, which the cursor's put sets after storing.
     */
    @c_2
    static final class SearchNearbyModelIdGetter implements io.objectbox.internal.c_2<SearchNearbyModel> {
        @Override
        public long getId(SearchNearbyModel object) {
            return object.id;
        }
    }
}
