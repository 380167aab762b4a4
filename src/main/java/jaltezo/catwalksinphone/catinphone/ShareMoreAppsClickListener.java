package jaltezo.catwalksinphone.catinphone;

/**
 * The share screen's More apps: the same store search as the splash screen's.
 */
class ShareMoreAppsClickListener extends SplashMoreAppsClickListener {

    ShareMoreAppsClickListener(ShareActivity activity) {
        // Adds nothing; SplashMoreAppsClickListener accepts any Activity, including this one.
        super(activity);
    }
}
