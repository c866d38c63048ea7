/*
 * Builds a per-character table that marks ASCII digits, ASCII letters and the characters -._~ as
 * safe, with spaceAsPlus left false. plusSign and hexDigits are shared constant tables.
 */
package encoding;

public final class PercentEscaper extends CharBufferHolder {
    public static final char[] plusSign = {'+'};
    public static final char[] hexDigits = "0123456789ABCDEF".toCharArray();
    public final boolean spaceAsPlus;
    public final boolean[] safeChars;

    public PercentEscaper() {
        char[] safeCharArray = "-._~".toCharArray();
        if ("-._~".matches(".*[0-9A-Za-z].*")) {
            throw new IllegalArgumentException("Alphanumeric characters are always 'safe' and should not be explicitly specified");
        }
        this.spaceAsPlus = false;
        // The table must reach at least 'z' (122). Among -._~ the largest is '~' (126), so
        // safeChars ends up with 127 entries, indexes 0 to 126.
        int max = 122;
        for (char c : safeCharArray) {
            max = Math.max(c, max);
        }
        boolean[] safe = new boolean[max + 1];
        // digits, upper-case and lower-case ASCII letters are always safe
        for (int i = 48; i <= 57; i++) {
            safe[i] = true;
        }
        for (int i = 65; i <= 90; i++) {
            safe[i] = true;
        }
        for (int i = 97; i <= 122; i++) {
            safe[i] = true;
        }
        for (char c : safeCharArray) {
            safe[c] = true;
        }
        this.safeChars = safe;
    }
}
