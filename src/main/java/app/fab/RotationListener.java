/*
 * Pre-draw listener that copies the rotation of impl's v into o and calls p only when it changed,
 * always returning true so drawing goes on.
 */
package app.fab;

import android.view.ViewTreeObserver;

public final class RotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final com.google.android.material.floatingactionbutton.d_2 impl;

    @Override
    public final boolean onPreDraw() {
        com.google.android.material.floatingactionbutton.d_2 fabImplementation = this.impl;
        float rotation = fabImplementation.v.getRotation();
        // Comparing first keeps p from running on frames where rotation is unchanged.
        if (fabImplementation.o != rotation) {
            fabImplementation.o = rotation;
            fabImplementation.p();
        }
        return true;
    }

    public RotationListener(com.google.android.material.floatingactionbutton.d_2 impl) {
        this.impl = impl;
    }
}
