// Stand-in for the Quatato feedback SDK's checkable list row (the SDK is not served): a row of
// layout th_view_list_item_checkable with its radio button.
package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton;

import de.zalnolor.zuhauseplus.R;

public final class ActivityTypeViewHolder extends RecyclerView.ViewHolder {
    public final TTFAppCompatRadioButton radioButton;
    public final TTFAppCompatRadioButton checkableView;

    public ActivityTypeViewHolder(View itemView) {
        super(itemView);
        radioButton = itemView.findViewById(R.id.th_list_item_checkable);
        checkableView = radioButton;
    }
}
