/*
 * Runtime-kept, documented annotation for fields and types holding one double, value, which can be
 * read through reflection at run time.
 */
package app.validation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface DecimalMax {

    double value();
}
