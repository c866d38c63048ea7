package coroutines;

/**
 * Module objects that the shrinker merged into one class, told apart by an int kind. The component
 * builders create them with their kind (the app component and the fragment component), and the
 * component checks them before a binding that needs one is built.
 */
public final class ByteBufferFileEncoder {

    public final int kind;

    public ByteBufferFileEncoder(int kind) {
        this.kind = kind;
    }
}
