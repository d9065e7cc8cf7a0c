package com.lorrirex.honda.model.bean;

import com.lorrirex.honda.model.bean.location.LocationSearchModel_;
import com.lorrirex.honda.model.bean.location.SearchNearbyModel_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builds the BoxStore model and registers the CityBean, LocationSearchModel and SearchNearbyModel
 * entities.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Every entity defined in getModel() has to be registered here as well, or it cannot be
        // used through the store.
        builder.entity(CityBean_.__INSTANCE);
        builder.entity(LocationSearchModel_.__INSTANCE);
        builder.entity(SearchNearbyModel_.__INSTANCE);
        return builder;
    }
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.a(3, 7214584605550765785L);
        modelBuilder.b(0, 0);
        modelBuilder.c(0, 0);
        // These entity and property names must match the __DB_NAME and property names in the
        // generated entity classes, such as CityBean_.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CityBean");
        entityBuilder.a(1, 9119820371409410297L).b(5, 6463827016906795595L);
        entityBuilder.a(1);
        // The properties are declared in the same order as their ids, 1 to 5, which matches the
        // ids used in CityBean_.
        entityBuilder.property("id", 6).a(1, 7229359578357468008L).b(5);
        entityBuilder.property("cityId", 9)
                .a(2, 4224011704024914514L);
        entityBuilder.property("provinceId", 9)
                .a(3, 3279643676421663814L);
        entityBuilder.property("cityName", 9)
                .a(4, 1076168476885163290L);
        entityBuilder.property("section", 9)
                .a(5, 6463827016906795595L);
        entityBuilder.entityDone();  // CityBean

        // LocationSearchModel has ten properties. It has the same fields as SearchNearbyModel plus
        // distance, which has property id 9.
        ModelBuilder.EntityBuilder entityBuilder1 = modelBuilder.entity("LocationSearchModel");
        entityBuilder1.a(2, 7654849995061678083L).b(10, 4737940863622080941L);
        entityBuilder1.a(1);
        entityBuilder1.property("id", 6).a(1, 5490973583484962088L).b(5);
        entityBuilder1.property("address", 9)
                .a(2, 4721921624084790494L);
        entityBuilder1.property("lat", 8)
                .a(3, 5646918673776354280L).b(4);
        entityBuilder1.property("lng", 8)
                .a(4, 4776337778699524651L).b(4);
        entityBuilder1.property("detailAddress", 9)
                .a(5, 2919169436716887068L);
        entityBuilder1.property("userId", 5)
                .a(6, 4383767501647286785L).b(4);
        entityBuilder1.property("date", 6)
                .a(7, 1907392772544848975L).b(2);
        entityBuilder1.property("poiId", 9)
                .a(8, 2152475785642585458L);
        entityBuilder1.property("distance", 5)
                .a(9, 3824930806686126552L).b(4);
        entityBuilder1.property("searchName", 9)
                .a(10, 4737940863622080941L);
        entityBuilder1.entityDone();  // LocationSearchModel

        // SearchNearbyModel has no distance property, so searchName takes property id 9 here.
        ModelBuilder.EntityBuilder entityBuilder2 = modelBuilder.entity("SearchNearbyModel");
        entityBuilder2.a(3, 7214584605550765785L).b(9, 6278604781970455851L);
        entityBuilder2.a(1);
        entityBuilder2.property("id", 6).a(1, 7311292873673738269L).b(5);
        entityBuilder2.property("address", 9)
                .a(2, 6605133995515522791L);
        entityBuilder2.property("lat", 8)
                .a(3, 5153381097386405252L).b(4);
        entityBuilder2.property("lng", 8)
                .a(4, 2422768873877363135L).b(4);
        entityBuilder2.property("detailAddress", 9)
                .a(5, 6230153097448205766L);
        entityBuilder2.property("userId", 5)
                .a(6, 5459109956782671177L).b(4);
        entityBuilder2.property("date", 6)
                .a(7, 5078109959819337611L).b(2);
        entityBuilder2.property("poiId", 9)
                .a(8, 3623312466581551382L);
        entityBuilder2.property("searchName", 9)
                .a(9, 6278604781970455851L);
        entityBuilder2.entityDone();  // SearchNearbyModel
        // The result is the serialized model, which builder() passes to the BoxStoreBuilder
        // constructor.
        return modelBuilder.build();
    }
}
