package de.zalnolor.incontrol.application.menu;

import ad.StyleableAttributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.zalnolor.zuhauseplus.R;

import jf.ContractBadgeType;

import kh.BadgeIconMapper;

/**
 * The view for single item on the navigation drawer.
 */
public class MenuItemView extends LinearLayout {

    public ImageView iconView;
    public TextView titleView;
    public ImageView badgeView;

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        // Get base text, styles and icon
        CharSequence text;
        Drawable icon;
        boolean selected;

        // Attribute indices are 0 for the icon, 1 for the selected flag and 2 for the text.
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttributes.MENU_ITEM_VIEW, 0, 0);
        try {
            // The selected flag is read before inflation because it decides which layout is
            // inflated.
            selected = a.getBoolean(1, false);
            text = a.getText(2);
            icon = a.getDrawable(0);
        } finally {
            // The finally block makes sure the TypedArray is recycled even when a read throws.
            a.recycle();
        }

        // Inflate the correct menu item layout
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(selected ? R.layout.menu_item_selected : R.layout.menu_item, this, true);

        // Gather view references
        iconView = findViewById(R.id.menu_icon);
        titleView = findViewById(R.id.menu_title);
        badgeView = findViewById(R.id.menu_badge);

        // Inject stated values
        titleView.setText(text);
        iconView.setImageDrawable(icon);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // Disabled items stay visible at 60% opacity instead of hiding. This is re-evaluated
        // whenever the drawable state changes.
        if (isEnabled()) {
            setAlpha(1f);
        } else {
            setAlpha(0.6f);
        }
    }

    /**
     * Set the icon of the item.
     *
     * @param iconResId The resource ID of the icon
     */
    public void setIcon(int iconResId) {
        iconView.setImageResource(iconResId);
    }

    public void setMenuBadgeType(ContractBadgeType contractBadgeType) {
        // The badge image follows BadgeIconMapper for every badge type, DISABLED included.
        badgeView.setImageResource(BadgeIconMapper.map(contractBadgeType));
    }

    /**
     * Set the title of the item.
     *
     * @param titleResId The resource ID of the title
     */
    public void setTitleText(int titleResId) {
        titleView.setText(titleResId);
    }
}
