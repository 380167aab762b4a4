/*
 * Handles the colour picker dialog: OK sets the erase screen's main layout background to the
 * chosen ARGB colour, and cancel changes nothing.
 */
package jaltezo.catwalksinphone.catinphone;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Paints the backdrop behind the cut-out with the picked colour.
 */
class ColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final EraseActivity activity;

    ColorPickedListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.mainLayout.setBackgroundColor(color);
    }
}
