package com.bumptech.glide.load;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class d_2 implements ImageHeaderParserUtils.OrientationReader {
    public final g4.b_2 b;
    public final ByteBuffer a;

    public d_2(ByteBuffer byteBuffer, g4.b_2 arrayPool) {
        this.a = byteBuffer;
        this.b = arrayPool;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParserUtils.OrientationReader
    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getOrientation(this.a, this.b);
        } finally {
            // As with the type reader for buffers, the buffer reaches y4.a_2.c whether or not
            // getOrientation throws.
            y4.a_2.c(this.a);
        }
    }
}
