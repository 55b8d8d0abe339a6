package converter;

import java.lang.annotation.Annotation;

import retrofit2.SkipCallbackExecutor;

public final class SkipCallbackExecutorImpl implements SkipCallbackExecutor {
  public static final SkipCallbackExecutor INSTANCE = new SkipCallbackExecutorImpl();

  @Override public Class<? extends Annotation> annotationType() {
    return SkipCallbackExecutor.class;
  }

  @Override public boolean equals(Object obj) {
    return obj instanceof SkipCallbackExecutor;
  }

  /**
   * An annotation with no members hashes to 0 under the Annotation contract. It equals any other
   * SkipCallbackExecutor instance.
   */
  @Override public int hashCode() {
    return 0;
  }

  @Override public String toString() {
    return "@" + SkipCallbackExecutor.class.getName() + "()";
  }
}
