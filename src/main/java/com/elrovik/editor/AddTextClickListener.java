/*
 * Turns the text in the landscape editor's text dialog into an image sticker. An empty field only
 * raises a toast. Otherwise the field loses focus, the done tab is highlighted, the keyboard is
 * hidden, and the field is captured as a bitmap for a new StickerView whose delete, edit and
 * reorder events go to AddTextStickerCallback. The sticker is then added to the layer, tracked in
 * stickerViews, made active, and the dialog is dismissed.
 */
package com.elrovik.editor;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.elrovik.frame.StickerView;

import jaltezo.catwalksinphone.catinphone.R;

class AddTextClickListener implements View.OnClickListener {
	
	final EditorLandscapeActivity activity;
	AddTextClickListener(EditorLandscapeActivity activity){this.activity=activity;}
	
	@Override
	public void onClick(View v) {
		// Text that is only whitespace passes this check, because only a length of zero is
		// rejected.
		if(activity.textEdit.getText().toString().length() == 0){
			Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
		}
		else{
			activity.textEdit.setFocusableInTouchMode(false);
			activity.textEdit.setFocusable(false);
			activity.textEdit.clearFocus();
			
			// Each tab icon is reset to the transparent background and only the done icon is
			// painted black, the same highlight pattern the other tab listeners use.
			activity.keyboardIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
			activity.fontIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
			activity.colorIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
			activity.colorBgIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
			activity.alignIcon.setBackgroundResource(R.drawable.txt_dialog_trans2);
			activity.doneIcon.setBackgroundColor(Color.BLACK);
			
			EditorLandscapeActivity.hideKeyboard(activity,activity.textEdit);
			
			final StickerView sticker = new StickerView(activity);
			// The sticker shows a bitmap made from textEdit by captureView.
			sticker.setImageBitmap(EditorLandscapeActivity.captureView(activity.textEdit));
			sticker.setOperationListener(new AddTextStickerCallback(this,sticker));
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, 
					FrameLayout.LayoutParams.MATCH_PARENT, 
					Gravity.CENTER
					);
		sticker.setLayoutParams(new FrameLayout.LayoutParams(
				200, 
				200, 
				Gravity.CENTER
				));

			activity.stickerLayer.addView(sticker,layoutParams);
			activity.stickerViews.add(sticker);
			activity.setActiveSticker(sticker);
			activity.textDialog.dismiss();
		}
	}

	

}
