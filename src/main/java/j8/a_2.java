package j8;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Unit;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

public final class a_2 extends Converter.Factory {
  /**
   * Cleared for good after the first NoClassDefFoundError below, so later calls skip the Unit
   * check.
   */
  public boolean a = true;

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // Any RequestBody subtype passes through unchanged. Returning null means this class offers no
    // converter for the type.
    if (RequestBody.class.isAssignableFrom(b0_2.f(type))) {
      return b_2.a;
    }
    return null;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    if (type == ResponseBody.class) {
      // With @Streaming among the annotations, c_2 returns the body as is. Otherwise a_3 runs
      // b0_2.a and closes the original.
      return b0_2.i(annotations, Streaming.class)
          ? c_2.a
          : a_3.a;
    }
    if (type == Void.class) {
      return f_2.a;
    }
    if (a) {
      try {
        if (type == Unit.class) {
          return e_2.a;
        }
      } catch (NoClassDefFoundError e) {
        // The Unit class is not available at runtime; stop checking for it.
        a = false;
      }
    }
    return null;
  }

  public static final class f_2 implements Converter<ResponseBody, Void> {
    public static final f_2 a = new f_2();

    @Override
    public Void convert(ResponseBody value) {
      // Void carries no content, so the body is closed at once.
      value.close();
      return null;
    }
  }

  public static final class e_2 implements Converter<ResponseBody, Unit> {
    public static final e_2 a = new e_2();

    @Override
    public Unit convert(ResponseBody value) {
      value.close();
      return Unit.INSTANCE;
    }
  }

  public static final class b_2 implements Converter<RequestBody, RequestBody> {
    public static final b_2 a = new b_2();

    @Override
    public RequestBody convert(RequestBody value) {
      return value;
    }
  }

  public static final class d_2
      implements Converter<Object, String> {
    public static final d_2 a = new d_2();

    @Override
    public String convert(Object value) {
      return value.toString();
    }
  }

  public static final class a_3
      implements Converter<ResponseBody, ResponseBody> {
    public static final a_3 a = new a_3();

    @Override
    public ResponseBody convert(ResponseBody value) {
      try {
        return b0_2.a(value);
      } finally {
        // Closed in finally so the body is released even if b0_2.a throws.
        value.close();
      }
    }
  }

  public static final class c_2 implements Converter<ResponseBody, ResponseBody> {
    public static final c_2 a = new c_2();

    @Override public ResponseBody convert(ResponseBody value) {
      // This converter does not close the body; whoever receives it owns it.
      return value;
    }
  }
}
