/*
 * AdMob listener for one FrameSquareActivity: each time an ad is closed, it calls that activity's
 * loadInterstitial.
 */
package com.elrovik.frame;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener
{
  final FrameSquareActivity activity;

  AdCloseListener(FrameSquareActivity paramFrameSquareActivity)
  {
    activity = paramFrameSquareActivity;
  }
  
  @Override
  public void onAdClosed()
  {
    activity.loadInterstitial();
  }
}
