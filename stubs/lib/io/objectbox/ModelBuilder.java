// Stand-in for ObjectBox's ModelBuilder (in-memory ObjectBox stand-in): collects the entities and
// properties (names, ids, types, flags) of the generated MyObjectBox model. build() returns them
// as text lines ("entity <name> <id> ...", "property <entity> <name> <id> ..."), which
// BoxStoreBuilder checks the registered entity classes against.
package io.objectbox;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Each entity joins the output as soon as entity() is called, unlike the library, where
 * entityDone() finishes and adds the entity, so here an entity left without entityDone() is still
 * kept.
 */
public class ModelBuilder {
    private final List<EntityBuilder> entities = new ArrayList<>();
    private String lastEntity = "0:0";
    private String lastIndex = "0:0";
    private String lastRelation = "0:0";

    public ModelBuilder lastEntityId(int id, long uid) {
        lastEntity = id + ":" + uid;
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        lastIndex = id + ":" + uid;
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        lastRelation = id + ":" + uid;
        return this;
    }

    public EntityBuilder entity(String name) {
        EntityBuilder entity = new EntityBuilder(name);
        entities.add(entity);
        return entity;
    }

    public byte[] build() {
        StringBuilder model = new StringBuilder("model lastEntity=" + lastEntity + " lastIndex=" + lastIndex
                + " lastRelation=" + lastRelation + "\n");
        for (EntityBuilder entity : entities) {
            model.append("entity ").append(entity.name).append(' ').append(entity.id).append(' ')
                    .append(entity.uid).append(" flags=").append(entity.flags)
                    .append(" lastProperty=").append(entity.lastProperty).append('\n');
            for (PropertyBuilder property : entity.properties) {
                model.append("property ").append(entity.name).append(' ').append(property.name).append(' ')
                        .append(property.id).append(' ').append(property.uid).append(" type=")
                        .append(property.type).append(" flags=").append(property.flags).append('\n');
            }
        }
        // The library encodes a FlatBuffers binary model here; this stub gives UTF-8 text that
        // only the stub BoxStoreBuilder reads, and that reader ignores the header line.
        return model.toString().getBytes(Charset.forName("UTF-8"));
    }

    public class EntityBuilder {
        final String name;
        final List<PropertyBuilder> properties = new ArrayList<>();
        int id;
        long uid;
        int flags;
        String lastProperty = "0:0";

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            lastProperty = id + ":" + uid;
            return this;
        }

        public EntityBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            PropertyBuilder property = new PropertyBuilder(name, type);
            properties.add(property);
            return property;
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        final String name;
        final int type;
        int id;
        long uid;
        int flags;

        PropertyBuilder(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }
    }
}
