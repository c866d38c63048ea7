/*
 * Consumer that returns a text from the dialog's extras to the caller and then closes the dialog.
 * On accept it copies the string stored under key.message.boldText into a new Intent as
 * key.emailAddress, sets result 10001 with that Intent and closes the activity. The accepted value
 * is ignored.
 */
package dialog.handlers;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import java.util.function.Consumer;

public final class EmailResultConsumer implements Consumer {
    public final TransparentDialogActivity activity;
    public final Bundle extras;

    @Override
    public final void accept(Object obj) {
        TransparentDialogActivity activity = this.activity;
        BaseBundle extras = this.extras;
        Intent intent = new Intent();
        // A missing entry yields an empty string instead of null.
        intent.putExtra("key.emailAddress", extras.getString("key.message.boldText", ""));
        activity.setResult(10001, intent);
        activity.close();
    }

    public EmailResultConsumer(TransparentDialogActivity transparentDialogActivity, Bundle bundle) {
        this.activity = transparentDialogActivity;
        this.extras = bundle;
    }
}
