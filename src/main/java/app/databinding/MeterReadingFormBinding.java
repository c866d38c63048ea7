/*
 * Binds a BillingPeriodData item to a meter-reading detail form with an error title, tariff texts,
 * a label and two buttons. setItem, also reached through setVariable id 9, stores the item and
 * sets dirty bit 1, and invalidateAll sets bit 2. executeBindings reads the item's formatted
 * values, picks the title string and hint visibility, and pushes them whenever either bit is set.
 * Click listeners are wired only on a bit-2 pass and call the item's edit or delete method.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing2.BillingPeriodData;
import de.zalnolor.zuhauseplus.R;

public final class MeterReadingFormBinding extends DetailItemBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;
    public final TextView title;
    public final ClickListener primaryClickListener;
    public final ClickListener secondaryClickListener;

    static {
        viewIdMap = new SparseIntArray();
        // Views without their own fields are found by id at slots 11 to 16; slots 0 to 10 come
        // from binding tags.
        viewIdMap.put(R.id.infoHeadline, 11);
        viewIdMap.put(R.id.meterNumberLabel, 12);
        viewIdMap.put(R.id.infoBoxSeparator, 13);
        viewIdMap.put(R.id.meterNewLabel, 14);
        viewIdMap.put(R.id.infoBoxMeterSeparator, 15);
        viewIdMap.put(R.id.meterPreviousLabel, 16);
    }

    public MeterReadingFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17,
                null, viewIdMap));
    }

    private MeterReadingFormBinding(DataBindingComponent bindingComponent, View root, Object
            [] bindings) {
        // Arguments follow the superclass constructor's order, so the slot numbers are not in
        // sequence; for example, slot 9 is the primary button and slot 10 the secondary one.
        super(bindingComponent, root,
                (Button)bindings[9]
                , (TextView)bindings[3]
                , (TextView)bindings[5]
                , (TextView)bindings[4]
                , (TextView)bindings[2]
                , (TextView)bindings[6]
                , (TextView)bindings[8]
                ,  (TextView)bindings[7]
                , (Button)bindings[10]
        );
        // All bits are set here; invalidateAll below narrows this to 2.
        this.dirtyFlags = -1;

        primaryButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.title = (TextView) bindings[1];
        title.setTag(null);
        titleText .setTag(null);
        subtitleText  .setTag(null);
        valueText .setTag(null);
        footerText .setTag(null);
        labelText.setTag(null);
        hintText.setTag(null);
        noteText.setTag(null);
        secondaryButton.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Source id 2 leads to onDelete and source id 1 to onEdit in onClick.
        this.primaryClickListener = new ClickListener(this, 2);
        this.secondaryClickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean flag = true;
        if (9 == variableId) {
            setItem((BillingPeriodData) variable);
        } else {
            flag = false;
        }
        return flag;
    }


    /**
     * Stores the item even when null, marks bit 1 and schedules a rebind, which then fills or
     * clears every text.
     */
    @Override
    public final void setItem(@Nullable BillingPeriodData item){
        this.detailItem = item;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * Each case reads detailItem at click time and ignores the click if it is null; any other
     * source id does nothing.
     */
    @Override
    public final void onClick(int sourceId) {
        boolean hasItem =true;
        switch (sourceId) {
            case 1:
                BillingPeriodData item = detailItem;
                if (item == null) {hasItem =false;}
                if (hasItem) {
                    item.onEdit();
                }
                return;
            case 2:
                BillingPeriodData secondaryItem = detailItem;
                if (secondaryItem == null) {hasItem = false;}
                if (hasItem) {
                    secondaryItem.onDelete();
                }
                return;
        }
    }

    @Override
    protected final void executeBindings() {
        String labelText = null;
        String footerText = null;
        String valueText = null;
        String noteText = null;
        String  hintText = null;
        String titleText = null;
        String subtitleText= null;
        String titling = null;
        boolean syncError =false;
        boolean isHint= false;
        int hintVisibility = 0;
        long flags;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once, so every value in this pass comes from the same item.
        BillingPeriodData item = detailItem;


        // Without an item every text is null and both the refund and high-tariff flags stay false,
        // so the save-error title is shown and both hint views are hidden.
        if((flags & 3) != 0L){
            if (item != null) {
                labelText = item.formatTariffOneDate();
                footerText = item.getLabel();
                syncError = item.isRefund();
                hintText = item.formatTariffTwo();
                titleText = item.formatTariffFive();
                subtitleText = item.formatTariffFour();
                isHint= item.isHighTariff();
                valueText = item.formatTariffThree();
                noteText = item.formatTariffOne();
            }
            if(syncError){
                flags |= 32L;
            } else {
                flags |= 16L;
            }

            if(isHint){
                flags |= 8L;
            } else{
                flags |= 4L;
            }

            // isRefund true gives the sync-error string and false gives the save-error string,
            // both read from the title view's resources.
            if (syncError) {
                titling = this.title.getResources().getString(R.string.new_reading_sync_error_title);
            } else {
                titling = this.title.getResources().getString(R.string.new_reading_save_error_title);
            }

            // The same visibility goes to the subtitle and hint texts, so a high-tariff item shows
            // both and any other item hides both.
            if (isHint)  {
                hintVisibility = View.VISIBLE;
            }else {
                hintVisibility = View.GONE;
            }
        }

        // The primary button gets the listener with source id 1 (edit) and the secondary button
        // the one with id 2 (delete).
        if((flags & 2) != 0L) {
            this.primaryButton.setOnClickListener(this.secondaryClickListener);
            this.secondaryButton.setOnClickListener(this.primaryClickListener);
        }

        if ((flags & 3) != 0L) {
            TextViewBindingAdapter.setText(this.title, titling);
            TextViewBindingAdapter.setText(this.titleText, titleText);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
            this.subtitleText.setVisibility(hintVisibility);
            TextViewBindingAdapter.setText(this.valueText, valueText);
            TextViewBindingAdapter.setText(this.footerText, footerText);
            TextViewBindingAdapter.setText(this.labelText, labelText);
            TextViewBindingAdapter.setText(this.hintText, hintText);
            this.hintText.setVisibility(hintVisibility);
            TextViewBindingAdapter.setText(this.noteText, noteText);
        }




    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone triggers a full pass, since executeBindings tests both masks against it.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int bindingLocalFieldObject) {
        return false;
    }

}
