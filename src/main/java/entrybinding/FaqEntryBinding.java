package entrybinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The view binding of the FAQ list's contract row (layout faq_list_entry_contract_view). */
public final class FaqEntryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public FaqEntryBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
