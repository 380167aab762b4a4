package com.elrovik.editor;

import android.view.View;

/**
 * Hides the mirror background bar and opens the dialog
 * listing the saved images.
 */
class ShowTrimListener implements View.OnClickListener {
    /**
     * The activity owns the bar and the dialog, and this listener only calls into it.
     */
    final EditorLandscapeActivity activity;

    ShowTrimListener(EditorLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The bar is closed and the selection cleared first, so the dialog opens over a clean
        // editor.
        activity.mirrorBgScroll.setVisibility(View.GONE);
        activity.deselector.deselect();
        activity.showTrimDialog();
    }
}
