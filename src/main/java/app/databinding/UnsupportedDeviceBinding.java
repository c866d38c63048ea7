/*
 * Abstract binding for an unsupported-device screen that holds a settable view model field and
 * reserves no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.entry.unsupporteddevice.UnsupportedDeviceViewModel;

public abstract class UnsupportedDeviceBinding extends ViewDataBinding {

  public UnsupportedDeviceViewModel viewModel;

  public UnsupportedDeviceBinding(Object bindingComponent, View view) {
    super(bindingComponent, view, 0);
  }
}
