/*
 * Stand-in for the ad service's full-screen ad (com.google.android.gms.ads.InterstitialAd): an
 * ad counts as loaded as soon as one is asked for, and show() uses it up and counts it. Nothing
 * is fetched or drawn.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean loaded;
	private int shown;

	public InterstitialAd(Context context){
	}
	public void loadAd(AdRequest request){
		loaded = true;
	}
	public boolean isLoaded(){
		return loaded;
	}
	public void show(){
		if (loaded) {
			loaded = false;
			shown++;
		}
	}
	public int timesShown(){
		return shown;
	}
}
