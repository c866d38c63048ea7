/*
 * Finds an image's type from a ParcelFileDescriptor. The rewinder supplies the descriptor at its
 * start, the descriptor is wrapped in a u_2 stream that is built with the array pool, and the
 * stream goes to the parser. After both success and failure the stream is released and the
 * descriptor is rewound again.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import m4.u_2;

public final class c_2 implements ImageHeaderParserUtils.TypeReader {
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public c_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = arrayPool;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParserUtils.TypeReader
    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        ImageHeaderParser.ImageType imageType;
        u_2 stream = null;
        try {
            // rewindAndGet returns the descriptor positioned at its start, so the parser reads the
            // header from the first byte.
            stream = new u_2(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            imageType = imageHeaderParser.getType(stream);
        } catch (Throwable th) {
            // stream is still null if opening or wrapping threw, so only a stream that was built
            // is released. The descriptor is rewound before the exception is rethrown, so a later
            // reader starts at the beginning.
            if (stream != null) {
                stream.release();
            }
            this.a.rewindAndGet();
            throw th;
        }
        stream.release();
        this.a.rewindAndGet();
        return imageType;
    }
}
