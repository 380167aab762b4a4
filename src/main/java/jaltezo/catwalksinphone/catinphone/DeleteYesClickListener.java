/*
 * Positive button of the delete dialog: removes the file at AnimalApp.selectedPath, shows a toast
 * and finishes the screen.
 */
package jaltezo.catwalksinphone.catinphone;

import android.content.DialogInterface;
import android.widget.Toast;

import com.elrovik.creation.AnimalApp;

import java.io.File;

/**
 * Deletes the shown picture and closes the screen.
 */
class DeleteYesClickListener implements DialogInterface.OnClickListener {
    final DeleteShareActivity activity;

    DeleteYesClickListener(DeleteShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The target is whatever path the static AnimalApp.selectedPath holds at the moment Yes is
        // tapped.
        new File(AnimalApp.selectedPath).delete();
        Toast.makeText(activity, "Image deleted", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
