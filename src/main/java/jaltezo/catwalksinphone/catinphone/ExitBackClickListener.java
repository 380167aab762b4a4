package jaltezo.catwalksinphone.catinphone;

import android.content.Intent;
import android.view.View;

/**
 * Goes back from the exit screen to the splash screen.
 */
class ExitBackClickListener implements View.OnClickListener {
    final ExitActivity activity;

    ExitBackClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finishing removes the exit screen from the back stack, so Back from the splash screen
        // does not return here.
        activity.startActivity(new Intent(activity, SlashActivity.class));
        activity.finish();
    }
}
