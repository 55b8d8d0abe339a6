package converter;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Static helpers for the converters in {@link BuiltInConverters}: whether an annotation is present,
 * and reading a response body fully into memory.
 */
public final class Utils {
  /** True if one of the annotations is of the given annotation type. */
  public static boolean isAnnotationPresent(Annotation[] annotations,
      Class<? extends Annotation> cls) {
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
  public static ResponseBody buffer(ResponseBody body) {
    Buffer buffer = new Buffer();
    try {
      body.source().readAll(buffer);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    return ResponseBody.create(body.contentType(), body.contentLength(), buffer);
  }
}
