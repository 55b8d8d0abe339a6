/*
 * Passes a resource through untouched, for pipelines where no conversion is needed.
 */
package image.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * Returns the resource unchanged.
 */
public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z>{

    /**
     * Because nothing is converted, one shared instance can serve any type after an unchecked
     * cast.
     */
    public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }
}
