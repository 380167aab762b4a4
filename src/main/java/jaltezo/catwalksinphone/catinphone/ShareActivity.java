/*
 * Share screen: shows the image to be shared, a banner ad and an ad web view, and wires the
 * WhatsApp, share-all and more-apps buttons to listeners built with this activity.
 * AnimalApp.shareSource picks the image. A value of 1 means the path stored by
 * DeleteShareActivity, and any other value means the PNG saved under AnimalApp.tempName. onCreate
 * fills the package-private savedImageFile and savedBitmap from that choice before attaching the
 * listeners. The preview is drawn through the ImageLoader singleton, so Ghost_Universal_Loaders
 * must have initialized it first.
 */
package jaltezo.catwalksinphone.catinphone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrovik.creation.AnimalApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class ShareActivity extends Activity
        {
            public static String shareKey = "shree";
            private ImageView shareImage;
            private AdView adView;

            private LinearLayout moreAppsButton;
            private LinearLayout whatsappButton;
            private LinearLayout shareAllButton;
            private String spacer = " ";
            Bitmap savedBitmap;
            File savedImageFile;
            private ImageLoader imageLoader;
            private DisplayImageOptions displayOptions;
            private WebView adsWebView;

            @Override
            @SuppressLint("SetJavaScriptEnabled")
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.mact_share);
                shareImage = (ImageView)findViewById(R.id.share_image_bitmaps);
    // Online, the banner is shown and requested; offline, its height drops to 0. adView is set
    // either way, so the lifecycle methods find it.
    if (AnimalApp.isNetworkAvailable(this.getApplicationContext())) {

adView = (AdView) findViewById(R.id.mainLayout1);
adView.setVisibility(View.VISIBLE);
AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true).build();
adView.loadAd(adRequest);

        } else {
    adView = (AdView) findViewById(R.id.mainLayout1);
    adView.getLayoutParams().height = 0;
}
                          // Any exception in the web-view setup is swallowed. The page loaded is
                          // the decrypted AnimalApp.apiKey plus ".html"; if decrypt fails, the raw
                          // key string is used.
                          try {
                       adsWebView = (WebView) findViewById(R.id.adsWebView);
               if (AnimalApp.isNetworkAvailable(this.getApplicationContext())) {
                           adsWebView.getSettings().setJavaScriptEnabled(true);
                           adsWebView.getSettings().setLoadWithOverviewMode(true);
                           adsWebView.getSettings().setUseWideViewPort(true);
                           adsWebView.getSettings().setDomStorageEnabled(true);
                           adsWebView.loadUrl(DeleteShareActivity.decrypt(AnimalApp.apiKey) + ".html");
                           adsWebView.setBackgroundColor(Color.TRANSPARENT);
                           adsWebView.setVisibility(View.VISIBLE);
               } else {
                           adsWebView.setVisibility(View.GONE);
                       }
                   } catch (Exception e) {
                   }
               // These per-call options replace the defaults from Ghost_Universal_Loaders for this
               // image: the loader icon shows while loading, the gallery icon shows on failure or
               // an empty URI, and the memory and disk caching set there doesn't apply.
               imageLoader = ImageLoader.getInstance();
               displayOptions = new DisplayImageOptions.Builder()
                       .showImageOnLoading(R.drawable.ic_loader)
                       .showImageOnFail(android.R.drawable.ic_menu_gallery)
                       .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                       .build();
               whatsappButton = (LinearLayout) findViewById(R.id.share_image_whatsapp);
               shareAllButton = (LinearLayout) findViewById(R.id.share_image_shareall);
                moreAppsButton = (LinearLayout) findViewById(R.id.share_image_moreapps);
                // Source 1 shares the existing file chosen in DeleteShareActivity. Every other
                // source shares the freshly saved PNG named by AnimalApp.tempName.
                if (AnimalApp.shareSource == 1) {
                   savedImageFile = new File(AnimalApp.selectedPath);
                   imageLoader.displayImage("file://" + savedImageFile, shareImage, displayOptions);
                   // savedBitmap is a second, full-size decode of the same file, separate from the
                   // loader's preview; it is null if the file can't be decoded.
                   savedBitmap = BitmapFactory.decodeFile(AnimalApp.selectedPath);
               } else {
                   // The path is DCIM/<app_name>/saved/<tempName>.png on external storage, the
                   // name under which the save tasks write the image.
                   savedImageFile = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/" + "saved" + "/" + AnimalApp.tempName + ".png");
                   imageLoader.displayImage("file://" + savedImageFile, shareImage, displayOptions);
                   // Same path as the File above, rebuilt; with app_name Cat and tempName img1 it
                   // ends in /DCIM/Cat/saved/img1.png. A missing file gives a null bitmap and the
                   // loader's failure icon.
                   savedBitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory().toString() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/" + "saved" + "/" + AnimalApp.tempName + ".png");
               }
               whatsappButton.setOnClickListener(new WhatsappClickListener(this));
               shareAllButton.setOnClickListener(new ShareAllClickListener(this));
               moreAppsButton.setOnClickListener(new ShareMoreAppsClickListener(this));
            }
            @Override
            protected void onDestroy() {
                // The banner is destroyed before super.onDestroy, paused before super.onPause and
                // resumed after super.onResume.
                if (adView != null) {
                    adView.destroy();
                }
                super.onDestroy();
            }

            @Override
            public void onPause() {
                if (adView != null) {
                    adView.pause();
                }
                super.onPause();
            }

            @Override
            public void onResume() {
                super.onResume();
                if (adView != null) {
                    adView.resume();
                }
            }
        }
