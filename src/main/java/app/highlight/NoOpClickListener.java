/*
 * A click listener whose onClick ignores the tap entirely.
 */
package app.highlight;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View onClickListener) {
    }
}
