/*
 * Marks a client method the engine exposes to scripts as an asynchronous call; name is the
 * script-side name (empty means the method name).
 */
package global.sud.runtime.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SUDASync {
    String name() default "";
}
