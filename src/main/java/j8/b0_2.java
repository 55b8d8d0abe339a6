package j8;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Static helpers for the converters in {@link a_2}: the raw class of a type, whether an annotation
 * is present, and reading a response body fully into memory.
 */
public final class b0_2 {
  /** The class a type erases to: {@code List<String>} gives List, {@code T} gives Object. */
  public static Class<?> f(Type type) {
    if (type instanceof Class<?>) {
      return (Class<?>) type;
    }
    if (type instanceof ParameterizedType) {
      return (Class<?>) ((ParameterizedType) type).getRawType();
    }
    if (type instanceof GenericArrayType) {
      Type component = ((GenericArrayType) type).getGenericComponentType();
      return Array.newInstance(f(component), 0).getClass();
    }
    if (type instanceof TypeVariable) {
      return Object.class;
    }
    if (type instanceof WildcardType) {
      return f(((WildcardType) type).getUpperBounds()[0]);
    }
    throw new IllegalArgumentException("Unsupported type: " + type);
  }

  /** True if one of the annotations is of the given annotation type. */
  public static boolean i(Annotation[] annotations, Class<? extends Annotation> cls) {
    for (Annotation annotation : annotations) {
      if (cls.isInstance(annotation)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Reads the whole body into a new body with the same content type and length. The given body is
   * not closed here. A read failure is thrown as a RuntimeException around the IOException.
   */
  public static ResponseBody a(ResponseBody body) {
    Buffer buffer = new Buffer();
    try {
      body.source().readAll(buffer);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    return ResponseBody.create(body.contentType(), body.contentLength(), buffer);
  }
}
