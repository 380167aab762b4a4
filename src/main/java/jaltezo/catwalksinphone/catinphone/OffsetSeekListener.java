package jaltezo.catwalksinphone.catinphone;

import android.widget.SeekBar;

/**
 * The three offset bars hold the offset plus 300. Changes made before the picture is loaded are skipped.
 */
class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EraseActivity activity;

    OffsetSeekListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.eraseView != null) {
            // Progress 300 means no offset; progress 250 gives -50, which moves the edit point
            // below the finger.
            activity.eraseView.setOffset(progress - 300);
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
