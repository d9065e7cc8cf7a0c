/*
 * Describes the SearchNearbyModel entity to ObjectBox: names, entity id 3, class, id getter,
 * cursor factory and nine Property objects, one per stored field. The EntityInfo methods return
 * these static values, and SearchNearbyModelCursor reads each Property's id when it writes values.
 * The layout matches LocationSearchModel_ except that it has no distance, so searchName takes
 * ordinal 8 and id 9.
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
public final class SearchNearbyModel_ implements EntityInfo<SearchNearbyModel> {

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
    public static final CursorFactory<SearchNearbyModel> __CURSOR_FACTORY = new SearchNearbyModelCursor.Factory();

    /**
     * Both getIdGetter and the cursor's getId go through this one getter.
     */
    @Internal
    static final SearchNearbyModelIdGetter __ID_GETTER = new SearchNearbyModelIdGetter();

    /**
     * Must come before the Property fields, which pass __INSTANCE to their constructors. Static
     * fields initialize in textual order, so a later declaration would hand them null.
     */
    public final static SearchNearbyModel_ __INSTANCE = new SearchNearbyModel_();

    /**
     * ID
     */
    public final static Property<SearchNearbyModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * address
     */
    public final static Property<SearchNearbyModel> address = new Property<>(__INSTANCE, 1, 2, String.class, "address");

    /**
     * lat
     */
    public final static Property<SearchNearbyModel> lat = new Property<>(__INSTANCE, 2, 3, double.class, "lat");

    /**
     * lng
     */
    public final static Property<SearchNearbyModel> lng = new Property<>(__INSTANCE, 3, 4, double.class, "lng");

    /**
     * detailAddress
     */
    public final static Property<SearchNearbyModel> detailAddress = new Property<>(__INSTANCE, 4, 5, String.class, "detailAddress");

    /**
     * userId
     */
    public final static Property<SearchNearbyModel> userId = new Property<>(__INSTANCE, 5, 6, int.class, "userId");

    /**
     * date
     */
    public final static Property<SearchNearbyModel> date = new Property<>(__INSTANCE, 6, 7, Long.class, "date");

    /**
     * poiId
     */
    public final static Property<SearchNearbyModel> poiId = new Property<>(__INSTANCE, 7, 8, String.class, "poiId");

    /**
     * searchName
     */
    public final static Property<SearchNearbyModel> searchName = new Property<>(__INSTANCE, 8, 9, String.class, "searchName");

    /**
     * Array position equals each Property's ordinal, the second constructor argument, and each
     * property id is the ordinal plus one; for example, poiId is ordinal 7 and id 8. It is
     * declared after the fields it lists so that none of its entries is null.
     */
    public final static Property<SearchNearbyModel>[] __ALL_PROPERTIES = new Property[] {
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

    /**
     * The id Property is the one built with the id flag set to true.
     */
    public final static Property<SearchNearbyModel> __ID_PROPERTY = id;

    @Override
    public Class<SearchNearbyModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<SearchNearbyModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SearchNearbyModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchNearbyModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchNearbyModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Entity id 3 keeps this entity distinct from LocationSearchModel, which uses 2.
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
     * Reads the id field directly rather than through an accessor.
     */
    @Internal
    static final class SearchNearbyModelIdGetter implements IdGetter<SearchNearbyModel> {
        @Override
        public long getId(SearchNearbyModel object) {
            return object.id;
        }
    }
}
