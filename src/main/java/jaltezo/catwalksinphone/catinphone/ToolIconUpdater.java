package jaltezo.catwalksinphone.catinphone;

import android.widget.ImageView;

/**
 * Sets a tool button's icon (unless the id is 0) and enables it or dims it.
 */
class ToolIconUpdater implements Runnable {
    final EraseActivity activity;
    final ImageView imageView;
    final int id;
    final boolean enabled;

    ToolIconUpdater(EraseActivity activity, ImageView imageView, int id, boolean enabled) {
        this.activity = activity;
        this.imageView = imageView;
        this.id = id;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // Id 0 keeps the current icon; the undo and redo buttons use it.
        if (id != 0) {
            imageView.setImageResource(id);
        }
        imageView.setEnabled(enabled);
        // 0.4 dims a disabled button but leaves it visible.
        imageView.setAlpha(enabled ? 1.0f : 0.4f);
    }
}
