/*
 * Abstract binding for a personal drawer layout that holds a DrawerLayout, a state message view
 * and a drawer button, plus a settable PersonalDrawerViewModel field for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel;
import de.zalnolor.incontrol.common.StateMessageView;

public abstract class PersonalDrawerBinding extends ViewDataBinding {

  public final DrawerLayout drawerLayout;
  public final StateMessageView stateMessageView;
  public final ImageButton drawerButton;
  public PersonalDrawerViewModel viewModel;

  public PersonalDrawerBinding(
      Object bindingComponent,
      View view,
      DrawerLayout drawerLayout,
      StateMessageView stateMessageView,
      ImageButton drawerButton) {
    // Reserves three local field slots for observables that a subclass registers through
    // updateRegistration.
    super(bindingComponent, view, 3);
    this.drawerLayout = drawerLayout;
    this.stateMessageView = stateMessageView;
    this.drawerButton = drawerButton;
  }
}
