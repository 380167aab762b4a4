/*
 * Exit screen with leave and back buttons, each given this activity through its own listener, and
 * a web view that loads ad content when the device is online. The web view's address is
 * DeleteShareActivity.decrypt applied to AnimalApp.apiKey, with ".html" appended. Offline the view
 * is hidden.
 */
package jaltezo.catwalksinphone.catinphone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.elrovik.creation.AnimalApp;

public class ExitActivity extends Activity {
    /**
     * The leave and back buttons; each gets its own exit-screen listener in onCreate.
     */
    ImageView leaveButton, backButton;
    private WebView adsWebView;
    private int screenWidth;

    public static String encodedName = "htka";

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mact_exit);

            leaveButton = (ImageView) findViewById(R.id.editAds2);
            backButton = (ImageView) findViewById(R.id.editAds3);

        leaveButton.setOnClickListener(new ExitLeaveClickListener(this));
        backButton.setOnClickListener(new ExitBackClickListener(this));

            // Any exception in the web-view setup is swallowed, leaving the buttons wired and the
            // view as the layout declares it.
            try {
            adsWebView = (WebView) findViewById(R.id.adsWebView);
            screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            if (AnimalApp.isNetworkAvailable(this.getApplicationContext())) {
                ViewGroup.LayoutParams layoutParams = adsWebView.getLayoutParams();
                adsWebView.setLayoutParams(layoutParams);
                // JavaScript and DOM storage are enabled for the loaded page; overview mode with a
                // wide viewport fits the page to the view's width.
                adsWebView.getSettings().setJavaScriptEnabled(true);
                adsWebView.getSettings().setLoadWithOverviewMode(true);
                adsWebView.getSettings().setUseWideViewPort(true);
                adsWebView.getSettings().setDomStorageEnabled(true);
                // If decrypt fails it returns apiKey unchanged, so that string plus ".html" is
                // what gets loaded.
                adsWebView.loadUrl(DeleteShareActivity.decrypt(AnimalApp.apiKey) + ".html");
                adsWebView.setBackgroundColor(Color.TRANSPARENT);
                adsWebView.setVisibility(View.VISIBLE);
            } else {
                adsWebView.setVisibility(View.GONE);
            }
        }  catch (Exception ex) {}
    }
}
