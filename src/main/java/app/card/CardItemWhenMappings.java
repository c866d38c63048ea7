package app.card;

/**
 * The branch a menu card takes for its state, indexed by the state's ordinal: 1 enabled, 2
 * highlighted, 3 disabled.
 */
public final class CardItemWhenMappings {
    public static final int[] stateMapping = {1, 2, 3};

    private CardItemWhenMappings() {
    }
}
