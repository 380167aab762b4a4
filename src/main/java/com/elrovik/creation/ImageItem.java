package com.elrovik.creation;

/**
 * A saved picture of a grid: its label and its file path.
 */
public class ImageItem {
	private String title;
	private String path;

	/**
	 * Both fields are set only here; the class has no setters.
	 */
	public ImageItem(String title, String path) {
		this.title = title;
		this.path = path;
	}

	public String getTitle() {
		return title;
	}

	public String getPath() {
		return path;
	}
}
