/*
 * Reads an image's orientation from an InputStream, passing the array pool to the parser, and
 * resets the stream to its mark afterwards.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

public final class e_2 implements ImageHeaderParserUtils.OrientationReader {
    public final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool b;
    public final InputStream a;

    public e_2(InputStream inputStream, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) {
        this.a = inputStream;
        this.b = arrayPool;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParserUtils.OrientationReader
    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getOrientation(this.a, this.b);
        } finally {
            // reset only works if the caller marked the stream with a large enough read limit.
            // Otherwise it throws IOException, and from finally that exception replaces any error
            // from the parser.
            this.a.reset();
        }
    }
}
