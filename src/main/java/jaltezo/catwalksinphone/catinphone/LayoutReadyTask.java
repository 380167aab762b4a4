package jaltezo.catwalksinphone.catinphone;

/**
 * Loads the picture once the image layout has its size.
 */
class LayoutReadyTask implements Runnable {
    final EraseActivity activity;

    LayoutReadyTask(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The picture comes from the data Uri of the intent that started the erase screen.
        activity.loadImage(activity.getIntent().getData());
    }
}
