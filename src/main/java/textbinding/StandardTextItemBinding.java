package textbinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The view binding of a plain text row of a help list: the row and its title. */
public final class StandardTextItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView entryTitle;

    public StandardTextItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView entryTitle) {
        this.rootView = rootView;
        this.entryTitle = entryTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
