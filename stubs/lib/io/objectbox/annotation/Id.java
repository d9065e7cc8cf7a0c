// Stand-in for ObjectBox's @Id (in-memory ObjectBox stand-in): marks the long id field of an
// entity; 0 means "not stored yet", and put assigns the next free id.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
}
