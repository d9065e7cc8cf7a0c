/*
 * Describes CityBean to ObjectBox: its names, its entity id, its five properties with their
 * ordinals and ids, how to read an object's id, and which cursor factory to use. CityBeanCursor
 * reads its property ids here, and these ids must match those declared for CityBean in
 * MyObjectBox.
 */
package com.lorrirex.honda.model.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CityBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CityBean_ implements EntityInfo<CityBean> {
    public final static Class<CityBean> __ENTITY_CLASS = CityBean.class;
    public final static String __DB_NAME = "CityBean";
    /**
     * Must equal the entity id given to CityBean in MyObjectBox.getModel.
     */
    public final static int __ENTITY_ID = 1;
    public final static String __ENTITY_NAME = "CityBean";
    public final static CursorFactory<CityBean> __CURSOR_FACTORY = new CityBeanCursor.Factory();
    @Internal
    final static CityBeanIdGetter __ID_GETTER = new CityBeanIdGetter();
    /**
     * Static fields initialise in order, so __INSTANCE is created before the Property fields that
     * take it as their owner; moved below them, they would receive null.
     */
    public final static CityBean_ __INSTANCE = new CityBean_();
    /**
     * Arguments are ordinal, property id, type and name; the true flag marks id as the id
     * property, stored under the name id.
     */
    public final static Property<CityBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<CityBean> cityId = new Property<>(__INSTANCE, 1, 2, String.class, "cityId");
    public final static Property<CityBean> provinceId = new Property<>(__INSTANCE, 2, 3, String.class, "provinceId");
    public final static Property<CityBean> cityName = new Property<>(__INSTANCE, 3, 4, String.class, "cityName");
    public final static Property<CityBean> section = new Property<>(__INSTANCE, 4, 5, String.class, "section");
    /**
     * Array order follows the ordinals 0 to 4 given to each Property.
     */
    public final static Property<CityBean>[] __ALL_PROPERTIES = new Property[] {id, cityId, provinceId, cityName, section};
    public final static Property<CityBean> __ID_PROPERTY = id;

    @Override
    public Class<CityBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<CityBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CityBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CityBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CityBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class CityBeanIdGetter implements IdGetter<CityBean> {
        @Override
        public long getId(CityBean object) {
            return object.id;
        }
    }
}
