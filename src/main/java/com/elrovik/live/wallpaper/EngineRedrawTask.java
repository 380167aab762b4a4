/*
 * Runnable that the engine's handler posts; each run draws one wallpaper frame.
 */
package com.elrovik.live.wallpaper;

class EngineRedrawTask implements Runnable {
    final LiveWallpaperEngine engine;

    EngineRedrawTask(LiveWallpaperEngine engine) {
        this.engine = engine;
    }

    public void run() {
        engine.drawFrame();
    }
}
