/*
 * Stand-in for the ad service's banner (com.google.android.gms.ads.AdView): a plain grey box of
 * banner size that shows once an ad is asked for. Nothing is fetched.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	public AdView(Context context){
		super(context);
		setMinimumWidth(320);
		setMinimumHeight(50);
	}
	public void loadAd(AdRequest request){
		setBackgroundColor(Color.GRAY);
	}
}
