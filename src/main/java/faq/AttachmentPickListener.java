package faq;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment;

/**
 * The contact form's "attach a picture" link: opens the picture picker, whose result comes back to
 * the form under request code 1000 (the merged ClickDispatcher's kind 20).
 */
public final class AttachmentPickListener implements View.OnClickListener {

    public final FaqContactFormFragment fragment;

    public AttachmentPickListener(FaqContactFormFragment faqContactFormFragment) {
        this.fragment = faqContactFormFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Android 13+ offers a dedicated photo picker
        if (Build.VERSION.SDK_INT >= 33) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        fragment.startActivityForResult(intent, 1000);
    }
}
