// Stands in for cn.wwah.common's @EventSubscribe (library served by no registry): marks a one-argument BusFactory handler.
package cn.wwah.common.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventSubscribe {
}
