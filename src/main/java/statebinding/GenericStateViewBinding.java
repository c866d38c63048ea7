package statebinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The view binding of a help list row (layout faq_list_entry_view): the row and its title. */
public final class GenericStateViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView entryTitle;

    public GenericStateViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView entryTitle) {
        this.rootView = rootView;
        this.entryTitle = entryTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
