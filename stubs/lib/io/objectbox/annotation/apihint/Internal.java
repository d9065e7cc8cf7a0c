// Stand-in for ObjectBox's @Internal API hint (in-memory ObjectBox stand-in): marks generated
// members that are not for application code.
package io.objectbox.annotation.apihint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
