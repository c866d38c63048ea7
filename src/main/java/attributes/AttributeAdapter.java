/*
 * Shows AttributeData items as single-choice radio rows in a RecyclerView. The chosen row is
 * tracked in selectedPosition, which every bind uses to set the checked state. A bind sets the
 * label, an optional type icon coloured by data type, and a trailing key icon in an asset font
 * when the item has a key API name. A row click, selectById or setAttributes changes the
 * selection. The first two rebind only the old and new rows; setAttributes rebinds all rows.
 */
package attributes;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.android.infrastructure.ui.views.FontIconDrawableTextView;
import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton;

import de.zalnolor.zuhauseplus.R;

import java.lang.ref.WeakReference;
import java.util.List;

import holders.ActivityTypeViewHolder;
import spans.CustomTypefaceSpan;
import ui.callbacks.ColorResources;

public final class AttributeAdapter extends RecyclerView.Adapter {

    /**
     * -1 means nothing is selected, and getSelectedAttribute returns null in that case.
     */
    public int selectedPosition = -1;
    public final View.OnClickListener listener;
    public List<AttributeData> attributes;
    /**
     * Held weakly; once the context is cleared, rows fall back to plain text without the key icon.
     */
    public final WeakReference<Context> contextRef;
    public final boolean showTypeIcons;

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, and its id doubles as the view type, so onCreateViewHolder
        // inflates viewType directly.
        return R.layout.th_view_list_item_checkable;
    }

    public AttributeAdapter(Context context, boolean showTypeIcons, List<AttributeData> list, View.OnClickListener onClickListener) {
        this.attributes = list;
        this.contextRef = new WeakReference<>(context);
        this.listener = onClickListener;
        this.showTypeIcons = showTypeIcons;
    }

    @Override
    public int getItemCount() {
        return this.attributes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(viewType, recyclerView, false);
        return new ActivityTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ActivityTypeViewHolder activityTypeViewHolder = (ActivityTypeViewHolder) viewHolder;
        AttributeData attributeData = this.attributes.get(position);
        // A null item, or one with a null display name, is not bound at all, so its view keeps
        // what it showed last.
        if (attributeData != null && attributeData.getDisplayName() != null) {
            if (this.showTypeIcons) {
                int iconResId;
                int colorResId;
                // When icons are shown, the data type must be non-null, because hashCode is called
                // on it.
                String dataType = attributeData.getDataType();
                // 0 is BOOLEAN, 1 is NUMERIC, 2 is SYMBOLIC, and 65535 is any other type. A hash
                // match alone is not trusted; equals confirms the name.
                char typeIndex = 65535;
                int hashCode = dataType.hashCode();
                if (hashCode != -1724355406) {
                    if (hashCode != -1282431251) {
                        if (hashCode == 782694408 && dataType.equals("BOOLEAN")) {
                            typeIndex = 0;
                        }
                    } else if (dataType.equals("NUMERIC")) {
                        typeIndex = 1;
                    }
                } else if (dataType.equals("SYMBOLIC")) {
                    typeIndex = 2;
                }
                // Anything that is not BOOLEAN or NUMERIC, including unknown types, gets the
                // symbolic icon and colour.
                if (typeIndex != 0) {
                    if (typeIndex != 1) {
                        iconResId = R.string.th_icon_symbolic;
                        colorResId = R.color.th_icon_symbolic;
                    } else {
                        iconResId = R.string.th_icon_numeric;
                        colorResId = R.color.th_icon_numeric;
                    }
                } else {
                    iconResId = R.string.th_icon_boolean;
                    colorResId = R.color.th_icon_boolean;
                }
                TTFAppCompatRadioButton radioButton = activityTypeViewHolder.radioButton;
                FontIconDrawableTextView fontIconDrawableTextView = radioButton.e;
                String icon = radioButton.getResources().getString(iconResId);
                fontIconDrawableTextView.e(2, icon, fontIconDrawableTextView.k);
                activityTypeViewHolder.radioButton.e.d(2, ColorResources.getColor(activityTypeViewHolder.radioButton.getContext(), colorResId));
            }
            String displayName = attributeData.getDisplayName();
            // The key icon is added only when the key API name is non-null and non-empty and the
            // context is still reachable.
            if (attributeData.getKeyApiName() == null || attributeData.getKeyApiName().equals("") || this.contextRef.get() == null) {
                activityTypeViewHolder.radioButton.setText(displayName);
            } else {
                Context context = this.contextRef.get();
                String keyIcon = context.getString(R.string.th_icon_key);
                String text = q_2.f(displayName, "    ", keyIcon);
                // The font file name comes from a string resource, and the typeface is created
                // from assets on each bind of such a row.
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), context.getApplicationContext().getResources().getString(R.string.th_fontello_ttf_file));
                CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(typeface);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                // The span runs from the first occurrence of the icon string to the end, so only
                // the icon uses the icon font. If the display name itself contains that string,
                // the span starts earlier.
                spannableStringBuilder.setSpan(customTypefaceSpan, text.indexOf(keyIcon), text.length(), 0);
                activityTypeViewHolder.radioButton.setText(spannableStringBuilder);
            }
            // The checked state is set on every bind, so a reused view does not keep an old check.
            activityTypeViewHolder.radioButton.setChecked(this.selectedPosition == position);
            // A new listener on each bind captures this row's position.
            activityTypeViewHolder.radioButton.setOnClickListener(new SelectingClickListener(position, this.listener));
        }
    }

    /**
     * Updates the adapter's selection before forwarding the click, so the delegate can already
     * read getSelectedAttribute.
     */
    public final class SelectingClickListener implements View.OnClickListener {

        public final int position;
        public final View.OnClickListener delegate;

        public SelectingClickListener(int position, View.OnClickListener onClickListener) {
            this.delegate = onClickListener;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            int previousPosition = AttributeAdapter.this.selectedPosition;
            AttributeAdapter.this.selectedPosition = position;
            AttributeAdapter.this.notifyItemChanged(position);
            // Rebinding both rows unchecks the old one and checks the new one; clicking the
            // selected row rebinds it twice.
            AttributeAdapter.this.notifyItemChanged(previousPosition);
            delegate.onClick(view);
        }
    }

    public AttributeData getSelectedAttribute() {
        // Returns null for -1; otherwise selectedPosition must still lie within the current list.
        return selectedPosition == -1 ? null : attributes.get(selectedPosition);
    }

    /**
     * Matches by id, not by display name. A null or empty id leaves the selection unchanged, but
     * an id with no match clears it to -1.
     */
    public void selectById(String attrName) {
        int tempSelectedPosition = -1;
        if (attrName == null || attrName.length() == 0) {
            return;
        }


        for (int i = 0; i < attributes.size(); i++) {
            // The first matching row wins.
            if (attributes.get(i).getId().equals(attrName)) {
                tempSelectedPosition = i;
                break;
            }
        }


        int previousSelectedPosition = selectedPosition;
        selectedPosition = tempSelectedPosition;
        notifyItemChanged(selectedPosition);
        notifyItemChanged(previousSelectedPosition);
    }

    public void setAttributes(List<AttributeData> attributes) {
        this.attributes = attributes;
        // The selection is reset because old positions referred to rows of the previous list.
        selectedPosition = -1;
        notifyDataSetChanged();
    }
}
