/*
 * Describes the LocationSearchModel entity to ObjectBox: its names, entity id, class, id getter,
 * cursor factory and one Property per stored field. The EntityInfo methods at the end only return
 * these static values. LocationSearchModelCursor reads each Property's id to tag values on put.
 * Static fields initialize top to bottom, so their order matters.
 */
package com.lorrirex.honda.model.bean.location;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox Meta Model (entity properties).
 */
public final class LocationSearchModel_ implements EntityInfo<LocationSearchModel> {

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
    public static final CursorFactory<LocationSearchModel> __CURSOR_FACTORY = new LocationSearchModelCursor.Factory();

    /**
     * Shared by the cursor's getId and by getIdGetter, so both read the id the same way.
     */
    @Internal
    static final LocationSearchModelIdGetter __ID_GETTER = new LocationSearchModelIdGetter();

    /**
     * Declared before the Property fields because each of them passes __INSTANCE; placed below
     * them, those constructors would receive null.
     */
    public final static LocationSearchModel_ __INSTANCE = new LocationSearchModel_();

    /**
     * ID
     */
    public final static Property<LocationSearchModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * address
     */
    public final static Property<LocationSearchModel> address = new Property<>(__INSTANCE, 1, 2, String.class, "address");

    /**
     * lat
     */
    public final static Property<LocationSearchModel> lat = new Property<>(__INSTANCE, 2, 3, double.class, "lat");

    /**
     * lng
     */
    public final static Property<LocationSearchModel> lng = new Property<>(__INSTANCE, 3, 4, double.class, "lng");

    /**
     * detailAddress
     */
    public final static Property<LocationSearchModel> detailAddress = new Property<>(__INSTANCE, 4, 5, String.class, "detailAddress");

    /**
     * userId
     */
    public final static Property<LocationSearchModel> userId = new Property<>(__INSTANCE, 5, 6, int.class, "userId");

    /**
     * date
     */
    public final static Property<LocationSearchModel> date = new Property<>(__INSTANCE, 6, 7, Long.class, "date");

    /**
     * poiId
     */
    public final static Property<LocationSearchModel> poiId = new Property<>(__INSTANCE, 7, 8, String.class, "poiId");

    /**
     * distance
     */
    public final static Property<LocationSearchModel> distance = new Property<>(__INSTANCE, 8, 9, int.class, "distance");

    /**
     * searchName
     */
    public final static Property<LocationSearchModel> searchName = new Property<>(__INSTANCE, 9, 10, String.class, "searchName");

    /**
     * Listed in ordinal order, id through searchName, so position in the array matches each
     * Property's second constructor argument. Each property id, the third argument, is the ordinal
     * plus one; for example, lat is ordinal 2 and id 3. The array must stay after the Property
     * fields or it would hold nulls.
     */
    public final static Property<LocationSearchModel>[] __ALL_PROPERTIES = new Property[] {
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

    /**
     * id is the only Property built with the id flag set to true, and getIdProperty returns it.
     */
    public final static Property<LocationSearchModel> __ID_PROPERTY = id;

    @Override
    public Class<LocationSearchModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<LocationSearchModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LocationSearchModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LocationSearchModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LocationSearchModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Entity id 2 identifies this entity in the store model, while SearchNearbyModel_ uses 3.
     */
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the id field directly, without an accessor.
     */
    @Internal
    static final class LocationSearchModelIdGetter implements IdGetter<LocationSearchModel> {
        @Override
        public long getId(LocationSearchModel object) {
            return object.id;
        }
    }
}
