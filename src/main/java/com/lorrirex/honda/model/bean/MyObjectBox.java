/*
 * Builds the ObjectBox store configuration for three entities: CityBean, LocationSearchModel and
 * SearchNearbyModel. builder wraps the byte model produced by getModel and registers each entity's
 * info class, and the caller builds the store from the returned builder. The entity and property
 * ids written here must agree with the matching info classes, as CityBean_ shows for CityBean.
 */
package com.lorrirex.honda.model.bean;

import com.lorrirex.honda.model.bean.location.LocationSearchModel_;
import com.lorrirex.honda.model.bean.location.SearchNearbyModel_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Each entity registered here must also be declared in getModel with the same name and ids.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(CityBean_.__INSTANCE);
        builder.entity(LocationSearchModel_.__INSTANCE);
        builder.entity(SearchNearbyModel_.__INSTANCE);
        return builder;
    }
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The pair passed here repeats SearchNearbyModel's entity id pair, the highest entity id
        // declared below.
        modelBuilder.lastEntityId(3, 7214584605550765785L);
        // No entity below declares an index or a relation.
        modelBuilder.lastIndexId(0, 0);
        modelBuilder.lastRelationId(0, 0);
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CityBean");
        // Each entity gets an id pair and a last property pair, which repeats the pair of its
        // final property, here section.
        entityBuilder.id(1, 9119820371409410297L).lastPropertyId(5, 6463827016906795595L);
        entityBuilder.flags(1);
        // Property ids 1 to 5 here match the ids in CityBean_'s Property fields, which
        // CityBeanCursor uses when writing.
        entityBuilder.property("id", 6).id(1, 7229359578357468008L).flags(5);
        entityBuilder.property("cityId", 9)
                .id(2, 4224011704024914514L);
        entityBuilder.property("provinceId", 9)
                .id(3, 3279643676421663814L);
        entityBuilder.property("cityName", 9)
                .id(4, 1076168476885163290L);
        entityBuilder.property("section", 9)
                .id(5, 6463827016906795595L);
        entityBuilder.entityDone();  // CityBean

        // LocationSearchModel has ten properties, including distance, which SearchNearbyModel
        // below lacks.
        ModelBuilder.EntityBuilder entityBuilder1 = modelBuilder.entity("LocationSearchModel");
        entityBuilder1.id(2, 7654849995061678083L).lastPropertyId(10, 4737940863622080941L);
        entityBuilder1.flags(1);
        entityBuilder1.property("id", 6).id(1, 5490973583484962088L).flags(5);
        entityBuilder1.property("address", 9)
                .id(2, 4721921624084790494L);
        entityBuilder1.property("lat", 8)
                .id(3, 5646918673776354280L).flags(4);
        entityBuilder1.property("lng", 8)
                .id(4, 4776337778699524651L).flags(4);
        entityBuilder1.property("detailAddress", 9)
                .id(5, 2919169436716887068L);
        entityBuilder1.property("userId", 5)
                .id(6, 4383767501647286785L).flags(4);
        entityBuilder1.property("date", 6)
                .id(7, 1907392772544848975L).flags(2);
        entityBuilder1.property("poiId", 9)
                .id(8, 2152475785642585458L);
        entityBuilder1.property("distance", 5)
                .id(9, 3824930806686126552L).flags(4);
        entityBuilder1.property("searchName", 9)
                .id(10, 4737940863622080941L);
        entityBuilder1.entityDone();  // LocationSearchModel

        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.entity("SearchNearbyModel");
        entityBuilder2.id(3, 7214584605550765785L).lastPropertyId(9, 6278604781970455851L);
        entityBuilder2.flags(1);
        entityBuilder2.property("id", 6).id(1, 7311292873673738269L).flags(5);
        entityBuilder2.property("address", 9)
                .id(2, 6605133995515522791L);
        entityBuilder2.property("lat", 8)
                .id(3, 5153381097386405252L).flags(4);
        entityBuilder2.property("lng", 8)
                .id(4, 2422768873877363135L).flags(4);
        entityBuilder2.property("detailAddress", 9)
                .id(5, 6230153097448205766L);
        entityBuilder2.property("userId", 5)
                .id(6, 5459109956782671177L).flags(4);
        entityBuilder2.property("date", 6)
                .id(7, 5078109959819337611L).flags(2);
        entityBuilder2.property("poiId", 9)
                .id(8, 3623312466581551382L);
        entityBuilder2.property("searchName", 9)
                .id(9, 6278604781970455851L);
        entityBuilder2.entityDone();  // SearchNearbyModel
        // These serialised model bytes are what BoxStoreBuilder receives in builder.
        return modelBuilder.build();
    }
}
