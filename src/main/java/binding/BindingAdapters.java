package binding;

/**
 * The app's merged helper class in this package (part binding keeps its binding members). Part
 * start adds what the DI code calls: the module instance the component builder creates, and the
 * cached main thread that the main-thread check compares against.
 */
public final class BindingAdapters {

    /**
     * Looked up once from the main Looper by the first main-thread check, then reused.
     */
    public static Thread mainThread;
}
