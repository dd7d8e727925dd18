// Stand-in for the ads SDK's full-screen ad: nothing ever loads here, so show() only logs that.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void setAdListener(AdListener adListener) {
	}

	/**
	 * Only logs; the SDK displays a loaded ad.
	 */
	public void show() {
		Log.i("InterstitialAd", "show(): no ad is loaded for " + adUnitId);
	}
}
