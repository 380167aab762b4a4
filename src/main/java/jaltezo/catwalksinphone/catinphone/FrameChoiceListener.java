/*
 * Receives the row picked in the frame dialog, starts the matching frame screen, then shows an
 * interstitial.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrovik.frame.FrameLandscapeActivity;
import com.elrovik.frame.FramePortraitActivity;
import com.elrovik.frame.FrameSquareActivity;

/**
 * Opens the frame screen of the chosen row.
 */
class FrameChoiceListener implements DialogInterface.OnClickListener {
    final MainActivity1 activity;

    FrameChoiceListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Rows 0, 1 and 2 map to portrait, landscape and square in the order of
        // FrameClickListener's labels; for example, tapping Square gives which 2 and opens
        // FrameSquareActivity.
        Class<?>[] screens = {FramePortraitActivity.class, FrameLandscapeActivity.class, FrameSquareActivity.class};
        activity.startActivity(new Intent(activity, screens[which]));
        activity.showInterstitial();
    }
}
