package contract;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

/** What the contact form (FaqContactFormFragment) tells its presenter. */
public interface FaqContactFormPresenter {

    void initialize(ArrayList<String> breadcrumbs, String contactCase, HashMap<String, String> appBreadcrumbs);

    /** attachmentCount: how many pictures the form holds already. */
    void onAttachmentPicked(Uri data, int attachmentCount);

    void onSendClicked(String message);

    void onCancel();

    void onLinkClicked();

    void detach();
}
