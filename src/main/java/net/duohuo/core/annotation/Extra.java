package net.duohuo.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field filled from the launching intent's extra of the same name by the class's $$Proxy.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Extra {
    /**
     * The $$Proxy tries the field's name first, then its underscore form
     * (StrUtil.camel2Underline).
     */
    String def() default "";
}
