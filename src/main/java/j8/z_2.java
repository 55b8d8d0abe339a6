package j8;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A marker annotation with no members; {@link a0_2#a} is its shared instance.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface z_2 {
}
