/*
 * Writes CityBean objects into the ObjectBox store: put pulls the four string fields, pairs each
 * non-null one with its property id from CityBean_, and hands them to the native collect call,
 * while the nested Factory lets CityBean_ create this cursor for a transaction.
 */
package com.lorrirex.honda.model.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "CityBean".
 */
public final class CityBeanCursor extends Cursor<CityBean> {
    /**
     * Property ids are read once from CityBean_, so put does no lookup per object.
     */
    private final static CityBean_.CityBeanIdGetter ID_GETTER = CityBean_.__ID_GETTER;

    private final static int __ID_cityId = CityBean_.cityId.id;
    private final static int __ID_provinceId = CityBean_.provinceId.id;
    private final static int __ID_cityName = CityBean_.cityName.id;
    private final static int __ID_section = CityBean_.section.id;

    public CityBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CityBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CityBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CityBean entity) {
        String cityId = entity.getCityId();
        // A null string is sent with id 0 instead of its property id, so that slot carries no
        // property.
        int __id1 = cityId != null ? __ID_cityId : 0;
        String provinceId = entity.getProvinceId();
        int __id2 = provinceId != null ? __ID_provinceId : 0;
        String cityName = entity.getCityName();
        int __id3 = cityName != null ? __ID_cityName : 0;
        String section = entity.getSection();
        int __id4 = section != null ? __ID_section : 0;

        long __assignedId = collect400000(cursor, entity.id, 3, __id1, cityId, __id2, provinceId, __id3, cityName, __id4, section);
        // The id the store returns is written back, so the caller's object carries its stored id
        // for later updates.
        entity.id = __assignedId;
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<CityBean> {
        @Override
        public Cursor<CityBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CityBeanCursor(tx, cursor, boxStore);
        }
    }
}
