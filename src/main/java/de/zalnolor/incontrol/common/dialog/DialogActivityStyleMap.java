package de.zalnolor.incontrol.common.dialog;

import dialogstyle.ContractTypeMapper;

/**
 * Maps dialog style ordinals to the switch cases used for the container layout in
 * {@link TransparentDialogActivity}.
 */
public final class DialogActivityStyleMap {
    public static final int FLOATING = 1;
    public static final int FULL_SCREEN = 2;

    /**
     * Indexed by ContractTypeMapper.ordinal(style). Filled slots hold their switch constant;
     * unfilled slots stay 0.
     */
    public static final int[] styleIndices = new int[ContractTypeMapper.values(2).length];

    static {
        // A NoSuchFieldError skips only this slot, which then stays 0, so the switch default
        // throws.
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
