/*
 * Abstract binding for the tracking consent settings layout. It holds cancel and confirm buttons
 * and a scroll container, and declares item and settings variables whose setters subclasses
 * implement. inflate builds the binding from fragment_tracking_consent_settings with the default
 * binding component.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import tracking.TrackingSettings;
import trackingsettings.TrackingToggleListener;

public abstract class ScrollFormBinding extends ViewDataBinding {
  public static final int NONE;

  public TrackingSettings item;

  public TrackingToggleListener settings;

  public final Button cancelButton;

  public final Button confirmButton;

  public final ScrollView scrollContainer;

  static {
    NONE = 0;
  }

  public ScrollFormBinding(Object _bindingComponent, View _root,
      Button cancelButton, Button confirmButton, ScrollView scrollContainer) {
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.scrollContainer = scrollContainer;
  }

  public abstract void setItem(TrackingSettings item);

  public abstract void setSettings(TrackingToggleListener settings);

  public static ScrollFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ScrollFormBinding>inflateInternal(inflater, R.layout.fragment_tracking_consent_settings, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
