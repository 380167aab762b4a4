package jaltezo.catwalksinphone.catinphone;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Offers the previewed picture to every app that can receive an image.
 */
class ShareAllClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareAllClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    /** Sends the previewed picture as an image. */
    static Intent shareIntent(ShareActivity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(activity.savedImageFile));
        return intent;
    }

    @Override
    public void onClick(View v) {
        // createChooser shows the app list each time, even if the user chose a default app before.
        activity.startActivity(Intent.createChooser(shareIntent(activity), "Share via"));
    }
}
