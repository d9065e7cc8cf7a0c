/*
 * Writes SearchNearbyModel objects into ObjectBox, tagging each value with a property id copied
 * from SearchNearbyModel_ into static fields at class load. A put takes two collect calls on the
 * same cursor. The first sends the four strings, and the second sends date, userId, lat and lng,
 * carries the entity id and finishes the put. Factory is the CursorFactory that SearchNearbyModel_
 * exposes.
 */
package com.lorrirex.honda.model.bean.location;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor: SearchNearbyModel.
 */
public final class SearchNearbyModelCursor extends Cursor<SearchNearbyModel> {
    private static final SearchNearbyModel_.SearchNearbyModelIdGetter ID_GETTER = SearchNearbyModel_.__ID_GETTER;
    private static final int __ID_address = SearchNearbyModel_.address.id;
    private static final int __ID_lat = SearchNearbyModel_.lat.id;
    private static final int __ID_lng = SearchNearbyModel_.lng.id;
    private static final int __ID_detailAddress = SearchNearbyModel_.detailAddress.id;
    private static final int __ID_userId = SearchNearbyModel_.userId.id;
    private static final int __ID_date = SearchNearbyModel_.date.id;
    private static final int __ID_poiId = SearchNearbyModel_.poiId.id;
    private static final int __ID_searchName = SearchNearbyModel_.searchName.id;

    public SearchNearbyModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchNearbyModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SearchNearbyModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SearchNearbyModel entity) {
        String address = entity.getAddress();
        // A null string gets property id 0, which leaves that slot unused, so the property is
        // stored as absent.
        int __id1 = address != null ? __ID_address : 0;
        String detailAddress = entity.getDetailAddress();
        int __id5 = detailAddress != null ? __ID_detailAddress : 0;
        String poiId = entity.getPoiId();
        int __id7 = poiId != null ? __ID_poiId : 0;
        String searchName = entity.getSearchName();
        int __id9 = searchName != null ? __ID_searchName : 0;
        // PUT_FLAG_FIRST starts the put. This entity has no distance field, so all of its numeric
        // values fit in the next call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, address, __id5, detailAddress, __id7, poiId, __id9, searchName);
        Long date = entity.getDate();
        int __id6 = date != null ? __ID_date : 0;
        // PUT_FLAG_COMPLETE ends the put, and the returned id is written back to entity.id. A null
        // date is sent with id 0 and value 0, and the zero pairs fill slots that are not used.
        return entity.id = collect002033(cursor, entity.id, PUT_FLAG_COMPLETE, __id6, __id6 != 0 ? date.longValue() : 0, __ID_userId, entity.getUserId(), 0, 0, 0, 0, 0, 0, __ID_lat, entity.getLat(), __ID_lng, entity.getLng(), 0, 0);
    }

    @Internal
    static final class Factory implements CursorFactory<SearchNearbyModel> {
        @Override
        public Cursor<SearchNearbyModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchNearbyModelCursor(tx, cursor, boxStore);
        }
    }
}
