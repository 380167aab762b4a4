package jaltezo.catwalksinphone.catinphone;

/**
 * The sticker art and the colour palette of the text dialogs. In the palette, 0xFF123123 and
 * 0xFFF2F1F0 are marker entries: the text palette opens the picker for [0], the background palette
 * shows "no background" for [0] and the picker for [1].
 */
public class StickerData {

	public static int[] stickers = { R.drawable.sticker_1, R.drawable.sticker_2,
			R.drawable.sticker_3, R.drawable.sticker_4, R.drawable.sticker_5,
			R.drawable.sticker_6, R.drawable.sticker_7, R.drawable.sticker_8 };

	/**
	 * The first two entries must stay in place, because the dialogs read indices 0 and 1 as
	 * markers, not colours.
	 */
	public static int[] colors = { 0xFF123123, 0xFFF2F1F0, 0xFFFFFFFF, 0xFF000000,
			0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF00ACC1, 0xFF1E88E5,
			0xFF8E24AA, 0xFFD81B60, 0xFF6D4C41, 0xFF9E9E9E };
}
