/*
 * Start screen: records the display size and density into AnimalApp statics that other screens
 * read. It then shows a banner ad and an ad web view when online, and wires the start, rate-us and
 * more-apps buttons to listeners built with this activity. Back goes to ExitActivity when online;
 * offline it asks for confirmation in a dialog whose Yes and No listeners also receive this
 * activity.
 */
package jaltezo.catwalksinphone.catinphone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovik.creation.AnimalApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SlashActivity extends Activity {

	@Override
	@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mact_splash);
		
        AnimalApp.tempPath = getResources().getString(R.string.app_name);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // getSize reports the app's usable area in pixels, which can leave out system bars;
        // MainActivity1 sizes decoded images from these values.
        display.getSize(size);
        AnimalApp.screenWidth = size.x;
        AnimalApp.screenHeight = size.y;
        // density is the factor from dp to pixels; a value of 3.0 means 1 dp is drawn as 3 px.
        AnimalApp.scale = getResources().getDisplayMetrics().density;

        // Exceptions in the banner setup are swallowed. Offline, the title text shows and the
        // banner height becomes 0; adView is assigned in both branches, so the lifecycle methods
        // act on it.
        try {
        TextView titleText = (TextView) findViewById(R.id.slashText123);

        if (AnimalApp.isNetworkAvailable(this.getApplicationContext())) {

            adView = (AdView) findViewById(R.id.mainLayout1);
            titleText.setVisibility(View.GONE);
            adView.setVisibility(View.VISIBLE);

    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true).build();
    adView.loadAd(adRequest);
} else {
            adView = (AdView) findViewById(R.id.mainLayout1);
            titleText.setVisibility(View.VISIBLE);
            adView.getLayoutParams().height = 0;
        }
        } catch (Exception ex) {}

        // The web view loads the decrypted AnimalApp.apiKey plus ".html"; if decrypt fails it
        // loads the raw key string, and any exception here is swallowed.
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
        } catch (Exception ex) {}

        startAppsButton = (ImageView) findViewById(R.id.startApps);
		rateUsButton = (ImageView) findViewById(R.id.rateus);
		moreAppsButton = (ImageView) findViewById(R.id.moreapps);

		startAppsButton.setOnClickListener(new StartAppsClickListener(this));

        rateUsButton.setOnClickListener(new RateUsClickListener(this));

        moreAppsButton.setOnClickListener(new SplashMoreAppsClickListener(this));

    }

    /**
     * Declared after onCreate but assigned there.
     */
    private ImageView startAppsButton,rateUsButton,moreAppsButton;
    private WebView adsWebView;
	private AdView adView;

	@Override
	public void onDestroy() {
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

    @Override
    public void onBackPressed(){
        try{
        // Any exception on either path is swallowed, so a failure makes back do nothing.
        if(AnimalApp.isNetworkAvailable(this.getApplicationContext())) {
            Intent intent = new Intent(SlashActivity.this, ExitActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        else{
            // The dialog is cancelable, so the back key or an outside tap dismisses it without a
            // choice.
            final android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
            dialogBuilder.setMessage("Are you sure want to Exit ?");
            dialogBuilder.setCancelable(true);
            dialogBuilder.setPositiveButton("Yes", new ExitYesClickListener(this));

            dialogBuilder.setNegativeButton("No", new ExitNoClickListener(this));

            dialogBuilder.create().show();
        }
        }catch (Exception ex){}
    }

}
