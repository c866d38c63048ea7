/*
 * Link-click listener tied to one NotificationRowViewModel. On each link tap, it hands that row to
 * the row's own listener.
 */
package linkable;

import de.zalnolor.incontrol.common.LinkableTextView;

public final class LinkClickHandler implements LinkableTextView.OnLinkClickListener {
    public final NotificationRowViewModel viewModel;

    public LinkClickHandler(NotificationRowViewModel notificationRowViewModel) {
        this.viewModel = notificationRowViewModel;
    }

    @Override
    public final void onLinkClick() {
        NotificationRowViewModel rowViewModel = (NotificationRowViewModel) this.viewModel;
        NotificationRowListener notificationRowListener = rowViewModel.getListener();
        // When the row has no listener, the tap is ignored.
        if (notificationRowListener != null) {
            notificationRowListener.onRowSelected(rowViewModel);
        }
    }
}
