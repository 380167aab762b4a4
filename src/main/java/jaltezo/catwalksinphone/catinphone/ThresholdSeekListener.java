package jaltezo.catwalksinphone.catinphone;

import android.widget.SeekBar;

/**
 * The threshold bar sets how far a colour may differ and still be erased by the auto tool. Changes made before the picture is loaded are skipped.
 */
class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity activity;

    ThresholdSeekListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.eraseView != null) {
            // Progress is the per-channel limit: 0 erases only the exact touched colour, 255 every
            // pixel connected to the touch.
            activity.eraseView.setThreshold(progress);
            activity.eraseView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
