/*
 * Click handler that runs the landscape editor's deselector and then calls its toggleMirrorBar, in
 * that order.
 */
package com.elrovik.editor;

import android.view.View;

class ShowMirrorBgListener implements View.OnClickListener {
    final EditorLandscapeActivity activity;

    ShowMirrorBgListener(EditorLandscapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.deselector.deselect();
        activity.toggleMirrorBar();
    }
}
