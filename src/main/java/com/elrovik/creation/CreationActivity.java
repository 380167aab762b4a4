/*
 * Runs the saved-pictures screen. onCreate sets up the banner, the title and the grid. onResume
 * calls loadItems, so the list is rebuilt each time the screen comes back to the front. loadItems
 * fills creationItems, which the click listener reads by position, and hands it to one
 * ImageGridAdapter that is created on first use and given each new list afterwards. The banner is
 * paused, resumed and destroyed along with the activity.
 */
package com.elrovik.creation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.elrovik.editor.FileDateComparator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import jaltezo.catwalksinphone.catinphone.R;

/**
 * The saved pictures, newest first: the cut-outs in DCIM/<app_name>/ when started with extra
 * "trim" true, else the creations in DCIM/<app_name>/saved/. A tap opens the picture.
 */
public class CreationActivity extends Activity {

	/**
	 * CreationItemClickListener indexes this list by grid position, so it must match the adapter's
	 * list; loadItems gives both the same list object.
	 */
	ArrayList<ImageItem> creationItems;
	private ImageGridAdapter creationAdapter;
	private GridView creationGrid;
	private TextView emptyTextView;
	private AdView adView;
	private boolean trim;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mact_creation_trim_images);

		// With no network the banner stays in the layout but gets height 0, so it takes no space.
		// adView is assigned in both branches, so the lifecycle methods below find it non-null.
		if (AnimalApp.isNetworkAvailable(this.getApplicationContext())) {
			adView = (AdView) findViewById(R.id.mainLayout1);
			adView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true).build();
			adView.loadAd(adRequest);
		} else {
			adView = (AdView) findViewById(R.id.mainLayout1);
			adView.getLayoutParams().height = 0;
		}

		// Sets the title here and, in loadItems, whether the folder is DCIM/<app_name>/ itself or
		// its saved/ subfolder.
		trim = getIntent().getBooleanExtra("trim", false);
		TextView titleText = (TextView) findViewById(R.id.txtNames123);
		titleText.setText(trim ? "Saved Trim Photo" : "My Creation");
		creationGrid = (GridView) findViewById(R.id.gv_viewcreation);
		emptyTextView = (TextView) findViewById(R.id.text_viewcreation);
		creationGrid.setOnItemClickListener(new CreationItemClickListener(this));
	}

	/** Lists the folder again, so a picture deleted meanwhile is gone from the grid. */
	@SuppressLint("SimpleDateFormat")
	private void loadItems() {
		creationItems = new ArrayList<>();
		// hh is the 12-hour clock and aaa the AM/PM marker, so labels carry month, day and time
		// but no year.
		SimpleDateFormat dateFormatter = new SimpleDateFormat("MMM dd hh:mm aaa");
		File folder = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/"
				+ getResources().getString(R.string.app_name) + "/" + (trim ? "" : "saved/"));
		// A missing folder lists as null.
		File[] files = folder.listFiles((dir, name) -> name.toLowerCase().endsWith(".png"));
		if (files != null) {
			// Newest first: FileDateComparator compares the second file's lastModified against the
			// first's.
			Arrays.sort(files, new FileDateComparator(this));
			for (File file : files) {
				creationItems.add(new ImageItem(dateFormatter.format(new Date(file.lastModified())),
						file.getAbsolutePath()));
			}
		}
		// An empty or missing folder hides the grid and shows the empty-text view instead.
		if (creationItems.size() > 0) {
			creationGrid.setVisibility(View.VISIBLE);
			emptyTextView.setVisibility(View.GONE);
			// The adapter is built once; later loads only pass it the new list, so the grid keeps
			// the same adapter across resumes.
			if (creationAdapter == null) {
				creationAdapter = new ImageGridAdapter(this, R.layout.mitem_e, creationItems);
				creationGrid.setAdapter(creationAdapter);
			} else {
				creationAdapter.setItems(creationItems);
			}
		} else {
			creationGrid.setVisibility(View.GONE);
			emptyTextView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		// The adapter is still null if no picture was ever listed; releaseResources clears the
		// image loader's memory cache.
		if (creationAdapter != null) {
			creationAdapter.releaseResources();
		}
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
		// Also runs on the first start, right after onCreate, so onCreate does not list the folder
		// itself.
		loadItems();
	}
}
