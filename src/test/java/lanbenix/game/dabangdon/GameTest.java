package lanbenix.game.dabangdon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import gl.StubGL;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the game as its host does: Robolectric launches Start, the GL stand-in draws its
 * renderer's frames, and touches reach the activity at the pixel of a world position.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	Start start;
	GameRenderer mGR;
	Group root;
	StubGL gl;

	@Before
	public void launch(){
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		M.soundOn = true;
		M.stopFight();
		M.stopMenu();
		start = Robolectric.buildActivity(Start.class).setup().get();
		mGR = start.mGR;
		root = mGR.root;
		View window = start.getWindow().getDecorView();
		gl = new StubGL(mGR, window.getWidth(), window.getHeight());
	}

	void frames(int n){
		for (int i = 0; i < n; i++) {
			gl.frame();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	void touch(int action, float x, float y){
		View window = start.getWindow().getDecorView();
		start.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (x + 1) / 2 * window.getWidth(), (1 - y) / 2 * window.getHeight(), 0));
		frames(1);
	}

	void tap(float x, float y){
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** The hero steps up to where the opponent stops walking in. */
	void closeIn(){
		mGR.mPlayer.x = mGR.Oplayer.x - 0.2f;
	}

	/** From launch through the logo and the promo screen's EXIT to the main menu (1). */
	void toMenu(){
		frames(71);
		tap(-0.9f, 0.85f);
	}
}
