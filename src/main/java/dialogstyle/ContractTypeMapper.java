package dialogstyle;

/**
 * The dialog styles of TransparentDialogActivity (FLOATING = 1, FULL_SCREEN = 2) are an enum that
 * the shrinker turned into ints: the style n has the ordinal n - 1.
 */
public final class ContractTypeMapper {
    private ContractTypeMapper() {
    }

    /** The styles 1..count. */
    public static int[] values(int count) {
        int[] styles = new int[count];
        for (int i = 0; i < count; i++) {
            styles[i] = i + 1;
        }
        return styles;
    }

    public static int ordinal(int style) {
        return style - 1;
    }

    /** As {@link #ordinal}, under the name the state chip's binding calls. */
    public static int map(int style) {
        return ordinal(style);
    }

    /** As {@link #ordinal}, under the name the result card's binding calls. */
    public static int toIndex(int style) {
        return ordinal(style);
    }

    /** As {@link #ordinal}, under the name the contract tile's binding calls. */
    public static int ordinalOf(int style) {
        return ordinal(style);
    }
}
