/*
 * Drives the game through its menus with taps at world positions, then checks the banner's
 * visibility and the interstitial's show count after each step. It also checks that the menu and
 * fight tracks loop, that effects reach the sound pool while fighting, and that turning sound off
 * stops all of them.
 */
package lanbenix.game.dabangdon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

public class AdsAndSoundTest extends GameTest {

	@Test
	public void bannerShowsOnItsScreensAndEachScreenChangeShowsAndReloadsTheInterstitial(){
		frames(1);
		// On the first frame the logo screen is up and the banner stays hidden.
		assertEquals(View.INVISIBLE, start.adView.getVisibility());
		toMenu();
		assertEquals(View.INVISIBLE, start.adView.getVisibility());
		assertEquals(1, start.interstitialAds.timesShown());
		tap(-0.6f, 0.1f);
		assertEquals(View.VISIBLE, start.adView.getVisibility());
		assertEquals(2, start.interstitialAds.timesShown());
		// The interstitial is loaded again right after being shown, so the next screen change can
		// show another.
		assertTrue(start.interstitialAds.isLoaded());
		tap(0f, 0.2f);
		assertEquals(View.INVISIBLE, start.adView.getVisibility());
		tap(0.9f, 0.9f);
		assertEquals(View.VISIBLE, start.adView.getVisibility());
		assertEquals(3, start.interstitialAds.timesShown());
	}

	@Test
	public void musicLoopsAndEffectsPlayWhereTheGameAsks(){
		toMenu();
		assertTrue(M.mMenu.isPlaying() && M.mMenu.isLooping());
		tap(-0.6f, 0.1f);
		tap(0f, 0.2f);
		assertNull(M.mMenu);
		assertTrue(M.mFight.isPlaying() && M.mFight.isLooping());
		ShadowSoundPool pool = shadowOf(M.mPool);
		// A move event over the punch button at (0.9, -0.7) is enough to play the action effect.
		touch(MotionEvent.ACTION_MOVE, 0.9f, -0.7f);
		assertTrue(pool.wasResourcePlayed(R.drawable.action));
		closeIn();
		// With the counter at 1, the next landed punch sets off the slide, and the test expects
		// both punch and death effects within 12 frames.
		mGR.SLIDE_COUNTER = 1;
		frames(12);
		assertTrue(pool.wasResourcePlayed(R.drawable.punch));
		assertTrue(pool.wasResourcePlayed(R.drawable.death));
		frames(30);
		closeIn();
		tap(0.6f, -0.7f);
		frames(18);
		assertTrue(pool.wasResourcePlayed(R.drawable.kick));
	}

	@Test
	public void nothingPlaysWhileSoundIsOff(){
		toMenu();
		// (0.7, -0.9) on the menu toggles sound, so the fight below starts with no music and a
		// move over the punch button plays no effect.
		tap(0.7f, -0.9f);
		tap(-0.6f, 0.1f);
		tap(0f, 0.2f);
		assertNull(M.mFight);
		touch(MotionEvent.ACTION_MOVE, 0.9f, -0.7f);
		assertFalse(shadowOf(M.mPool).wasResourcePlayed(R.drawable.action));
		tap(0.9f, 0.9f);
		// On the pause screen, (0.6, -0.7) leaves for the menu, whose music stays off until sound
		// is toggled back on.
		tap(0.6f, -0.7f);
		assertNull(M.mMenu);
		tap(0.7f, -0.9f);
		assertTrue(M.mMenu.isPlaying());
	}
}
