/*
 * Wires five tappable views of the welcome screen to a WelcomeViewModel: the header image from
 * CurrencyImageBinding uses closeListener, the description uses mekinfoListener, and three buttons
 * lead to login, registration and the private demo. executeBindings attaches the listeners only on
 * the first-bind bit 0x2. Each tap except the header image logs a TrackingEvent through the
 * viewModel's tracker and then sends the matching Show event.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.injection.welcome.ShowDemo;
import app.injection.welcome.ShowLogin;
import app.injection.welcome.ShowMekInfo;
import app.injection.welcome.ShowRegistration;
import app.tracking2.TrackingEvent;
import de.zalnolor.incontrol.application.entry.welcome.WelcomeViewModel;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;

public final class WelcomeBinding extends CurrencyImageBinding implements ClickListener.ClickHandler {
  /**
   * Puts the welcome title in slot 6, found by id; it is the only slot whose tag is not cleared.
   */
  public static final SparseIntArray sViewIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final LinkableTextView description;

  public final Button loginButton;

  public final Button registerButton;

  public final Button privateDemoButton;

  public final ClickListener registerListener;

  public final ClickListener demoListener;

  public final ClickListener mekinfoListener;

  public final ClickListener loginListener;

  public final ClickListener closeListener;

  static {
    sViewIds.put(R.id.entry_welcome_title, 6);
  }

  public WelcomeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
  }

  private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the header ImageView, handed to the superclass and used afterwards as contentView.
    super(bindingComponent, root, (ImageView) bindings[1]);
    TextView entryWelcomeTitle = (TextView) bindings[6];
    ((ImageView) contentView).setTag(null);
    LinearLayout rootscrollView = (LinearLayout) bindings[0];
    rootscrollView.setTag(null);
    this.description = (LinkableTextView) bindings[2];
    this.description.setTag(null);
    this.loginButton = (Button) bindings[3];
    this.loginButton.setTag(null);
    this.registerButton = (Button) bindings[4];
    this.registerButton.setTag(null);
    this.privateDemoButton = (Button) bindings[5];
    this.privateDemoButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The listeners are created in a different order from their numbers; what matters is that each
    // number matches a case in onClick, as registerListener's 4 matches the register case.
    this.registerListener = new ClickListener(this, 4);
    this.demoListener = new ClickListener(this, 5);
    this.mekinfoListener = new ClickListener(this, 2);
    this.loginListener = new ClickListener(this, 3);
    this.closeListener = new ClickListener(this, 1);
    // The first bind must come after the listeners are assigned, since the 0x2 pass reads them.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // 16 is the id of the viewModel variable
    if (16 == variableId) {
      viewModel = (WelcomeViewModel) variable;
      synchronized (this) {
        // Only the bit is set. executeBindings() does nothing for 0x1 alone, since the listeners read
        // this.viewModel when tapped.
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(16);
      requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing under the lock keeps any bit set by a concurrent setVariable for the next pass.
        mDirtyFlags = 0L;
    }
    // Listeners are attached once per invalidateAll; setting a new viewModel leaves them in place.
    if ((dirtyFlags & 0x2L) != 0L) {
        ViewBindingAdapter.setOnClick((ImageView) contentView, this.closeListener, true);
        ViewBindingAdapter.setOnClick(this.description, this.mekinfoListener, true);
        ViewBindingAdapter.setOnClick(this.loginButton, this.loginListener, true);
        ViewBindingAdapter.setOnClick(this.registerButton, this.registerListener, true);
        ViewBindingAdapter.setOnClick(this.privateDemoButton, this.demoListener, true);
    }
  }

  @Override
  public final void onClick(int sourceId) {
    // Every case first reads this.viewModel; with none set, the tap is ignored.
    switch(sourceId) {
      case 4: {
        WelcomeViewModel viewModel = (WelcomeViewModel) this.viewModel;
        if (viewModel != null) {
            // For example, tapping register logs WELCOME_PRIVATE_REGISTER_TAP and then sends
            // ShowRegistration.INSTANCE; cases 5, 2 and 3 follow the same pattern for demo,
            // mekinfo and login.
            viewModel.getTracker().logEvent(TrackingEvent.WELCOME_PRIVATE_REGISTER_TAP);
            viewModel.sendEvent(ShowRegistration.INSTANCE);
        }
        break;
      }
      case 5: {
        WelcomeViewModel viewModel = (WelcomeViewModel) this.viewModel;
        if (viewModel != null) {
            viewModel.getTracker().logEvent(TrackingEvent.WELCOME_PRIVATE_DEMO_TAP);
            viewModel.sendEvent(ShowDemo.INSTANCE);
        }
        break;
      }
      case 2: {
        WelcomeViewModel viewModel = (WelcomeViewModel) this.viewModel;
        if (viewModel != null) {
            viewModel.getTracker().logEvent(TrackingEvent.WELCOME_PRIVATE_MEKINFO_TAP);
            viewModel.sendEvent(ShowMekInfo.INSTANCE);
        }
        break;
      }
      case 3: {
        WelcomeViewModel viewModel = (WelcomeViewModel) this.viewModel;
        if (viewModel != null) {
            viewModel.getTracker().logEvent(TrackingEvent.WELCOME_PRIVATE_LOGIN_TAP);
            viewModel.sendEvent(ShowLogin.INSTANCE);
        }
        break;
      }
      case 1: {
        // The header image's tap sends no event and logs nothing.
        WelcomeViewModel viewModel = (WelcomeViewModel) this.viewModel;
        if (viewModel != null) {
            viewModel.getClass();
        }
        break;
      }
    }
  }
}
