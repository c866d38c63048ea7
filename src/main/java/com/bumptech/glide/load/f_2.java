/*
 * Reads an image's orientation from a ParcelFileDescriptor. The descriptor is rewound and wrapped
 * in a u_2 stream, and one array pool serves both that stream and the parser. On success and on
 * failure the stream is released and the descriptor rewound before the method returns or rethrows.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import m4.u_2;

public final class f_2 implements ImageHeaderParserUtils.OrientationReader {
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public f_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = arrayPool;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParserUtils.OrientationReader
    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        u_2 stream = null;
        int orientation;
        try {
            // The descriptor is rewound before it is wrapped, so the parser starts at byte 0 even
            // if an earlier reader moved it.
            stream = new u_2(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            orientation = imageHeaderParser.getOrientation(stream, this.b);
        } catch (Throwable th) {
            // stream is null if construction failed, so release runs only on a stream that was
            // built. The descriptor is still rewound before the rethrow.
            if (stream != null) {
                stream.release();
            }
            this.a.rewindAndGet();
            throw th;
        }
        stream.release();
        this.a.rewindAndGet();
        return orientation;
    }
}
