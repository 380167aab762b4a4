package com.theartofdev.edmodo.cropper.sample;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.elrovik.cropper.CropImageView;

import jaltezo.catwalksinphone.catinphone.MainActivity1;
import jaltezo.catwalksinphone.catinphone.R;

/**
 * The crop screen of the cut flow: shows the picked picture with a free crop rectangle; Done
 * hands the cropped part on to the erase screen.
 */
public class MainActivity extends Activity {

	CropImageView cropImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mact_crop);
		cropImageView = (CropImageView) findViewById(R.id.cropimage);
		// Reads the picture the main menu left in the static field. It must be set before this
		// screen opens.
		cropImageView.setImageBitmap(MainActivity1.selectedBitmap);
		// Free crop: the rectangle may take any shape.
		cropImageView.setFixedAspectRatio(false);
		Button doneButton = (Button) findViewById(R.id.done);
		doneButton.setOnClickListener(new CropDoneClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// The main menu finished itself when it opened this screen.
		startActivity(new Intent(this, MainActivity1.class));
		finish();
	}
}
