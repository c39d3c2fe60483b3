// Stand-in for ObjectBox's io.objectbox.annotation.Backlink (objectbox-java-api): a ToMany filled from the targets'
// ToOne that points back at this entity.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface Backlink {
    String to() default "";
}
