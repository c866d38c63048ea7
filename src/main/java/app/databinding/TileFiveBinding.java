/*
 * Binds the tile-five layout. Six slots are filled, the text by view id (slot 5) and the other
 * views by binding tag, and the constructor checks the included parts before registering itself on
 * the root. It accepts an OnboardingPage5 under variable id 16 but binds nothing from it.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.zuhauseplus.R;
import ui.cards.OnboardingPage5;
import views.ViewUtils;

public final class TileFiveBinding extends PlainBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags;
  
  public TileFiveBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, null, sViewsWithIds));
  }
  
  private TileFiveBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    super(paramDataBindingComponent, paramView);
    TextView textView = (TextView)arrayOfObject[5];
    this.mDirtyFlags = -1L;
    View view = (View)arrayOfObject[1];
    // Slot 1 is optional; when present, it is passed to ViewUtils.bind.
    if (view != null)
      ViewUtils.bind(view); 
    ((ConstraintLayout)arrayOfObject[0]).setTag((Object)null);
    view = (View)arrayOfObject[2];
    if (view != null) {
      ImageView imageView = (ImageView)view;
    } 
    view = (View)arrayOfObject[3];
    if (view != null) {
      // When slot 3 exists, it must contain a child with id tile_five_image_placer_helper;
      // otherwise construction fails with a NullPointerException that names that resource.
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.tile_five_image_placer_helper);
      if (imageView == null)
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tile_five_image_placer_helper))); 
    } 
    view = (View)arrayOfObject[4];
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    boolean bool;
    if (16 == paramInt) {
      // The cast throws ClassCastException for any non-null value that is not an OnboardingPage5;
      // null passes.
      OnboardingPage5 onboardingPage5 = (OnboardingPage5)paramObject;
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  @Override
  protected final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only bit ever set here, because setVariable marks nothing dirty.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  protected final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the text view is located by id; the rest come from binding tags.
    sViewsWithIds.put(R.id.tile_five_text, 5);
  }
}
