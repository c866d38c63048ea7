package com.bumptech.glide.load;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class b_2 implements ImageHeaderParserUtils.TypeReader {
    public final ByteBuffer a;

    public b_2(ByteBuffer byteBuffer) {
        this.a = byteBuffer;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParserUtils.TypeReader
    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getType(this.a);
        } finally {
            // The finally step runs whether getType returns or throws, so the buffer always
            // reaches com.bumptech.glide.util.ByteBufferUtil.rewind.
            com.bumptech.glide.util.ByteBufferUtil.rewind(this.a);
        }
    }
}
