/*
 * Screen that starts the recorder thread on creation and posts message 0 so TalkingHandler begins
 * the first capture; leaving the screen stops capture.
 */
package com.elrovik.talking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import jaltezo.catwalksinphone.catinphone.R;

@SuppressLint("NewApi")
public class TalkingActivity extends Activity {

	Button recordButton;
	ImageView ganeshImage;
	String state;
	Handler uiHandler;
	
	Boolean isStarted;
	Boolean isPlaying;

	AudioRecorder recorder;
	AudioPlayer player;
	
	@Override
	public void onBackPressed() {
		if (recorder != null && recorder.isAlive()) {
			recorder.stopCapture();
			// Dropping queued messages keeps a pending capture start or playback from running
			// after back.
			uiHandler.removeMessages(0);
			uiHandler.removeMessages(2);
			uiHandler.removeMessages(1);
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Ends any take and the recorder thread, which then releases the microphone.
		recorder.quit = true;
		// quit alone would not end a take in progress; stopCapture clears capturing so the inner
		// loop exits, and stopRequested keeps that take from being sent.
		recorder.stopCapture();
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mact_animal_talking);
		
		recordButton = ((Button) findViewById(R.id.imgRecordMsg));
		ganeshImage = ((ImageView) findViewById(R.id.ganeshImg));
		uiHandler = new TalkingHandler(this);

		recorder = new AudioRecorder(uiHandler);
		recorder.start();
		recordButton.setVisibility(Button.GONE);

		isStarted = true;
		isPlaying = false;
		state = "not_talk";

		// state was set to "not_talk" just above, so this branch is the one taken.
		if (state.equalsIgnoreCase("not_talk")) {
			if (!recorder.isAlive())
				recorder.start();
			// Starts capture through the handler if no speech is in progress.
			uiHandler.sendEmptyMessage(0);
			state = "talk";
			recordButton.setVisibility(Button.VISIBLE);
		} else {
			recordButton.setVisibility(Button.GONE);
			state = "not_talk";
			if (recorder != null && recorder.isAlive()) {
				recorder.stopCapture();
				uiHandler.removeMessages(0);
				uiHandler.removeMessages(2);
				uiHandler.removeMessages(1);
			}
		}
	}
}
