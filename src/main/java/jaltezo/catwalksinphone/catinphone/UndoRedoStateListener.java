package jaltezo.catwalksinphone.catinphone;

/**
 * Enables the undo and redo buttons as the history allows. It may be called from the undo
 * thread; setToolIcon posts to the UI thread.
 */
class UndoRedoStateListener implements MaskImageView.UndoRedoListener {
    final EraseActivity activity;

    UndoRedoStateListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUndoRedoChanged(boolean canUndo, boolean canRedo) {
        // Passing 0 keeps each button's icon and only changes whether it is enabled.
        activity.setToolIcon(activity.undoButton, 0, canUndo);
        activity.setToolIcon(activity.redoButton, 0, canRedo);
    }
}
