/*
 * Reads an image's EXIF orientation from a ByteBuffer. The parser gets the buffer and the array
 * pool together, and the buffer is rewound afterwards so that the next reader can start from its
 * beginning.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class d_2 implements ImageHeaderParserUtils.OrientationReader {
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool b;
    /**
     * The buffer is shared with the caller, so any position the parser leaves behind would affect
     * the caller's later reads without the rewind.
     */
    public final ByteBuffer a;

    public d_2(ByteBuffer byteBuffer, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) {
        this.a = byteBuffer;
        this.b = arrayPool;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParserUtils.OrientationReader
    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getOrientation(this.a, this.b);
        } finally {
            // As with the type reader for buffers, the buffer reaches com.bumptech.glide.util.ByteBufferUtil.rewind whether or not
            // getOrientation throws.
            com.bumptech.glide.util.ByteBufferUtil.rewind(this.a);
        }
    }
}
