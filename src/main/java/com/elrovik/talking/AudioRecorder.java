/*
 * Records microphone audio on its own thread in takes, keeping only speech. Each frame's loudness
 * in decibels is checked: a second frame above 73 starts speech, and a quiet frame after speech
 * arms a 650 ms RecordingResetTask that ends the take unless loud audio comes back. The finished
 * take goes to the handler as message 1 with its size and bytes. startCapture, stopCapture, the
 * reset task and quit steer the loop through shared flags.
 */
package com.elrovik.talking;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder.AudioSource;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecorder extends Thread {
	public static final String TAG = AudioRecorder.class.getSimpleName();
	/**
	 * Holds one take; capture stops once the next frame would push past 1,000,000 bytes.
	 */
	private byte[] recordedData = new byte[1000000];
	private int recordedSize = 0;
	private int bufferSize;
	private AudioRecord audioRecord = null;
	private byte frameBuffer[];
	private byte pendingBuffer[];
	private Handler handler;
	private Timer silenceTimer = new Timer();
	/**
	 * recording asks the outer loop for a take; capturing keeps the inner read loop going and is
	 * cleared to end the take.
	 */
	private volatile boolean recording = false;
	volatile boolean capturing = false;
	boolean stopRequested = false;
	private boolean hangover = false;
	boolean voiceActive = false;
	/**
	 * Reset only by the constructor, so just the first frame of the thread's life is thrown away.
	 */
	private boolean skipFirst = true;
	volatile boolean quit = false;
	private boolean hasSpeech = false;
	public static int sampleRate = 24050;
	private static final int[] SAMPLE_RATES = new int[] { 44100, 22050, 16000,
			11025, 8000 };
	
	 public AudioRecord createAudioRecord() {
		    bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT);
		    AudioRecord record;
		    if(bufferSize != AudioRecord.ERROR_BAD_VALUE) {
		      record = new AudioRecord(AudioSource.DEFAULT, sampleRate,
		        AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT,
		        bufferSize);
		      if(record.getState() == AudioRecord.STATE_INITIALIZED) {
		        return record;
		      }
		    }
		    for(int tempSampleRate : SAMPLE_RATES) {
		    	try {
		    		bufferSize = AudioRecord.getMinBufferSize(tempSampleRate, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT);
		        if(bufferSize != AudioRecord.ERROR_BAD_VALUE) {
		        	sampleRate = tempSampleRate;
		        	record = new AudioRecord(AudioSource.DEFAULT, sampleRate,
		        		        AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT,
		        		        bufferSize);
		          if(record.getState() == AudioRecord.STATE_INITIALIZED) {
		            return record;
		          }
		        }
		     }catch (Exception e) {
	    		e.printStackTrace();
	    	}
		 }
		        return null;
		  }

	/**
	 * Sums the squares of little-endian 16-bit samples and divides by the byte count, which is
	 * twice the sample count.
	 */
	private double computeRms(byte[] buffer) {
		double sum = 0;
		for (int i = 0; i < buffer.length / 2; ++i) {
			short currentSample = toShort(buffer[i * 2], buffer[i * 2 + 1]);
			sum += currentSample * currentSample;
		}
		return Math.sqrt(sum / buffer.length);
	}

	/**
	 * Example: rms 1000 with reference 0.00002 gives 20·log10(5e7) ≈ 153.98, truncated to 153,
	 * plus -80 gives 73, not above the threshold in run; rms needs about 1003 to give 74.
	 */
	private int toDecibels(double average, double reference, int addition) {
		double decibel = 20 * Math.log10(average / reference);
		return (int) decibel + addition;
	}

	/**
	 * Low byte first: b1 0x34 and b2 0x12 give 0x1234; masking b1 keeps a negative byte such as
	 * 0xFF from filling the high bits.
	 */
	private short toShort(byte b1, byte b2) {
		return (short) ((b2 << 8) | (b1 & 0xFF));
	}

	public AudioRecorder(Handler handler) {
		this.handler = handler;
		this.capturing = false;
		this.stopRequested = false;
		this.skipFirst = true;
		this.audioRecord = createAudioRecord();
		if (bufferSize > 0)
			frameBuffer = new byte[bufferSize];
	}

	public boolean getHasSpeech() {
		return this.hasSpeech;
	}

	public void startCapture() {
		this.recording = true;
		this.capturing = true;
	}

	public void stopCapture() {
		this.stopRequested = true;
		this.recording = false;
		this.capturing = false;
	}

	public void run() {
		while (!this.quit) {
			if (this.recording) {
				// A fresh array per take means the array already handed to the player is not
				// written again.
				this.recordedData = new byte[1000000];
				this.recordedSize = 0;
				boolean first = true;
				int loudFrames = 0;
				if (this.audioRecord != null) {
					this.audioRecord.startRecording();
					while (this.capturing) {
						Arrays.fill(this.frameBuffer, (byte) 0);
						this.audioRecord.read(this.frameBuffer, 0, this.frameBuffer.length);

						if (this.skipFirst) {
							this.skipFirst = false;
							continue;
						}

						try {
							double rms = computeRms(this.frameBuffer);
							int decibel = toDecibels(rms, 0.00002, -80);

							// hangover means speech was heard and no quiet frame has followed; the
							// first quiet frame starts the 650 ms countdown while frames keep
							// being stored.
							if (this.hangover) {
								if (decibel > 73) {

								} else {
									// no speech
									this.hangover = false;
									if (this.silenceTimer != null)
										this.silenceTimer.cancel();
									TimerTask task = new RecordingResetTask(
											this);
									this.silenceTimer = new Timer();
									this.silenceTimer.schedule(task, 650);
									this.voiceActive = true;
								}
							} else {
								if (decibel > 73) {
									++loudFrames;
									// Quiet frames do not reset loudFrames, so any second loud
									// frame starts speech: loud, quiet, loud starts it on the
									// third frame.
									if(loudFrames != 1) {
										this.voiceActive = true;
										this.hangover = true;
										this.hasSpeech = true;
										if (this.silenceTimer != null) {
											this.silenceTimer.cancel();
										}
										this.silenceTimer = new Timer();
										if (first) {
													// speech detected!
											this.handler.sendEmptyMessage(2);
											first = false;
										}
									} else {
										// The first loud frame is copied because the next read
										// overwrites frameBuffer; it is stored ahead of the frame
										// that confirms speech.
										this.pendingBuffer = this.frameBuffer.clone();
									}

									
								}
							}

							if (this.voiceActive) {
								if (this.pendingBuffer != null) {
									for (int i = 0; i < this.pendingBuffer.length; ++i) {
										this.recordedData[this.recordedSize
												+ i] = this.pendingBuffer[i];
									}

									this.recordedSize += this.pendingBuffer.length;
									this.pendingBuffer = null;
								}

								for (int i = 0; i < this.frameBuffer.length; ++i) {
									this.recordedData[this.recordedSize + i] = this.frameBuffer[i];
								}

								this.recordedSize += this.frameBuffer.length;
								if (this.recordedSize + this.frameBuffer.length > 1000000) {
									this.capturing = false;
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				try {
					if (this.silenceTimer != null) {
						this.silenceTimer.cancel();
					}

					this.hasSpeech = false;
					// After stopCapture, recording is already false and nothing is sent; otherwise
					// recording is cleared here so the outer loop waits for the next startCapture.
					if (this.audioRecord != null && !this.stopRequested) {
						this.recording = false;
						Message msg = this.handler.obtainMessage();
						msg.what = 1;
						Bundle bundle = new Bundle();
						bundle.putInt("size", recordedSize);
						bundle.putByteArray("array", recordedData);
						msg.setData(bundle);
						this.handler.sendMessage(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Once quit is set the thread ends and the microphone is released.
		if (this.audioRecord != null)
			this.audioRecord.release();
	}
}
