package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for the AmbilWarna colour picker library: a dialog with a preview strip and one slider
 * per channel (red, green, blue, and alpha when asked for). OK hands the colour to onOk, Cancel and
 * Back call onCancel.
 */
public class AmbilWarnaDialog implements SeekBar.OnSeekBarChangeListener {

	public interface OnAmbilWarnaListener {
		void onCancel(AmbilWarnaDialog dialog);

		void onOk(AmbilWarnaDialog dialog, int color);
	}

	private final AlertDialog dialog;
	private final LinearLayout preview;
	private final SeekBar[] channels;
	private final boolean supportsAlpha;

	public AmbilWarnaDialog(Context context, int color, OnAmbilWarnaListener listener) {
		this(context, color, false, listener);
	}

	public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha,
			final OnAmbilWarnaListener listener) {
		this.supportsAlpha = supportsAlpha;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		preview = new LinearLayout(context);
		layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
		int[] values = { Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) };
		channels = new SeekBar[supportsAlpha ? 4 : 3];
		for (int i = 0; i < channels.length; i++) {
			channels[i] = new SeekBar(context);
			channels[i].setMax(255);
			channels[i].setProgress(values[i]);
			channels[i].setOnSeekBarChangeListener(this);
			layout.addView(channels[i]);
		}
		preview.setBackgroundColor(getColor());
		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onOk(AmbilWarnaDialog.this, getColor());
					}
				})
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onCancel(AmbilWarnaDialog.this);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						listener.onCancel(AmbilWarnaDialog.this);
					}
				}).create();
	}

	int getColor() {
		int alpha = supportsAlpha ? channels[3].getProgress() : 255;
		return Color.argb(alpha, channels[0].getProgress(), channels[1].getProgress(),
				channels[2].getProgress());
	}

	public void show() {
		dialog.show();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		preview.setBackgroundColor(getColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
