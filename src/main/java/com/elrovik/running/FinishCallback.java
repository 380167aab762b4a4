/*
 * Handler callback that sets the sprite's finished flag on any message; returning true marks the
 * message handled.
 */
package com.elrovik.running;

import android.os.Message;

class FinishCallback implements android.os.Handler.Callback {
	final AnimalSprite sprite, owner;

	FinishCallback(AnimalSprite owner, AnimalSprite sprite) {
		this.owner = owner;
		this.sprite = sprite;
	}

	@Override
	public boolean handleMessage(Message msg) {
		sprite.finished = true;
		return true;
	}

}
