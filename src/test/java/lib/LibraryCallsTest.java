/*
 * Checks library-level helpers in two nested suites run by Enclosed. One suite runs under
 * Robolectric for bitmap encoding and for MaterialButtonHelper, which builds a button's layered
 * background; its tests set the helper's stroke, surface and inset fields directly, then call an
 * update method. The other runs on the plain JVM for the identity transcoder, a file system over
 * java.io files, and the built-in converters. That suite shares one converter factory, an empty
 * annotation array and a flag set when a test body's source is closed.
 */
package lib;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import converter.BuiltInConverters;
import converter.SkipCallbackExecutorImpl;
import filesystem.FileSystem;
import image.transcode.BitmapTranscoder;
import image.transcode.IdentityTranscoder;
import kotlin.Unit;
import material.button.MaterialButtonHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Converter;
import retrofit2.SkipCallbackExecutor;
import retrofit2.http.Streaming;

import java.io.File;
import java.lang.annotation.Annotation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's library calls: transcoders, button background, file system, converters. */
@RunWith(Enclosed.class)
public class LibraryCallsTest {

  /** Calls that need Android: bitmap encoding and the MaterialButton background. */
  @RunWith(RobolectricTestRunner.class)
  public static class OnAndroid {
    /**
     * Assigned by button(), so each test calls button() first to get a helper bound to a fresh
     * button.
     */
    private MaterialButtonHelper helper;

    @Test
    public void bitmapBecomesJpegBytesAndSourceIsRecycled() {
      // A 4x4 bitmap is enough, since only the output's header bytes are checked.
      Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
      byte[] jpeg = new BitmapTranscoder().transcode(
          new BitmapResource(bitmap, new BitmapPoolAdapter()), new Options()).get();
      // Any JPEG stream starts with the start-of-image marker bytes 0xFF 0xD8.
      assertEquals((byte) 0xFF, jpeg[0]);
      assertEquals((byte) 0xD8, jpeg[1]);
      // The transcoder returns only bytes, and the source bitmap must be recycled afterwards.
      assertTrue(bitmap.isRecycled());
    }

    private MaterialButton button() {
      // A MaterialComponents theme lets the button resolve attributes such as colorSurface.
      MaterialButton button = new MaterialButton(new ContextThemeWrapper(
          RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light));
      helper = new MaterialButtonHelper(button, ShapeAppearanceModel.builder().build());
      // These fields take effect only when a later update method runs: a 2px red stroke, a surface
      // layer and 4px insets top and bottom.
      helper.strokeWidth = 2;
      helper.strokeColor = ColorStateList.valueOf(Color.RED);
      helper.useSurfaceColor = true;
      helper.insetTop = helper.insetBottom = 4;
      return button;
    }

    @Test
    public void updateBackgroundSetsRippleOverInsetShapes() {
      MaterialButton button = button();
      helper.updateBackground();
      assertTrue(button.getBackground() instanceof RippleDrawable);
      // No theme tint is left on the view to paint over the layers.
      assertNull(button.getBackgroundTintList());
      // The ripple's mask is the white shape (the view holds mutated copies of the layers).
      assertEquals(Color.WHITE,
          ((MaterialShapeDrawable) helper.getShapeDrawable()).getTintList().getDefaultColor());
      // The background layer takes the configured red stroke, while the surface layer's stroke
      // takes the theme's colorSurface.
      assertEquals(Color.RED, helper.getBackgroundDrawable().getStrokeColor().getDefaultColor());
      assertEquals(MaterialColors.getColor(button, R.attr.colorSurface),
          helper.getSurfaceDrawable().getStrokeColor().getDefaultColor());
    }

    @Test
    public void setShapeAppearanceReachesEveryLayer() {
      button();
      helper.updateBackground();
      ShapeAppearanceModel round = ShapeAppearanceModel.builder().setAllCornerSizes(20).build();
      helper.setShapeAppearance(round);
      // assertSame shows the one model instance is handed to every layer, not a copy.
      assertSame(round, helper.getBackgroundDrawable().getShapeAppearanceModel());
      assertSame(round, helper.getSurfaceDrawable().getShapeAppearanceModel());
      assertSame(round,
          ((MaterialShapeDrawable) helper.getShapeDrawable()).getShapeAppearanceModel());
    }

    @Test
    public void updateInsetsShiftsPaddingByTheChange() {
      MaterialButton button = button();
      button.setPaddingRelative(10, 12, 10, 12);
      // Insets go from 4 to top 10 and bottom 6, so top padding becomes 12 + (10 - 4) = 18 and
      // bottom 12 + (6 - 4) = 14.
      helper.updateInsets(10, 6);
      assertEquals(18, button.getPaddingTop());
      assertEquals(14, button.getPaddingBottom());
      // The button keeps the helper's layer drawable as its background after the inset change.
      assertSame(helper.layerDrawable, button.getBackground());
    }

    @Test
    public void updateStrokeReappliesWidthAndColor() {
      button();
      helper.updateBackground();
      // Changed after the background exists, so only updateStroke carries them to the existing
      // layers: both get the width, the background layer the color.
      helper.strokeWidth = 5;
      helper.strokeColor = ColorStateList.valueOf(Color.BLUE);
      helper.updateStroke();
      assertEquals(5f, helper.getBackgroundDrawable().getStrokeWidth(), 0f);
      assertEquals(5f, helper.getSurfaceDrawable().getStrokeWidth(), 0f);
      assertEquals(Color.BLUE, helper.getBackgroundDrawable().getStrokeColor().getDefaultColor());
    }
  }

