/*
 * Button handler that asks the store app to search the publisher named in a string resource;
 * ShareMoreAppsClickListener reuses it on the share screen.
 */
package jaltezo.catwalksinphone.catinphone;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the publisher's app list in the store app, from the splash or the share screen.
 */
class SplashMoreAppsClickListener implements View.OnClickListener {
    /**
     * Typed as plain Activity so both the splash screen and the share screen subclass can pass
     * themselves in.
     */
    final Activity activity;

    SplashMoreAppsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // A market: URI resolves only when a store app handles that scheme; otherwise
            // startActivity throws.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://search?q=pub:" + activity.getString(R.string.more_apps_publisher))));
        } catch (ActivityNotFoundException e) {
            // The missing-store case becomes a short toast instead of an uncaught exception.
            Toast.makeText(activity, "No store app found", Toast.LENGTH_SHORT).show();
        }
    }
}
