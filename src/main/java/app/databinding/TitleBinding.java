/*
 * Abstract binding for a card with a title, a close button and a message, plus a
 * DirectDebitCardItem viewModel field. It observes no local fields, as the zero passed to
 * ViewDataBinding shows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.directdebit.DirectDebitCardItem;

public abstract class TitleBinding extends ViewDataBinding {
  public DirectDebitCardItem viewModel;

  public final TextView titleView;

  public final ImageButton closeButton;

  public final TextView messageView;

  public TitleBinding(Object _bindingComponent, View _root,
      TextView titleView, ImageButton closeButton, TextView messageView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.closeButton = closeButton;
    this.messageView = messageView;
  }
}
