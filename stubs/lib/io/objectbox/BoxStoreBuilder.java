// Stand-in for ObjectBox's BoxStoreBuilder (in-memory ObjectBox stand-in): takes the model bytes
// from MyObjectBox and the entity classes registered with entity(), and builds an in-memory
// BoxStore. build() fails, like a real store opening with a mismatched model, when a registered
// entity or one of its properties (name and id) is not in the model.
package io.objectbox;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BoxStoreBuilder {
    private final byte[] model;
    private final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    private Object context;

    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        this.model = model;
    }

    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        this.context = context;
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStore build() {
        Set<String> known = new HashSet<>();
        for (String line : new String(model, Charset.forName("UTF-8")).split("\n")) {
            String[] parts = line.split(" ");
            if (parts[0].equals("entity")) {
                known.add(parts[1] + "#" + parts[2]);
            } else if (parts[0].equals("property")) {
                known.add(parts[1] + "." + parts[2] + "#" + parts[3]);
            }
        }
        for (EntityInfo<?> info : entityInfoList) {
            if (!known.contains(info.getDbName() + "#" + info.getEntityId())) {
                throw new IllegalStateException("Entity " + info.getDbName() + " (ID " + info.getEntityId() + ") is not in the model");
            }
            for (Property<?> property : info.getAllProperties()) {
                if (!known.contains(info.getDbName() + "." + property.dbName + "#" + property.id)) {
                    throw new IllegalStateException("Property " + info.getDbName() + "." + property.dbName
                            + " (ID " + property.id + ") is not in the model");
                }
            }
        }
        return new BoxStore(entityInfoList);
    }
}
