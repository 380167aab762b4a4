/*
 * Static accessors over the same "SharedPrefIntilize" preferences file the listeners use. Missing
 * keys read as 2 for animal_size and false for booleans.
 */
package com.elrovik.running;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {

    public static int getAnimalSize(Context context) {

		final SharedPreferences preference = context.getSharedPreferences("SharedPrefIntilize", Context.MODE_PRIVATE);
		return preference.getInt("animal_size", 2);
	}
    public static boolean getBoolean(Context context,  String key) {
		final SharedPreferences preference = context.getSharedPreferences("SharedPrefIntilize", Context.MODE_PRIVATE);
		return preference.getBoolean(key, false);
		
	}
	public static void putBoolean(Context context, boolean value, String key) {
		final SharedPreferences settings = context.getSharedPreferences("SharedPrefIntilize", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		// commit writes synchronously, so a read right after this call sees the new value.
		editor.commit();
	}

}
