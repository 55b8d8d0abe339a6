package j8;

import java.lang.annotation.Annotation;

public final class a0_2 implements z_2 {
  public static final z_2 a = new a0_2();

  @Override public Class<? extends Annotation> annotationType() {
    return z_2.class;
  }

  @Override public boolean equals(Object obj) {
    return obj instanceof z_2;
  }

  /**
   * An annotation with no members hashes to 0 under the Annotation contract. It equals any other
   * z_2 instance.
   */
  @Override public int hashCode() {
    return 0;
  }

  @Override public String toString() {
    return "@" + z_2.class.getName() + "()";
  }
}
