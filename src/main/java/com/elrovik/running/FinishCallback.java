package com.elrovik.running;

import android.os.Message;

/**
 * Marks the sprite finished when its delayed message arrives.
 */
class FinishCallback implements android.os.Handler.Callback {
	final AnimalSprite sprite, owner;

	FinishCallback(AnimalSprite animalsprite, AnimalSprite pingersprite) {
		owner = animalsprite;
		sprite = pingersprite;
	}

	@Override
	public boolean handleMessage(Message msg) {
		sprite.finished = true;
		return true;
	}

}
