/*
 * Click handler that hides the landscape editor's mirror background bar, runs its deselector, then
 * opens the text dialog through showTextDialog.
 */
package com.elrovik.editor;

import android.view.View;

class ShowTextListener implements View.OnClickListener {
    final EditorLandscapeActivity activity;

    ShowTextListener(EditorLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mirrorBgScroll.setVisibility(View.GONE);
        activity.deselector.deselect();
        activity.showTextDialog();
    }
}
