package reader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines of text terminated by {@code '\n'} or {@code "\r\n"} from a file stream.
 * Only {@link MellaFenEditBinding#DEFAULT_CHARSET} is accepted as encoding.
 *
 * <p>Reads and closing are synchronized on the underlying stream.
 */
public final class LineReader implements Closeable {

    /**
     * The stream also serves as the lock for readLine and close, so both go through one monitor.
     */
    public final InputStream in;
    public final Charset charset;

    // Used to implement readLine buffering.
    public byte[] buf;
    public int pos;
    public int end;

    /**
     * Constructs a new line reader for the given stream.
     *
     * @throws IllegalArgumentException if the charset is not the supported one
     */
    public LineReader(FileInputStream is, Charset charset) {

        if (charset == null) {
            // A null charset raises NullPointerException rather than the documented
            // IllegalArgumentException.
            throw null;
        }
        if (!charset.equals(MellaFenEditBinding.DEFAULT_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        in = is;
        this.charset = charset;
        // A null buf is the closed marker that close sets and readLine checks.
        buf = new byte[8192];
    }

    /**
     * Closes this reader and the underlying stream.
     */
    @Override
    public void close() throws IOException {
        synchronized (in) {
            // Only the first close reaches the stream; later calls do nothing.
            if (buf != null) {
                buf = null;
                in.close();
            }
        }
    }

    /**
     * Reads the next line of text. A line ends with {@code '\n'} or {@code "\r\n"};
     * the terminator is not included in the returned string.
     *
     * @return the contents of the line
     *
     * @throws EOFException
     *             if the stream ends before a line terminator is found.
     * @throws IOException
     *             if the reader is closed or some other I/O error occurs.
     */
    public String readLine() throws IOException {
        synchronized (in) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }

            // Read more data if we are at the end of the buffered data.
            if (pos >= end) {
                int result = in.read(buf, 0, buf.length);
                if (result == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = result;
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // A CR counts as part of the terminator only if it sits inside the current
                    // segment, e.g. bytes "ab\r\n" give "ab".
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    // Skipping past the LF makes the next call start on the following line.
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    // Here buf and count are the output stream's own fields. A CR carried over
                    // from the previous chunk is still stripped, e.g. "ab\r" then "\n" gives "ab".
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                out.write(buf, pos, end - pos);
                // Mark unterminated line in case the read throws EOFException or IOException.
                end = -1;
                // If this read fails, end stays -1, so the next call refills and the partly
                // collected line is lost.
                int result = in.read(buf, 0, buf.length);
                if (result == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = result;
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // An LF at the start of the new chunk adds no bytes, and toString strips
                        // any trailing CR.
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
