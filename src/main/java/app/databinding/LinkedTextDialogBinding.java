/*
 * Base binding for the tracking-consent preview dialog layout. It exposes the title, a
 * link-capable privacy text and two buttons as fields, and the concrete binding created by
 * inflateInternal supplies the views.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;

public abstract class LinkedTextDialogBinding extends ViewDataBinding {
  public static final int ZERO;
  
  public final LinkableTextView dataPrivacy;
  
  public final Button acceptAllTracking;
  
  public final Button goToSettings;
  
  public final TextView titleText;
  
  static {
    ZERO = 0;
  }
  
  public LinkedTextDialogBinding(Object paramObject, View paramView, Button paramButton1, TextView paramTextView, LinkableTextView paramLinkableTextView, Button paramButton2) {
    // The 0 is the count of observed field slots, so this binding never registers any LiveData or
    // observable.
    super(paramObject, paramView, 0);
    this.acceptAllTracking = paramButton1;
    this.titleText = paramTextView;
    this.dataPrivacy = paramLinkableTextView;
    this.goToSettings = paramButton2;
  }

  public static LinkedTextDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the binding is returned unattached and the caller adds its root
    // view.
    return ViewDataBinding.<LinkedTextDialogBinding>inflateInternal(inflater, R.layout.fragment_tracking_consent_preview, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
