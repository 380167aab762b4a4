/*
 * Accepts any file name ending in .png in any letter case, such as photo.PNG; the stored activity
 * is not consulted.
 */
package com.elrovik.editor;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngFileFilter2 implements FilenameFilter {
	
	final EditorPortraitActivity activity;
	
	PngFileFilter2(EditorPortraitActivity activity){
		this.activity=activity;
		
	}

	@SuppressLint("DefaultLocale")
	@Override
	public boolean accept(File dir, String name) {
		return name.toLowerCase().endsWith(".png");
	}

}
