/*
 * Tests the talking screen with a scripted microphone: Voice feeds the shadow AudioRecord, and an
 * AudioTrack listener records the rate, first sample and size of what the screen plays back. The
 * first test polls until playback starts and then checks the take; the second checks that Back
 * stops capture and that the recorder thread ends after destroy. tearDown stops capture and clears
 * the source so neither a recorder thread nor a source carries over into the next test.
 */
package com.elrovik.talking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class TalkingJobsTest {

	/** A take: a few loud frames, then quiet noise, one frame each 20 ms as a microphone gives. */
	static class Voice implements ShadowAudioRecord.AudioRecordSource {
		/**
		 * Read count: reads 1 to 12 produce loud frames, later reads quiet ones.
		 */
		int reads;

		@Override
		public int readInByteArray(byte[] data, int offset, int size, boolean block) {
			boolean loud = ++reads <= 12;
			// Writes little-endian 16-bit samples, low byte then high byte; the i + 1 bound skips
			// an odd trailing byte.
			for (int i = offset; i + 1 < offset + size; i += 2) {
				// Loud samples have a low byte of 128 or more, and each frame its own value.
				short sample = (short) (loud ? 0x40F0 + reads : (i % 4 == 0 ? 3 : -3));
				data[i] = (byte) sample;
				data[i + 1] = (byte) (sample >> 8);
			}
			try {
				// Paces reads at about one frame per 20 ms of real time.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			return size;
		}
	}

	private TalkingActivity activity;

	@After
	public void tearDown() {
		if (activity != null) {
			activity.recorder.stopCapture();
		}
		ShadowAudioRecord.clearSource();
	}

	@Test
	public void aTakeIsPlayedBackFasterAndHigher() throws Exception {
		AtomicInteger playedRate = new AtomicInteger();
		AtomicInteger playedBytes = new AtomicInteger();
		AtomicInteger firstSample = new AtomicInteger();
		// Runs on every AudioTrack write; compareAndSet keeps only the first sample, rebuilt from
		// two bytes with & 0xFF so a low byte such as 0xF2 is not sign-extended to -14.
		ShadowAudioTrack.addAudioDataListener((track, bytes, format) -> {
			playedRate.set(format.getSampleRate());
			firstSample.compareAndSet(0, (bytes[1] << 8) | (bytes[0] & 0xFF));
			playedBytes.addAndGet(bytes.length);
		});
		Voice voice = new Voice();
		ShadowAudioRecord.setSource(voice);
		activity = Robolectric.buildActivity(TalkingActivity.class).setup().get();

		// Waits up to 15 s of real time, draining the main looper each pass, until any audio has
		// been played.
		long end = System.currentTimeMillis() + 15000;
		while (playedBytes.get() == 0 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}

		assertEquals(24050, AudioRecorder.sampleRate);
		// Taken at 24050 Hz and played at 40000 Hz, the take sounds faster and higher.
		assertEquals(40000, playedRate.get());
		assertTrue(playedBytes.get() > 100000);
		// The take starts with the first loud frame (the second read; the first is skipped).
		assertEquals(0x40F2, firstSample.get());
		assertTrue(((AnimationDrawable) activity.ganeshImage.getBackground()).isRunning());
	}

	@Test
	public void backStopsListening() throws Exception {
		ActivityController<TalkingActivity> controller =
				Robolectric.buildActivity(TalkingActivity.class).setup();
		activity = controller.get();

		activity.onBackPressed();

		// Back clears the capture flag at once; after destroy, join gives the thread up to two
		// seconds to end.
		assertFalse(activity.recorder.capturing);
		assertTrue(activity.isFinishing());
		controller.destroy();
		activity.recorder.join(2000);
		assertFalse(activity.recorder.isAlive());
	}
}
