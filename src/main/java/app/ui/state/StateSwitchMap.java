package app.ui.state;

/**
 * The branch a result card takes for its state (1 complied, 2 not complied), indexed by the
 * state's ordinal: 1 styles it as success, 2 as error.
 */
public final class StateSwitchMap {
    public static final int[] mapping = {1, 2};

    private StateSwitchMap() {
    }
}
