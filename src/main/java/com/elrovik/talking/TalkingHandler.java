/*
 * Handles the recorder's and player's messages on the thread it was created on: 0 starts a
 * capture, 1 plays the finished take with the talking animation, and the player's 0 at the end of
 * playback starts the next capture, forming the listen-and-repeat loop. Exceptions become a short
 * toast.
 */
package com.elrovik.talking;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import jaltezo.catwalksinphone.catinphone.R;

@SuppressLint("HandlerLeak")
class TalkingHandler extends Handler {
	final TalkingActivity activity;

	@SuppressLint("HandlerLeak")
	TalkingHandler(TalkingActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		try {
			switch (message.what) {
			case 0:
				if (activity.recorder != null && !activity.recorder.getHasSpeech()) {
					activity.recorder.startCapture();
				}
				break;
				case 1:

					activity.ganeshImage
					.setBackgroundResource(R.drawable.selector_animal_talking);
					((AnimationDrawable) activity.ganeshImage.getBackground())
							.start();

					// A new player each time, since a thread starts only once and run releases its
					// track.
					activity.player = new AudioPlayer(activity.uiHandler);
					activity.player.setData(message.getData()
							.getInt("size"), message.getData()
							.getByteArray("array"));

					activity.player.start();
					break;

				
			}
		} catch (Exception ex) {
			Toast.makeText(activity.getApplicationContext(),
					"Error in Thread=" + ex.toString(), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
