/* Stand-in for the IM SDK's renamed internals (com.belnevio.sports): marks the task fields kept when a task is stored. */
package com.belnevio.sports;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Persisted {
}
