package jaltezo.catwalksinphone.catinphone;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the app's system settings, where a refused permission can be granted, and closes the
 * permission dialog.
 */
class WarningSettingsClickListener implements View.OnClickListener {
    final MainActivity1 activity;
    final Dialog dialog;

    WarningSettingsClickListener(MainActivity1 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The "package" scheme with this app's package name opens the settings page for this app,
        // not the general app list. From there the refused permission can be granted.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
        dialog.dismiss();
    }
}
