package com.google.android.material.textfield;

import android.view.View;

/**
 * The end icon view of material's package-private end-icon delegates (the shrunk `c_2`, `e_2`:
 * EndIconDelegate's fourth field, `d`), whose animator listeners the shrinker merged into
 * animation.AnimationUpdateHandler.
 */
public final class EndIconViews {

    private EndIconViews() {
    }

    public static View of(Object delegate) {
        return ((EndIconDelegate) delegate).endIconView;
    }
}
