/*
 * Supplies Retrofit converters for bodies that need no real parsing. A RequestBody passes through
 * unchanged, and a ResponseBody is either buffered or streamed. Void or Kotlin Unit responses are
 * closed and discarded. Each factory method returns a shared singleton converter when the type
 * matches and null otherwise, which leaves that type to other factories.
 */
package converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Unit;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

public final class BuiltInConverters extends Converter.Factory {
  /**
   * Cleared for good after the first NoClassDefFoundError below, so later calls skip the Unit
   * check.
   */
  public boolean checkForKotlinUnit = true;

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // getRawType strips generic arguments, so any RequestBody subclass matches and is passed
    // through unchanged.
    if (RequestBody.class.isAssignableFrom(getRawType(type))) {
      return RequestBodyConverter.INSTANCE;
    }
    return null;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    if (type == ResponseBody.class) {
      // With @Streaming among the annotations, the streaming converter returns the body as is.
      // Otherwise the buffering one runs Utils.buffer and closes the original.
      return Utils.isAnnotationPresent(annotations, Streaming.class)
          ? StreamingResponseBodyConverter.INSTANCE
          : BufferingResponseBodyConverter.INSTANCE;
    }
    // Only an exact Void match is handled here; such responses are closed and yield null.
    if (type == Void.class) {
      return VoidResponseBodyConverter.INSTANCE;
    }
    if (checkForKotlinUnit) {
      try {
        // Referencing Unit.class is what throws NoClassDefFoundError when Kotlin is absent at
        // runtime, so this comparison must stay inside the try.
        if (type == Unit.class) {
          return UnitResponseBodyConverter.INSTANCE;
        }
      } catch (NoClassDefFoundError e) {
        // The Unit class is not available at runtime; stop checking for it.
        checkForKotlinUnit = false;
      }
    }
    return null;
  }

  public static final class VoidResponseBodyConverter implements Converter<ResponseBody, Void> {
    public static final VoidResponseBodyConverter INSTANCE = new VoidResponseBodyConverter();

    @Override
    public Void convert(ResponseBody value) {
      // The body is closed without being read, releasing its resources.
      value.close();
      return null;
    }
  }

  public static final class UnitResponseBodyConverter implements Converter<ResponseBody, Unit> {
    public static final UnitResponseBodyConverter INSTANCE = new UnitResponseBodyConverter();

    @Override
    public Unit convert(ResponseBody value) {
      // Closes the unread body and returns the shared Unit instance rather than null.
      value.close();
      return Unit.INSTANCE;
    }
  }

  public static final class RequestBodyConverter implements Converter<RequestBody, RequestBody> {
    public static final RequestBodyConverter INSTANCE = new RequestBodyConverter();

    @Override
    public RequestBody convert(RequestBody value) {
      return value;
    }
  }

  public static final class ToStringConverter
      implements Converter<Object, String> {
    public static final ToStringConverter INSTANCE = new ToStringConverter();

    @Override
    public String convert(Object value) {
      // A null value throws NullPointerException.
      return value.toString();
    }
  }

  public static final class BufferingResponseBodyConverter
      implements Converter<ResponseBody, ResponseBody> {
    public static final BufferingResponseBodyConverter INSTANCE =
        new BufferingResponseBodyConverter();

    @Override
    public ResponseBody convert(ResponseBody value) {
      try {
        return Utils.buffer(value);
      } finally {
        // Closed in finally so the body is released even if Utils.buffer throws.
        value.close();
      }
    }
  }

  public static final class StreamingResponseBodyConverter
      implements Converter<ResponseBody, ResponseBody> {
    public static final StreamingResponseBodyConverter INSTANCE =
        new StreamingResponseBodyConverter();

    @Override public ResponseBody convert(ResponseBody value) {
      // Returned without reading, so the caller owns the open body and must close it.
      return value;
    }
  }
}
