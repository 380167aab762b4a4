package com.elrovik.editor;

import android.content.Context;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first by their last-modified time.
 */
public class FileDateComparator implements Comparator<File> {

	public FileDateComparator(Context context) {
	}

	@Override
	public int compare(File first, File second) {
		// Long.compare rather than subtraction, so large times cannot overflow; equal times tie.
		return Long.compare(second.lastModified(), first.lastModified());
	}
}
