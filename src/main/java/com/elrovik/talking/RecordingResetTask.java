/*
 * Runs on the silence timer's thread and ends the current take; clearing stopRequested lets run
 * deliver it.
 */
package com.elrovik.talking;

import java.util.TimerTask;

class RecordingResetTask extends TimerTask {
	final AudioRecorder recorder;

	RecordingResetTask(AudioRecorder recorder) {
		this.recorder = recorder;
	}

	public void run() {
		this.recorder.voiceActive = false;
		this.recorder.capturing = false;
		this.recorder.stopRequested = false;
	}
}
