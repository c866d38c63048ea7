package appcontext;

import android.content.Context;

/**
 * The application-context module: InjectingApplication builds it around the application, and the
 * component hands its context to every binding that needs the Context or the Application.
 */
public final class AppContextModule {

    public final Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }
}
