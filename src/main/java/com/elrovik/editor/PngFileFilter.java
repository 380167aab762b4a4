/*
 * File name filter that accepts names ending in .png in any letter case, by lowercasing the name
 * first; the directory is ignored.
 */
package com.elrovik.editor;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngFileFilter implements FilenameFilter {
    final EditorLandscapeActivity activity;

    PngFileFilter(EditorLandscapeActivity activity) {
        this.activity = activity;
    }

	@Override
	@SuppressLint({"DefaultLocale"})
	public boolean accept(File dir, String name) {
		return name.toLowerCase().endsWith(".png");
	}
}
