/*
 * Receives the row picked in the editor dialog and starts the matching editor screen, then shows
 * an interstitial.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrovik.editor.EditorLandscapeActivity;
import com.elrovik.editor.EditorPortraitActivity;

/**
 * Opens the editor of the chosen row.
 */
class EditorChoiceListener implements DialogInterface.OnClickListener {
    final MainActivity1 activity;

    EditorChoiceListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Row 0 (Portrait) maps to the portrait editor and row 1 (Landscape) to the landscape one,
        // so this order must match the item list in EditorClickListener.
        Class<?>[] screens = {EditorPortraitActivity.class, EditorLandscapeActivity.class};
        activity.startActivity(new Intent(activity, screens[which]));
        activity.showInterstitial();
    }
}
