/*
 * Declares callbacks for showing a track option target and for closing.
 */
package de;

import app.targets.TrackOptionTarget;

public interface TrackOptionListener {
    void showFragment(TrackOptionTarget fragment);

    void onClose();
}
