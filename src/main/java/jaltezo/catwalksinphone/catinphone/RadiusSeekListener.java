package jaltezo.catwalksinphone.catinphone;

import android.widget.SeekBar;

/**
 * The radius bar sets the brush radius. Changes made before the picture is loaded are skipped.
 */
class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity activity;

    RadiusSeekListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.eraseView != null) {
            // Progress 0 becomes radius 1 through setRadius's clamp, so the brush never vanishes.
            activity.eraseView.setRadius(progress);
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
