package com.alphamovie.lib;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * Stand-in for the AlphaMovieView video library: a TextureView that plays an asset through its
 * own MediaPlayer, without the colour keying of the real view (a renderer is not rebuilt).
 * a() starts, b() stops, e() resets, as the callers name them.
 */
public class AlphaMovieView extends TextureView implements TextureView.SurfaceTextureListener {

	private final MediaPlayer mediaPlayer = new MediaPlayer();
	private boolean prepared;
	private boolean startWanted;
	private boolean hasSurface;

	public AlphaMovieView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOpaque(false);
		setSurfaceTextureListener(this);
	}

	public MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	public void setVideoFromAssets(String assetName) {
		try {
			AssetFileDescriptor descriptor = getContext().getAssets().openFd(assetName);
			mediaPlayer.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Starts playing, or once the surface exists, if it does not yet. */
	public void a() {
		startWanted = true;
		if (!hasSurface || mediaPlayer.isPlaying()) {
			return;
		}
		try {
			if (!prepared) {
				mediaPlayer.prepare();
				prepared = true;
			}
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Stops playing; safe in any state. */
	public void b() {
		startWanted = false;
		if (prepared) {
			try {
				mediaPlayer.stop();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			prepared = false;
		}
	}

	/** Back to idle, so that a new source can be set. */
	public void e() {
		startWanted = false;
		prepared = false;
		mediaPlayer.reset();
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		mediaPlayer.setSurface(new Surface(surface));
		hasSurface = true;
		if (startWanted) {
			a();
		}
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		hasSurface = false;
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}
}
