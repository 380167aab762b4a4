/*
 * Sends the share screen's picture straight to WhatsApp, reusing ShareAllClickListener's image
 * intent.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Sends the previewed picture to WhatsApp.
 */
class WhatsappClickListener implements View.OnClickListener {
    final ShareActivity activity;

    WhatsappClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = ShareAllClickListener.shareIntent(activity);
        // Pinning the package skips the chooser; if that app is absent, startActivity throws
        // ActivityNotFoundException, which is caught below.
        intent.setPackage("com.whatsapp");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The missing-app case becomes a short toast instead of a crash.
            Toast.makeText(activity, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
