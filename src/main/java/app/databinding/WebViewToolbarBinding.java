/*
 * Binds a web view layout that includes a toolbar layout as a child binding, with the toolbar
 * include at slot 1 and the web view at slot 2. Invalidation, pending checks, the lifecycle owner
 * and rebinds are all forwarded to the include, so the two bind together. A change reported by the
 * include through onFieldChange sets dirty bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.zuhauseplus.R;

public final class WebViewToolbarBinding extends WebViewBaseBinding {

  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
  public static final SparseIntArray VIEW_IDS;
  static {
    // Index 0 is the root layout that contains the include, which binds to slot 1 using the
    // toolbar_base layout.
    INCLUDES.setIncludes(0, new String[]{"toolbar_base"}, new int[]{1}, new int[]{R.layout.toolbar_base});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.webview, 2);
  }

  public long dirtyFlags;

  public WebViewToolbarBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS));
  }

  private WebViewToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (ToolbarBaseBinding) bindings[1], (WebView) bindings[2]);
    this.dirtyFlags = -1;
    ((LinearLayout) bindings[0]).setTag((Object) null);
    // the included toolbar binding reports to this binding
    ViewDataBinding toolbarBinding = this.toolbarInclude;
    if (toolbarBinding != null) {
      setContainedBinding(toolbarBinding);
    }
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    // Invalidating the include too makes hasPendingBindings and the next rebind cover both
    // bindings.
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only local field 0, the toolbar include, is handled. Within it, fieldId 0, meaning all
    // properties changed, is the only case that marks this binding dirty.
    if (localFieldId != 0) {
      return false;
    }
    ToolbarBaseBinding toolbarBinding = (ToolbarBaseBinding) object;
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // This binding's own flags are cleared first, then the include runs its pending bindings
    // within the same pass.
    executeBindingsOn(toolbarInclude);
  }
}
