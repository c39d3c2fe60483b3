/*
 * Runtime-kept annotation for types and fields that carries a Class value and a nullSafe flag,
 * which defaults to true.
 */
package app.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassRef {

	Class<?> value();

	boolean nullSafe() default true;

}
