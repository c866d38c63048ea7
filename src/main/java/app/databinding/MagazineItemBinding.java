/*
 * Binds a MagazineRowViewModel to a magazine card. setVariable stores the model and marks bit 0.
 * executeBindings then formats the send date, loads the icon with Glide, fills the two text views
 * and shows or hides the footer. A ClickListener on the container sends taps to onClick, which
 * forwards them to the model's listener. dirtyFlags is shared between these methods and is read
 * and written under a lock on this.
 */
package app.databinding;

import app.util.QuatatoUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.format2.DisplayFormatter;
import androidx.appcompat.content.res.AppCompatResources;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.util.Util;
import app.ui.common.LocalizedFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import de.zalnolor.zuhauseplus.R;
import magazine2.MagazineRowViewModel;
import magazine2.MagazineSelectionListener;

import java.time.Instant;
import java.time.LocalDate;

public final class MagazineItemBinding extends ContentCardBinding implements ClickListener.ClickHandler {
   public static final SparseIntArray sViewsWithIds;
   public final ClickListener clickListener;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // magazine_new_label goes into slot 5 of the six-slot views array; slots 0 to 4 hold the
      // views passed to the superclass.
      ids.put(R.id.magazine_new_label, 5);
   }

   public MagazineItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
   }

   private MagazineItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (ImageView) views[1], (TextView) views[2], (TextView) views[4], (ConstraintLayout) views[0], (LinearLayout) views[3]);
      // All bits stay set only until invalidateAll at the end of the constructor replaces the
      // value with 2.
      this.dirtyFlags = -1L;
      // Clearing each view's tag removes the binding marker that mapBindings read from it.
      this.iconView.setTag(null);
      this.primaryText.setTag(null);
      this.secondaryText.setTag(null);
      this.containerLayout.setTag(null);
      this.footerLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // onClick receives source id 1 for taps on the container.
      this.clickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Only variable id 16 is accepted; any other id returns false to report that it was not
      // handled.
      if (16 == variableId) {
         this.contentModel = (MagazineRowViewModel) variable;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         this.notifyPropertyChanged(16);
         this.requestRebind();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onClick(int sourceId) {
      boolean missingModel = false;
      // A tap does nothing when no model is set or when the model's listener is null; otherwise
      // the listener receives the model itself.
      MagazineRowViewModel model = this.contentModel;
      if (model == null) {
         missingModel = true;
      }

      // missingModel ^ true has the same value as !missingModel.
      if (missingModel ^ true) {
         MagazineSelectionListener listener = model.getListener();
         if (listener != null) {
            listener.onMagazineSelected(model);
         }
      }

   }

   @Override
   protected final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // source first holds the send instant, so the null check below chooses between an empty date
      // and a formatted one; it is then reused to hold the icon URL passed to Glide.
      MagazineRowViewModel model = this.contentModel;
      Instant publishedAt = null;
      Object source = null;
      // Bit 0: model changed, bit 1: initial binding
      long modelDirty = 3L & dirty;
      boolean showNewLabel;
      String title;
      String dateText;
      // Example: after invalidateAll, dirty is 2 and 3 & 2 = 2; after setVariable alone, dirty is
      // 1 and 3 & 1 = 1; this branch runs in both cases.
      if (modelDirty != 0L) {
         String imageUrl;
         Boolean read;
         if (model != null) {
            publishedAt = model.getSentAt();
            source = publishedAt;
            title = model.getTitle();
            imageUrl = model.getIcon();
            read = model.isRead();
         } else {
            // With no model, every value stays null: the date text becomes empty and the new label
            // is shown, because a null read state counts as unread.
            read = null;
            title = null;
            imageUrl = null;
         }
         LocalizedFormatter formatter = LocalizedFormatter.Companion.from(this.getRoot().getContext());
         if (source == null) {
            dateText = "";
         } else {
            DisplayFormatter dateFormatter = (DisplayFormatter) formatter.dateFormatter;
            // The instant is moved into the time zone of the formatter's clock before the calendar
            // date is taken, so the day shown follows that zone.
            LocalDate date = publishedAt.atZone(dateFormatter.getClock().getZone()).toLocalDateTime().toLocalDate();
            dateText = dateFormatter.formatDate(date);
         }
         // safeUnbox turns a null read into false, so the label is shown for unread items and for
         // items with no read state; read true hides it.
         showNewLabel = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(read));
         source = imageUrl;
      } else {
         showNewLabel = false;
         dateText = null;
         title = null;
      }
      if (modelDirty != 0L) {
         ImageView imageView = this.iconView;
         // The same placeholder drawable is shown while the image loads and again if loading
         // fails.
         Drawable placeholderDrawable = AppCompatResources.getDrawable(imageView.getContext(), R.drawable.pictogram_magazine_placeholder);
         Drawable errorDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.pictogram_magazine_placeholder);
         RequestManager requestManager = Glide.with(imageView.getContext());
         RequestBuilder request = (RequestBuilder) ((RequestBuilder) requestManager.asDrawable()
               .load(source).placeholder(placeholderDrawable)).error(errorDrawable);
         // Glide throws here when called off the main thread, so executeBindings must run on the
         // UI thread.
         Util.assertMainThread();
         RequestBuilder options;
         // Apply the optional transformation matching the view's scale type
         if (!request.isTransformationSet() && request.isTransformationAllowed() && imageView.getScaleType() != null) {
            // An optional transform is picked only when the request has none and allows one; each
            // case clones the request, FIT_XY gets center-inside, and any other scale type, such
            // as CENTER or MATRIX, keeps the request unchanged.
            switch (imageView.getScaleType()) {
               case CENTER_CROP:
                  options = (RequestBuilder) request.clone().optionalCenterCrop();
                  break;
               case CENTER_INSIDE:
                  options = (RequestBuilder) request.clone().optionalCenterInside();
                  break;
               case FIT_CENTER:
               case FIT_START:
               case FIT_END:
                  options = (RequestBuilder) request.clone().optionalFitCenter();
                  break;
               case FIT_XY:
                  options = (RequestBuilder) request.clone().optionalCenterInside();
                  break;
               default:
                  options = request;
                  break;
            }
         } else {
            options = request;
         }
         // Because the transcode class is fixed to Drawable, the target here is always a
         // DrawableImageViewTarget that wraps the icon view.
         Class transcodeClass = Drawable.class;
         ImageViewTarget target;
         if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapImageViewTarget(imageView);
         } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
               throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                     + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new DrawableImageViewTarget(imageView);
         }
         options.into(target);
         // primaryText receives the formatted date and secondaryText the title; the footer is
         // visible only when showNewLabel is true.
         TextViewBindingAdapter.setText(this.primaryText, dateText);
         TextViewBindingAdapter.setText(this.secondaryText, title);
         QuatatoUtils.setVisibleOrGone(this.footerLayout, showNewLabel);
      }
      // Only invalidateAll sets bit 1, so the click handler is attached on the first pass and
      // after a full invalidation, not on every model change.
      if ((dirty & 2L) != 0L) {
         ViewBindingAdapter.setOnClick(this.containerLayout, this.clickListener, true);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Sets only bit 1; because 3 & 2 is nonzero, executeBindings rebinds the model views as
         // well as the click handler.
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      // No observable fields are tracked, so a field change never triggers a rebind.
      return false;
   }
}
