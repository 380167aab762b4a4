package jaltezo.catwalksinphone.catinphone;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * An untitled spinner that the save tasks show while they write a picture; it cannot be cancelled.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Back cannot dismiss it, so the task that shows it must always dismiss it itself.
		setCancelable(false);
		setContentView(new ProgressBar(context));
	}
}
