/*
 * Ends the toolbar lock that the slider listeners set up at tutorial step 3. On any touch of the
 * function layout it enables all six buttons again, hides every tutorial hint and the function
 * layout, and shows the dummy layout with dummyText6. A HideOnTouchListener then hides the dummy
 * layout on the next touch.
 */
package com.elrovik.mixer;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

 class TutorialTouchListener implements View.OnTouchListener {
	/**
	 * The owner is typed as Object because both the opacity and the blur slider listeners pass
	 * themselves in.
	 */
	final Object owner;
	
	TutorialTouchListener(final Object owner){
		this.owner = owner;
	}
	
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		MixerActivity.backgroundButton.setEnabled(true);
		MixerActivity.cropButton.setEnabled(true);
		MixerActivity.opacityButton.setEnabled(true);
		MixerActivity.resetButton.setEnabled(true);
		MixerActivity.deleteButton.setEnabled(true);
		MixerActivity.saveButton.setEnabled(true);

		MixerActivity.dummyText3.setVisibility(View.GONE);
		MixerActivity.dummyText4.setVisibility(View.GONE);
		MixerActivity.dummyText5.setVisibility(View.GONE);
		MixerActivity.dummyText1.setVisibility(View.GONE);
		MixerActivity.resetText.setVisibility(View.GONE);
		MixerActivity.doneText.setVisibility(View.GONE);
		MixerActivity.deleteText.setVisibility(View.GONE);
		MixerActivity.dummyText2.setVisibility(View.GONE);

		// Hiding functionLayout makes this the only touch it handles in its visible state.
		MixerActivity.functionLayout.setVisibility(View.GONE);

		MixerActivity.dummyLayout.setVisibility(View.VISIBLE);
		MixerActivity.dummyText6.setVisibility(View.VISIBLE);
		MixerActivity.dummyLayout
				.setOnTouchListener(new HideOnTouchListener(this));

		// Returning true consumes the touch, so it does not also act as a click underneath.
		return true;
	}

}
