/*
 * Restarts the cat clip each time a MediaPlayer reports completion, by calling
 * CatService.playRandomAnimation.
 */
package com.elrovik.running;

import android.media.MediaPlayer;

class CatCompletionListener implements MediaPlayer.OnCompletionListener {
                final CatService service;

                CatCompletionListener(CatService service) {
                                this.service = service;
                }

                @Override
                public void onCompletion(MediaPlayer player) {
                                service.playRandomAnimation();
                }
}
