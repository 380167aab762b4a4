package com.elrovik.mixer;

import android.view.View;
import android.widget.Toast;

/**
 * Removes the selected layer from the stage.
 */
class DeleteClickListener implements View.OnClickListener {
	final MixerActivity activity;
	DeleteClickListener(final MixerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// previewImage is null while no layer is selected, including right after a delete.
		if (MixerActivity.previewImage == null) {
			Toast.makeText(activity.getApplicationContext(),
					"Please Select Image First ?", Toast.LENGTH_SHORT).show();
		} else {
			// The layer is the image's parent, so removing it removes both the original and the
			// blurred child.
			activity.stageLayout2.removeView((View) MixerActivity.previewImage.getParent());
			MixerActivity.previewImage = null;
			MixerActivity.cachedBitmap = null;
			// The slider panel would act on the removed layer.
			MixerActivity.alphaSeekBarLayout.setVisibility(View.GONE);
			MixerActivity.seekBarHidden = true;
		}
	}

}
