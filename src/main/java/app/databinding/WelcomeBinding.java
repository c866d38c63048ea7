package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import app.injection.welcome.ShowDemo;
import app.injection.welcome.ShowLogin;
import app.injection.welcome.ShowMekInfo;
import app.injection.welcome.ShowRegistration;
import app.tracking2.TrackingEvent;
import bindings.BindingAdapters;
import callback.ClickListener;
import de.zalnolor.incontrol.application.entry.welcome.WelcomeViewModel;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;

/**
 * Binds the welcome screen's taps to onCallback. Dirty bits: 0x1 viewModel replaced, 0x2 first
 * bind. No view shows viewModel data, so only the first bind touches the views.
 */
public final class WelcomeBinding extends CurrencyImageBinding implements ClickListener.ClickHandler {
  public static final SparseIntArray sViewIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final LinkableTextView description;

  public final Button privateDemoButton;

  public final Button registerButton;

  public final Button loginButton;

  public final ClickListener registerListener;

  public final ClickListener demoListener;

  public final ClickListener mekinfoListener;

  public final ClickListener loginListener;

  public final ClickListener closeListener;

  static {
    // The title is not bound; it is found by id and kept at index 6 of the 7-slot bindings array.
    sViewIds.put(R.id.entry_welcome_title, 6);
  }

  public WelcomeBinding(f_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 7, null, sViewIds));
  }

  private WelcomeBinding(f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1]);
    TextView entryWelcomeTitle = (TextView) bindings[6];
    ((ImageView) contentView).setTag(null);
    LinearLayout rootscrollView = (LinearLayout) bindings[0];
    rootscrollView.setTag(null);
    this.description = (LinkableTextView) bindings[2];
    this.description.setTag(null);
    this.privateDemoButton = (Button) bindings[3];
    this.privateDemoButton.setTag(null);
    this.registerButton = (Button) bindings[4];
    this.registerButton.setTag(null);
    this.loginButton = (Button) bindings[5];
    this.loginButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The second argument is the id passed back to onCallback. Ids 1 to 5 are each used once here,
    // and each must keep a matching case there.
    this.registerListener = new ClickListener(this, 4);
    this.demoListener = new ClickListener(this, 5);
    this.mekinfoListener = new ClickListener(this, 2);
    this.loginListener = new ClickListener(this, 3);
    this.closeListener = new ClickListener(this, 1);
    w();
  }

  @Override
  public final boolean u() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void w() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    B();
  }

  @Override
  public final boolean z(Object object, int localFieldId, int fieldId) {
    // Nothing observable is bound, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  public final boolean E(int variableId, Object variable) {
    boolean variableSet;
    // 16 is the id of the viewModel variable
    if (16 == variableId) {
      viewModel = (WelcomeViewModel) variable;
      synchronized (this) {
        // Only the bit is set. q() does nothing for 0x1 alone, since the listeners read
        // this.viewModel when tapped.
        mDirtyFlags |= 0x1L;
      }
      p(16);
      B();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void q() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    // Listeners are attached only on the first bind; later passes leave them as they are.
    if ((dirtyFlags & 0x2L) != 0L) {
        BindingAdapters.setClickListener((ImageView) contentView, this.closeListener);
        BindingAdapters.setClickListener(this.description, this.mekinfoListener);
        BindingAdapters.setClickListener(this.privateDemoButton, this.loginListener);
        BindingAdapters.setClickListener(this.registerButton, this.registerListener);
        BindingAdapters.setClickListener(this.loginButton, this.demoListener);
    }
  }

  @Override
  public final void onCallback(int sourceId) {
    switch(sourceId) {
      case 4: {
        WelcomeViewModel viewModel = (WelcomeViewModel) this.viewModel;
        if (viewModel != null) {
            // Each tap is tracked before its navigation event is sent. With no viewModel, neither
            // happens.
            viewModel.tracker.track(TrackingEvent.WELCOME_PRIVATE_REGISTER_TAP);
            viewModel.sendEvent(ShowRegistration.INSTANCE);
        }
        break;
      }
      case 5: {
        WelcomeViewModel viewModel = (WelcomeViewModel) this.viewModel;
        if (viewModel != null) {
            viewModel.tracker.track(TrackingEvent.WELCOME_PRIVATE_DEMO_TAP);
            viewModel.sendEvent(ShowDemo.INSTANCE);
        }
        break;
      }
      case 2: {
        WelcomeViewModel viewModel = (WelcomeViewModel) this.viewModel;
        if (viewModel != null) {
            viewModel.tracker.track(TrackingEvent.WELCOME_PRIVATE_MEKINFO_TAP);
            viewModel.sendEvent(ShowMekInfo.INSTANCE);
        }
        break;
      }
      case 3: {
        WelcomeViewModel viewModel = (WelcomeViewModel) this.viewModel;
        if (viewModel != null) {
            viewModel.tracker.track(TrackingEvent.WELCOME_PRIVATE_LOGIN_TAP);
            viewModel.sendEvent(ShowLogin.INSTANCE);
        }
        break;
      }
      case 1: {
        WelcomeViewModel viewModel = (WelcomeViewModel) this.viewModel;
        if (viewModel != null) {
            viewModel.getClass();
        }
        break;
      }
    }
  }
}
