/*
 * Writes LocationSearchModel objects into an ObjectBox store by passing each property as an id and
 * value pair to the native collect calls. The property ids are read once from LocationSearchModel_
 * into static fields. A put spans three collect calls on one cursor: the strings, then date,
 * userId, distance and lat, then lng with the entity id, and only the last call returns the stored
 * id. Factory is what LocationSearchModel_ hands to ObjectBox to build these cursors per
 * transaction.
 */
package com.lorrirex.honda.model.bean.location;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor: LocationSearchModel.
 */
public final class LocationSearchModelCursor extends Cursor<LocationSearchModel> {
    private static final LocationSearchModel_.LocationSearchModelIdGetter ID_GETTER = LocationSearchModel_.__ID_GETTER;
    private static final int __ID_address = LocationSearchModel_.address.id;
    private static final int __ID_lat = LocationSearchModel_.lat.id;
    private static final int __ID_lng = LocationSearchModel_.lng.id;
    private static final int __ID_detailAddress = LocationSearchModel_.detailAddress.id;
    private static final int __ID_userId = LocationSearchModel_.userId.id;
    private static final int __ID_date = LocationSearchModel_.date.id;
    private static final int __ID_poiId = LocationSearchModel_.poiId.id;
    private static final int __ID_distance = LocationSearchModel_.distance.id;
    private static final int __ID_searchName = LocationSearchModel_.searchName.id;

    public LocationSearchModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocationSearchModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LocationSearchModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(LocationSearchModel entity) {
        String address = entity.getAddress();
        // A null string is sent with property id 0, so that slot is skipped and the property is
        // stored as absent rather than as an empty string.
        int __id1 = address != null ? __ID_address : 0;
        String detailAddress = entity.getDetailAddress();
        int __id6 = detailAddress != null ? __ID_detailAddress : 0;
        String poiId = entity.getPoiId();
        int __id7 = poiId != null ? __ID_poiId : 0;
        String searchName = entity.getSearchName();
        int __id10 = searchName != null ? __ID_searchName : 0;
        // PUT_FLAG_FIRST opens the multi-call put, and only the final call passes entity.id.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, address, __id6, detailAddress, __id7, poiId, __id10, searchName);
        Long date = entity.getDate();
        int __id5 = date != null ? __ID_date : 0;
        // Flag 0 marks a middle call of the same put; lng follows in the final call. A null date
        // is sent with id 0 and value 0, and the zero pairs fill slots this entity does not use.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id5, __id5 != 0 ? date.longValue() : 0, __ID_userId, entity.getUserId(), __ID_distance, entity.getDistance(), 0, 0, 0, 0, 0, 0, 0, 0, __ID_lat, entity.getLat());
        // PUT_FLAG_COMPLETE ends the put, and the returned id is assigned to entity.id, so the
        // object carries its stored id afterwards.
        return entity.id = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_lng, entity.getLng());
    }

    @Internal
    static final class Factory implements CursorFactory<LocationSearchModel> {
        @Override
        public Cursor<LocationSearchModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LocationSearchModelCursor(tx, cursor, boxStore);
        }
    }
}
