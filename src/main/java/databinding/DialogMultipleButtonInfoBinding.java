/*
 * Gives direct access to the views of one inflated dialog layout. inflate builds the view tree,
 * adds it to the parent only when asked, and hands the root to the private constructor. The
 * constructor looks up each child by id once and keeps it in a field. getRoot returns that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.zalnolor.zuhauseplus.R;

/**
 * View binding of dialog_multiple_button_info: icon, title, message, an explanation block and up
 * to three buttons.
 */
public final class DialogMultipleButtonInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final LinearLayout explainContainer;

    @NonNull
    public final TextView explainTitleView;

    @NonNull
    public final TextView explainDescriptionView;

    @NonNull
    public final Button secondOptionButton;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    private DialogMultipleButtonInfoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.infoIcon = rootView.findViewById(R.id.info_icon);
        this.titleView = rootView.findViewById(R.id.info_title);
        this.messageView = rootView.findViewById(R.id.info_message);
        this.explainContainer = rootView.findViewById(R.id.explain_container);
        this.explainTitleView = rootView.findViewById(R.id.explain_title);
        this.explainDescriptionView = rootView.findViewById(R.id.explain_description);
        this.secondOptionButton = rootView.findViewById(R.id.second_option_button);
        this.primaryButton = rootView.findViewById(R.id.primary_button);
        this.secondaryButton = rootView.findViewById(R.id.secondary_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the layout, attached to parent when attachToParent is set. */
    @NonNull
    public static DialogMultipleButtonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent's layout params but returns the layout's own top view
        // rather than the parent, which is what the cast below needs.
        View root = inflater.inflate(R.layout.dialog_multiple_button_info, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's top element to be a LinearLayout; any other type throws
        // ClassCastException.
        return new DialogMultipleButtonInfoBinding((LinearLayout) root);
    }
}
