package jaltezo.catwalksinphone.catinphone;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens this app's page in the store app.
 */
class RateUsClickListener implements View.OnClickListener {
    final SlashActivity activity;

    RateUsClickListener(SlashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // startActivity throws ActivityNotFoundException when nothing resolves the URI; the catch
        // turns that into a toast instead of a crash.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No store app found", Toast.LENGTH_SHORT).show();
        }
    }
}