  /** Calls that run on the plain JVM: identity transcoder, file system, converters. */
  public static class OnJvm {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit builds a new instance per test, so this factory and the closed flag start fresh each
     * time.
     */
    private final BuiltInConverters factory = new BuiltInConverters();
    private final Annotation[] none = new Annotation[0];
    /**
     * Set by the source inside body() when closed, showing whether a converter closed the original
     * body.
     */
    private boolean closed;

    @Test
    @SuppressWarnings("unchecked")
    public void identityReturnsTheSameResource() {
      Resource<byte[]> resource = new BytesResource(new byte[] {1});
      // The identity transcoder hands back the very instance it was given.
      assertSame(resource, ((IdentityTranscoder<byte[]>) IdentityTranscoder.IDENTITY)
          .transcode(resource, new Options()));
    }

    @Test
    public void fileSystemWritesAppendsReadsRenamesAndDeletes() throws Exception {
      File file = new File(tmp.getRoot(), "new/a.txt"); // its folder is made by the sink
      try (BufferedSink sink = Okio.buffer(FileSystem.SYSTEM.sink(file))) {
        sink.writeUtf8("ab");
      }
      // Appending adds after the existing two bytes, so the size is 2 + 2 = 4.
      try (BufferedSink sink = Okio.buffer(FileSystem.SYSTEM.appendingSink(file))) {
        sink.writeUtf8("cd");
      }
      assertEquals(4, FileSystem.SYSTEM.size(file));
      // The target already exists as an empty file, so rename must replace it.
      File target = tmp.newFile("b.txt");
      FileSystem.SYSTEM.rename(file, target);
      assertFalse(FileSystem.SYSTEM.exists(file));
      assertEquals("abcd", Okio.buffer(FileSystem.SYSTEM.source(target)).readUtf8());
      FileSystem.SYSTEM.delete(target);
      assertFalse(FileSystem.SYSTEM.exists(target));
    }

    @Test
    public void deleteContentsEmptiesNestedFoldersAndKeepsTheFolder() throws Exception {
      // A nested folder with a file plus a top-level file; deleteContents removes all of them
      // recursively but keeps dir itself.
      File dir = tmp.newFolder("dir");
      assertTrue(new File(dir, "sub").mkdir());
      assertTrue(new File(dir, "sub/x").createNewFile());
      assertTrue(new File(dir, "y").createNewFile());
      FileSystem.SYSTEM.deleteContents(dir);
      assertTrue(dir.isDirectory());
      assertEquals(0, dir.list().length);
    }

    @SuppressWarnings("unchecked")
    private Object convert(Annotation[] annotations, Class<?> type, ResponseBody body)
        throws Exception {
      // Looks up the converter for the type and annotations and applies it, so it is only called
      // for types the factory converts.
      return ((Converter<ResponseBody, Object>) factory.responseBodyConverter(type, annotations,
          null)).convert(body);
    }

    /** A body that records when it is closed. */
    private ResponseBody body() {
      // Five bytes, matching the declared content length of 5.
      Buffer content = new Buffer().writeUtf8("hello");
      return ResponseBody.create(MediaType.parse("text/plain"), 5,
          Okio.buffer(new ForwardingSource(content) {
            @Override
            public void close() {
              // Records the close without closing the underlying buffer.
              closed = true;
            }
          }));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestBodyPassesThrough() throws Exception {
      RequestBody body = RequestBody.create(MediaType.parse("text/plain"), "x");
      // A RequestBody parameter gets a converter that returns the same instance; a String
      // parameter gets no converter at all.
      assertSame(body, ((Converter<RequestBody, RequestBody>) factory
          .requestBodyConverter(RequestBody.class, none, none, null)).convert(body));
      assertNull(factory.requestBodyConverter(String.class, none, none, null));
    }

    @Test
    public void responseBodyIsBufferedAndOriginalClosed() throws Exception {
      // Without @Streaming the body is read into memory and the original closed, keeping its media
      // type and length of 5.
      ResponseBody buffered = (ResponseBody) convert(none, ResponseBody.class, body());
      assertTrue(closed);
      assertEquals("text/plain", buffered.contentType().toString());
      assertEquals(5, buffered.contentLength());
      assertEquals("hello", buffered.string());
    }

    @Test
    @Streaming
    public void streamingResponseBodyPassesThroughOpen() throws Exception {
      // This method's own @Streaming stands for the annotation on a retrofit call.
      Annotation[] streaming =
          getClass().getMethod("streamingResponseBodyPassesThroughOpen").getAnnotations();
      // With @Streaming the same body comes back unread, and its source stays open.
      ResponseBody body = body();
      assertSame(body, convert(streaming, ResponseBody.class, body));
      assertFalse(closed);
    }

    @Test
    public void voidClosesUnitReturnsInstanceUnknownGivesNull() throws Exception {
      // Void gives null after closing the body, Unit gives its singleton, and String has no
      // built-in converter.
      assertNull(convert(none, Void.class, body()));
      assertTrue(closed);
      assertSame(Unit.INSTANCE, convert(none, Unit.class, body()));
      assertNull(factory.responseBodyConverter(String.class, none, null));
    }

    @Test
    @SkipCallbackExecutor
    public void skipAnnotationEqualsAnyInstance() throws Exception {
      // Reads the annotation instance the runtime made for this method's @SkipCallbackExecutor.
      SkipCallbackExecutor real = getClass().getMethod("skipAnnotationEqualsAnyInstance")
          .getAnnotation(SkipCallbackExecutor.class);
      // The Annotation contract makes a member-less annotation equal to any instance of its type,
      // hash to 0, and print as @ plus its type name, so the hand-made instance must match the
      // real one on all three.
      assertEquals(SkipCallbackExecutorImpl.INSTANCE, real);
      assertEquals(0, SkipCallbackExecutorImpl.INSTANCE.hashCode());
      assertEquals(real.toString(), SkipCallbackExecutorImpl.INSTANCE.toString());
    }
  }
}
