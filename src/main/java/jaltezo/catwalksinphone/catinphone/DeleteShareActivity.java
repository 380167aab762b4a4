/*
 * Shows one saved image, chosen by the "imgPath" intent extra, with delete and share buttons whose
 * click listeners receive this activity, plus a banner ad and an interstitial ad. onCreate stores
 * the path in the static AnimalApp.selectedPath, where other screens can reach it, then decodes
 * the file into the bitmap field that onDestroy recycles. The interstitial is created in onCreate
 * before the first loadInterstitial call, and DeleteShareAdListener reloads it after each close.
 * ExitActivity, ShareActivity and SlashActivity call the static decrypt helper to build the
 * address their ad web views load.
 */
package jaltezo.catwalksinphone.catinphone;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrovik.creation.AnimalApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DeleteShareActivity extends Activity
        {
            private LinearLayout deleteLayout;
            private LinearLayout shareButtonLayout;
            private ImageView shareImage;
            /**
             * Full-size decode of the image file, held so onDestroy can recycle it.
             */
            private Bitmap bitmap;
            private AdView adView;
            /**
             * Builder of the delete confirmation; DeleteClickListener assigns it.
             */
            android.support.v7.app.AlertDialog.Builder dialogBuilder;
            /**
             * Created in onCreate; loadInterstitial dereferences it without a null check, so
             * neither load nor show may run before onCreate has set it.
             */
            private InterstitialAd interstitialAd;
            // Decrypts a Base64 DES string; on failure the input is returned unchanged.
            public static String decrypt(String string) {
                byte[] byte_string, decrypted_text;
                String decrypted = string;
                try {
                    // The key is ZoomTouchListener.desKey as UTF-8 bytes; DESKeySpec uses the
                    // first 8 bytes and throws InvalidKeyException when fewer than 8 exist, which
                    // the catch below turns into returning the input.
                    DESKeySpec desKeySpec = new DESKeySpec(ZoomTouchListener.desKey.getBytes("UTF8"));
                    SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
                    SecretKey skey = skf.generateSecret(desKeySpec);
                    // Flag 0 is Base64.DEFAULT, the standard alphabet with padding.
                    byte_string = Base64.decode(string, 0);
                    Cipher dpher = Cipher.getInstance("DES");
                    dpher.init(Cipher.DECRYPT_MODE, skey);
                    // A wrong key or corrupt ciphertext usually surfaces here as
                    // BadPaddingException, and a byte count that is not a multiple of 8 as
                    // IllegalBlockSizeException.
                    decrypted_text = dpher.doFinal(byte_string);
                    // The text is built with the platform default charset, not the UTF-8 used for
                    // the key.
                    decrypted = new String(decrypted_text);
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (InvalidKeySpecException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
                // Only the checked exceptions above are caught, and each leaves decrypted equal to
                // the input, so callers then get the still-encrypted string; unchecked ones, such
                // as an IllegalArgumentException from Base64.decode on malformed input, reach the
                // caller.
                return decrypted;
            }
            /**
             * A call made before loading finishes shows nothing this time and only requests an ad,
             * so the ad appears on a later call.
             */
            final void showInterstitial() {
                // Show the ad if it's ready. Otherwise reload the ad.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    loadInterstitial();
                }
            }
            // Load the ad for the interstitial.这个方法加载广告
            final void loadInterstitial() {
                // Skips the request when an ad is already loaded, so repeated calls don't replace
                // a ready ad.
                if (!interstitialAd.isLoaded()) {
                    AdRequest adRequest = new AdRequest.Builder()
                            .tagForChildDirectedTreatment(true)
                            .build();

                    interstitialAd.loadAd(adRequest);
                }
            }
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // requestWindowFeature has to come before setContentView; called afterwards it
                // throws.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setContentView(R.layout.mact_delete_share);


                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getString(R.string.interstialAds));
                // The listener holds this activity so it can call loadInterstitial after each
                // close.
                interstitialAd.setAdListener(new DeleteShareAdListener(this));
                loadInterstitial();

    // Online, the banner is shown and requested; offline, its height is set to 0 so it takes no
    // space. adView is assigned in both branches, so the lifecycle methods act on it either way.
    if (AnimalApp.isNetworkAvailable(this.getApplicationContext())) {

            adView = (AdView) findViewById(R.id.mainLayout1);
            adView.setVisibility(View.VISIBLE);

      AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true).build();
      adView.loadAd(adRequest);
} else {
            adView = (AdView) findViewById(R.id.mainLayout1);
            adView.getLayoutParams().height = 0;
        }

                shareImage = (ImageView)findViewById(R.id.imageView_shareimage);
                deleteLayout = (LinearLayout)findViewById(R.id.imageView_share_delete);
                shareButtonLayout = (LinearLayout)findViewById(R.id.imageView_share_btn);

                // Stored in a static so other screens can reach the chosen path; ShareActivity
                // reads it when AnimalApp.shareSource is 1.
                AnimalApp.selectedPath = getIntent().getStringExtra("imgPath");
                // decodeFile returns null when the file can't be decoded, which leaves the
                // ImageView empty.
                bitmap = BitmapFactory.decodeFile(AnimalApp.selectedPath);
                shareImage.setImageBitmap(bitmap);
                shareImage.invalidate();

                deleteLayout.setOnClickListener(new DeleteClickListener(this));
                shareButtonLayout.setOnClickListener(new ShareClickListener(this));
            }
            @Override
            protected void onDestroy() {
                // Recycling frees the pixel memory now rather than at collection time; the null
                // check covers a file that failed to decode, and System.gc is only a hint to the
                // runtime.
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
                System.gc();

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
