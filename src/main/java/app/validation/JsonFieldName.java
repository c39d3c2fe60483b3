package app.validation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retained at runtime so JSON mapping can read the name by reflection.
 */
@Documented
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonFieldName {

    /**
     * Name of this field in JSON.
     */
    String value();

    /**
     * Alternative names for this field.
     */
    String[] alternate() default {};
}
