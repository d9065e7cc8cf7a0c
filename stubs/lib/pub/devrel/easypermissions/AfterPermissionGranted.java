// Stand-in for easypermissions' @AfterPermissionGranted (pub.devrel.easypermissions; only 3.0.0 is
// served, and it needs AndroidX): marks a no-argument method that EasyPermissions runs once every
// permission asked for under the given request code is granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
