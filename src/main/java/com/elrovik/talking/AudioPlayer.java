/*
 * Plays one recorded clip of 16-bit stereo PCM on its own thread, then posts message 0 to the
 * handler. The constructor picks a working rate via createAudioTrack, setData hands over the
 * bytes, and run writes them, stops and releases the track.
 */
package com.elrovik.talking;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;

public class AudioPlayer extends Thread {
	public static final String TAG = AudioPlayer.class.getSimpleName();
	private boolean isPlaying = false;

	private AudioTrack audioTrack;
	private byte[] audioData;
	private Handler handler;
	/**
	 * Shared by all players; the fallbacks in createAudioTrack overwrite it, so later players try
	 * the last working rate first.
	 */
	private static int sampleRate = 40000;
	private int dataLength;
	private int bufferSize;
	
	// Sample rates in order of preference. 
	  private static final int[] SAMPLE_RATES = new int[] {
	    44100, 22050, 16000, 11025, 8000 };

	/**
	 * Configured in order of preference of sample rates. This means the first
	 * available sample rate will be used. Just add or remove sample rates as
	 * desired
	 * 
	 * @param handler
	 */
	public AudioPlayer(Handler handler) {
		// This first track is replaced by createAudioTrack below and is never played, so it is
		// released first.
		this.bufferSize = AudioTrack.getMinBufferSize(sampleRate,
				AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT);
		audioTrack = new AudioTrack(AudioManager.STREAM_SYSTEM, sampleRate,
				AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT,
				bufferSize, AudioTrack.MODE_STREAM);
		this.handler = handler;
		
		audioTrack.release();
		this.audioTrack = createAudioTrack();		
	}
	
	 /**
	  * Tries the current rate, then twice the recorder's rate, then each rate in SAMPLE_RATES, and
	  * returns the first track that reports STATE_INITIALIZED, or null if none does; bufferSize is
	  * left at the last minimum size queried.
	  */
	 public AudioTrack createAudioTrack() {
		    bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT);
		    AudioTrack at;
		    if(bufferSize != AudioTrack.ERROR_BAD_VALUE) {
		      at = new AudioTrack(AudioManager.STREAM_SYSTEM, sampleRate,
		        AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT,
		        bufferSize, AudioTrack.MODE_STREAM);
		      if(at.getState() == AudioTrack.STATE_INITIALIZED) {
		        return at;
		      }
		    }
		    // Playing bytes captured at the recorder's rate at twice that rate plays the clip in
		    // half the time and an octave higher; with the recorder's default of 24050 this asks
		    // for 48100.
		    sampleRate = 2 * AudioRecorder.sampleRate;
		    bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT);
		    if(bufferSize != AudioTrack.ERROR_BAD_VALUE) {
		      at = new AudioTrack(AudioManager.STREAM_SYSTEM, sampleRate,
		        AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT,
		        bufferSize, AudioTrack.MODE_STREAM);
		      if(at.getState() == AudioTrack.STATE_INITIALIZED) {
		        return at;
		      }
		    }
		    for(int tempSampleRate : SAMPLE_RATES) {
		    	try {
		    		bufferSize = AudioTrack.getMinBufferSize(tempSampleRate, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT);
		        if(bufferSize != AudioTrack.ERROR_BAD_VALUE) {
		        	sampleRate = tempSampleRate;
		        	at = new AudioTrack(AudioManager.STREAM_SYSTEM, sampleRate,
			          AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT,
			          bufferSize, AudioTrack.MODE_STREAM);
		          if(at.getState() == AudioTrack.STATE_INITIALIZED) {
		            return at;
		          }
		        }
		     }catch (Exception e) {
	    		e.printStackTrace();
	    	}
		 }
		        return null;
		  }
	

	/**
	 * Stores the buffer reference and how many bytes from its start to play; call before start,
	 * since run reads both.
	 */
	public void setData(int length, byte[] buffer) {
		this.dataLength = length;
		this.audioData = buffer;
	}

	@Override
	public void run() {
		try {
			this.isPlaying = true;
			audioTrack.play();
			// In stream mode this blocks until all bytes are queued; stop then lets the queued
			// audio finish before the track halts.
			audioTrack.write(this.audioData, 0, this.dataLength);
			audioTrack.stop();
			// A released track cannot be played again, so each clip needs a new AudioPlayer.
			audioTrack.release();
			if (this.isPlaying) {
				// Message 0 makes TalkingHandler start the next capture.
				this.handler.sendEmptyMessage(0);
			}

			this.isPlaying = false;
		} catch (Exception e) {
			this.isPlaying = false;
			e.printStackTrace();
		}

	}

}
