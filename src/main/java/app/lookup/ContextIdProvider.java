/*
 * Declares one lookup that derives an Integer id from an Android Context.
 */
package app.lookup;

import android.content.Context;

public interface ContextIdProvider {
    Integer resolveId(Context context);
}
