/*
 * Closes the clear-all confirmation dialog with cancel() when "no" is pressed, and leaves the
 * stage unchanged.
 */
package com.elrovik.mixer;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final ClearAllClickListener owner;
	CancelDialogListener(final ClearAllClickListener owner){
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
