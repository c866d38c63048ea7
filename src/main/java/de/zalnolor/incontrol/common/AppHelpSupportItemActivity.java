package de.zalnolor.incontrol.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.bravara.zuhauseplus.data.appapi.event.EventGotAppHelpSupportMessageCount;
import com.bravara.zuhauseplus.data.appapi.event.EventGotHelpshiftMessage;

import de.zalnolor.zuhauseplus.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import feedback.FeedbackPresenter;

import menu.MenuHelper;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Extend activity to be able to display helpshift item.
 */
public abstract class AppHelpSupportItemActivity extends BaseActivity {

    public static final int DEFAULT_MESSAGE_COUNT = 0;

    public MenuHelper helpshiftViewModel;

    public int unreadMessageCount;
    public FeedbackPresenter helpshiftPresenter;
    public MenuItem helpshiftMenuItem;

    public boolean helpshiftVisible = true;

    /**
     * The count is stored even before the menu exists, so onCreateOptionsMenu can apply it later.
     * Zero or a negative count shows the plain icon.
     */
    public final void updateHelpshiftIcon(final int messageCount) {
        MenuItem item = helpshiftMenuItem;
        if (item != null) {
            int icon = messageCount > 0 ? R.drawable.icon_helpshift_on : R.drawable.icon_action_helpshift;
            item.setIcon(icon);
        }
        unreadMessageCount = messageCount;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.action_item_menu, menu);
        menu.findItem(R.id.action_helpshift_message).setVisible(true);
        helpshiftMenuItem = menu.findItem(R.id.action_helpshift_message);
        // handle the icon
        updateHelpshiftIcon(unreadMessageCount);
        // helpshiftVisible wins over the setVisible(true) call above.
        helpshiftMenuItem.setVisible(helpshiftVisible);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Re-applies the stored count and leaves it unchanged.
     */
    @Subscribe
    public void onEvent(EventGotHelpshiftMessage eventGotHelpshiftMessage) {
        // handle the icon
        updateHelpshiftIcon(unreadMessageCount);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_helpshift_message) {
            helpshiftPresenter.onHelpshiftSelected();
            openHelpshiftConversation();
        }
        // super runs for every item, including the one handled here.
        return super.onOptionsItemSelected(item);
    }

    public abstract void openHelpshiftConversation();

    @Override
    public void onResume() {
        super.onResume();

        new MessageCountHandler2();
        helpshiftPresenter.refreshMessageCount();
    }

    /**
     * Updates the icon with the message count of the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGotAppHelpSupportMessageCount eventGotHelpshiftMessage) {
        // handle the icon
        updateHelpshiftIcon(eventGotHelpshiftMessage.getMessageCount());
    }

    /**
     * Expects msg.obj to be a Bundle; a missing "value" key reads as 0. The count is re-posted on
     * the EventBus, where the MAIN-mode subscriber above picks it up.
     */
    public static final class MessageCountHandler2 extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            int messageCount = ((Bundle) msg.obj).getInt("value");  // Here we get the number of unseen  messages as int
            EventBus.getDefault().post(new EventGotAppHelpSupportMessageCount(messageCount));
        }
    }
}
