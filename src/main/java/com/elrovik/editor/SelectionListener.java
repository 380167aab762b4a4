/*
 * Callbacks that the editor's grid adapters use to report a tapped sticker resource, font path or
 * colour.
 */
package com.elrovik.editor;

public interface SelectionListener {

    void onStickerSelected(int resId);
    void onFontSelected(Object path);
    void onColorSelected(int color);
    void onBackgroundColorSelected(int color);

}
