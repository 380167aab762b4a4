/*
 * Full-screen screen that decodes the image file whose path arrives in the "uri" extra, scales it
 * with fitToScreen and shows it in a CropImageView with a free aspect ratio. The flip buttons get
 * FlipListener instances with opposite sign pairs, and the done button gets a DoneClickListener,
 * all bound to this activity. MixerActivity reads the finished image from the static resultBitmap
 * when this screen returns, so each assignment replaces the previous one.
 */
package com.elrovik.mixer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.elrovik.cropper.CropImageView;

import jaltezo.catwalksinphone.catinphone.R;

public class ImageFlipActivity extends Activity {
   CropImageView cropView;
   Bitmap bitmap;
   public static Bitmap resultBitmap = null;
   private Button verticalFlipButton;
   private Button horizontalFlipButton;
   private Button doneButton;

   /**
    * Keeps the aspect ratio and checks width first, so an image wider than the display is pinned
    * to its width. An image that fits is scaled up to fill the width if width/height > 0.75, else
    * to fill the height if height/width > 1.5, else to fill the width. On a 1080x1920 display a
    * 2000x1000 image becomes 1080x540, and a 600x400 one (ratio 1.5) becomes 1080x720.
    */
   @SuppressWarnings("deprecation")
   Bitmap fitToScreen(Bitmap image){
      Display display = getWindowManager().getDefaultDisplay();
      DisplayMetrics dm = new DisplayMetrics();
      display.getMetrics(dm);
      float dw = dm.widthPixels;
      float dh = dm.heightPixels;
      int iw = image.getWidth();
      int ih = image.getHeight();
      float ratio_iw = (float)iw/ih;
      float ratio_ih = (float)ih/iw;
      if (iw > dw) {
         dh = ratio_ih*dw;
      } else if (ih > dh) {
         dw = ratio_iw*dh;
      } else {
         if (ratio_iw > 0.75f) {
            dh = ratio_ih*dw;
         } else if (ratio_ih > 1.5f) {
            dw = ratio_iw*dh;
         } else {
            dh = ratio_ih*dw;
         }

      }

      // filter=false means no bilinear filtering, and the int casts truncate, so 719.9 becomes
      // 719.
      image = Bitmap.createScaledBitmap(image, (int)dw, (int)dh, false);
      return image;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
      setContentView(R.layout.mact_flip);
      Intent intent = getIntent();
      // decodeFile returns null for a missing or unreadable path; the screen then closes with no
      // result.
      bitmap = BitmapFactory.decodeFile(intent.getStringExtra("uri"));
      if (bitmap == null) {
         finish();
         return;
      }
      bitmap = fitToScreen(bitmap);
      cropView = (CropImageView) findViewById(R.id.cropimage);
      cropView.setFixedAspectRatio(false);
      cropView.setImageBitmap(bitmap);
      verticalFlipButton = (Button)findViewById(R.id.verticalflip);
      horizontalFlipButton = (Button)findViewById(R.id.horizontalflip);
      doneButton = (Button)findViewById(R.id.done);
      verticalFlipButton.setOnClickListener(new FlipListener(this, 1, -1));
      horizontalFlipButton.setOnClickListener(new FlipListener(this, -1, 1));
      doneButton.setOnClickListener(new DoneClickListener(this));
   }

}
