// Stand-in for ObjectBox's io.objectbox.annotation.Id (objectbox-java-api): the entity's long id; assignable ids
// are taken as given on put.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface Id {
    boolean assignable() default false;
}
