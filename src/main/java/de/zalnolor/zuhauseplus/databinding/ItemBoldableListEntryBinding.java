/*
 * Wraps a list row layout whose root is itself the BoldableTextView, and exposes that one view
 * both as the root and as text1. inflate creates a new row; bind wraps a row view that already
 * exists.
 */
package de.zalnolor.zuhauseplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.zalnolor.incontrol.common.BoldableTextView;
import de.zalnolor.zuhauseplus.R;

/**
 * View binding of item_boldable_list_entry: one list row whose text can show a part in bold.
 */
public final class ItemBoldableListEntryBinding implements ViewBinding {
    @NonNull
    private final BoldableTextView rootView;

    @NonNull
    public final BoldableTextView text1;

    private ItemBoldableListEntryBinding(@NonNull BoldableTextView rootView, @NonNull BoldableTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public BoldableTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBoldableListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards means the row itself
        // is returned, not the parent. Passing attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_boldable_list_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBoldableListEntryBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException when the given view is not a BoldableTextView.
        BoldableTextView text1 = (BoldableTextView) rootView;
        return new ItemBoldableListEntryBinding(text1, text1);
    }
}
