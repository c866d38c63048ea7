/*
 * Declares one lookup that derives an Integer count from an Android Context.
 */
package app.lookup;

import android.content.Context;

public interface ContextCountProvider {
    Integer resolveCount(Context context);
}
