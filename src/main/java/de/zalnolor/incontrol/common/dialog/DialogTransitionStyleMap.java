package de.zalnolor.incontrol.common.dialog;

import dialogstyle.ContractTypeMapper;

/**
 * Maps dialog style ordinals to the switch cases used for the transition animations.
 */
public final class DialogTransitionStyleMap {
    public static final int FLOATING = 1;
    public static final int FULL_SCREEN = 2;

    /**
     * Same layout as DialogActivityStyleMap.styleIndices, but dismiss reads it with style - 1
     * rather than the ordinal.
     */
    public static final int[] styleIndices = new int[ContractTypeMapper.values(2).length];

    static {
        // A NoSuchFieldError leaves this slot 0, so switches on it throw for that style.
        try {
            styleIndices[ContractTypeMapper.ordinal(FLOATING)] = FLOATING;
        } catch (NoSuchFieldError e) {
            // ignore
        }
        try {
            styleIndices[ContractTypeMapper.ordinal(FULL_SCREEN)] = FULL_SCREEN;
        } catch (NoSuchFieldError e) {
            // ignore
        }
    }
}
