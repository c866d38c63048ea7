// Stand-in for Urban Airship's message-centre MessageListFragment (Airship is not served): the
// message list screen; a is the shrunk field of its pull-to-refresh layout, null while it has no
// view.
package com.urbanairship.messagecenter;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MessageListFragment extends Fragment {
    public SwipeRefreshLayout a;
}
