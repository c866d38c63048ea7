/*
 * Gives each thread its own lazily created 1024-char scratch buffer through a shared ThreadLocal.
 */
package encoding;

public abstract class CharBufferHolder {
    public static final ThreadLocal<char[]> charBuffer = new ThreadLocal<char[]>() {
        @Override
        public final char[] initialValue() {
            return new char[1024];
        }
    };
}
