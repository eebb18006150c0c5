/*
 * Writes the display's pixel size into M, asks for an interstitial ad, then builds the GL view
 * with GameRenderer as its renderer and lays the ad banner over it. Every touch goes straight to
 * the renderer's root Group, and the activity's pause and resume are passed on to the GL view.
 */
package lanbenix.game.dabangdon;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The activity that starts the game: a GLSurfaceView drawn by GameRenderer, with the ad banner
 * over it near the bottom. Touches go to the renderer's root Group.
 */
public class Start extends Activity {
	GameRenderer mGR;
	GLSurfaceView mGLView;
	AdView adView;
	InterstitialAd interstitialAds;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The size is stored in M's static fields before GameRenderer is constructed below.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		M.ScreenWidth = dm.widthPixels;
		M.ScreenHieght = dm.heightPixels;

		interstitialAds = new InterstitialAd(this);
		interstitialAds.loadAd(new AdRequest.Builder().build());

		mGR = new GameRenderer(this);
		mGLView = new GLSurfaceView(this);
		// setRenderer starts the view's GL thread, and GLSurfaceView's onPause and onResume below
		// need it to have been called first.
		mGLView.setRenderer(mGR);
		setContentView(mGLView);

		adView = new AdView(this);
		addContentView(adView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		adView.loadAd(new AdRequest.Builder().build());
	}
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// This runs on the UI thread while frames are drawn on the GL thread; the Group's answer
		// tells Android whether the touch was used.
		return mGR.root.TouchEvent(event);
	}
	@Override
	protected void onPause(){
		super.onPause();
		mGLView.onPause();
	}
	@Override
	protected void onResume(){
		super.onResume();
		mGLView.onResume();
	}
	void displayInterstitial(){
		// If no ad has loaded yet, nothing is shown and nothing is queued for later.
		if (interstitialAds.isLoaded())
			interstitialAds.show();
	}
}
