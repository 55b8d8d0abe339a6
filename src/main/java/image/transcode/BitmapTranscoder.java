/*
 * Turns a Glide bitmap resource into JPEG bytes at quality 100. It recycles the bitmap resource
 * once the bytes are written and returns them as a bytes resource.
 */
package image.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class BitmapTranscoder implements ResourceTranscoder<Bitmap, byte[]>{
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    public final int quality = 100;

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        Bitmap bitmap = toTranscode.get();
        // JPEG has no alpha channel, so transparent pixels lose their transparency.
        bitmap.compress(format,quality,outputStream);
        toTranscode.recycle();
        return new BytesResource(outputStream.toByteArray());

    }
}
