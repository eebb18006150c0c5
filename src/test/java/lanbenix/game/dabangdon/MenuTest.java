/*
 * Walks through the promo screen, the main menu and its sub-screens by tapping button positions in
 * world coordinates. The tests check which screen number follows each tap, whether the menu or
 * fight music plays, and which market page, if any, was opened.
 */
package lanbenix.game.dabangdon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import org.junit.Test;

public class MenuTest extends GameTest {

	String nextMarketPage(){
		// Takes the next activity Start has launched and returns its data URI;
		// getNextStartedActivity removes it from the queue, so each call sees a different launch.
		return shadowOf(start).getNextStartedActivity().getDataString();
	}

	@Test
	public void promoDownloadOpensPromotedGameAndExitGoesToMenuWithMusic(){
		// 71 frames are enough to pass the logo and reach the promo screen (7).
		frames(71);
		tap(0f, 0.85f);
		assertEquals("market://details?id=com.example.promogame", nextMarketPage());
		// Opening the download page leaves the game on the promo screen.
		assertEquals(7, M.GameScreen);
		touch(MotionEvent.ACTION_DOWN, -0.9f, 0.85f);
		// While EXIT is held, only its pressed flag is set, and the screen changes on release.
		assertEquals("EXIT shows pressed", 1, root.mExitSel);
		touch(MotionEvent.ACTION_UP, -0.9f, 0.85f);
		assertEquals(1, M.GameScreen);
		assertTrue(M.mMenu.isPlaying());
		assertEquals("no menu button shows pressed", 0, root.mPlaySel + root.mMoreSel + root.mExitSel);
	}

	@Test
	public void menuPlayRateSoundAndExit(){
		toMenu();
		tap(0f, 0f);
		assertEquals("market://details?id=lanbenix.game.dabangdon", nextMarketPage());
		tap(0.7f, -0.9f);
		assertFalse(M.soundOn);
		assertNull(M.mMenu);
		tap(0.7f, -0.9f);
		assertTrue(M.soundOn);
		assertTrue(M.mMenu.isPlaying());
		tap(-0.6f, 0.1f);
		// PLAY leads to the difficulty screen (6) and stops the menu music; (0.6, -0.7) there goes
		// back to the menu.
		assertEquals(6, M.GameScreen);
		assertNull(M.mMenu);
		tap(0.6f, -0.7f);
		assertEquals(1, M.GameScreen);
		tap(0.9f, -0.85f);
		// EXIT on the menu finishes the activity, stops the menu music and sets the screen back to
		// 0.
		assertTrue(start.isFinishing());
		assertNull(M.mMenu);
		assertEquals(0, M.GameScreen);
	}

	@Test
	public void helpAndAboutExitToMenu(){
		toMenu();
		// HELP at y -0.17 opens screen 5 and ABOUT at -0.44 opens screen 11, and both return to
		// the menu through (0.6, -0.7).
		tap(-0.6f, -0.17f);
		assertEquals(5, M.GameScreen);
		tap(0.6f, -0.7f);
		assertEquals(1, M.GameScreen);
		tap(-0.6f, -0.44f);
		assertEquals(11, M.GameScreen);
		tap(0.6f, -0.7f);
		assertEquals(1, M.GameScreen);
	}

	@Test
	public void eachDifficultyStartsItsLevelWithItsBackground() throws Exception {
		toMenu();
		for (int level = 1; level <= 3; level++) {
			tap(-0.6f, 0.1f);
			tap(0f, 0.2f - (level - 1) * 0.27f);
			assertEquals(8, M.GameScreen);
			assertEquals(level, M.mLevel);
			assertTrue(M.mFight.isPlaying());
			// Decodes bg1.png, bg2.png or bg3.png from the assets and compares one pixel at (240,
			// 160) with the loaded background, so both must be at least 241 by 161.
			int expected = BitmapFactory.decodeStream(start.getAssets().open("bg" + level + ".png")).getPixel(240, 160);
			assertEquals(expected, mGR.mTex_PlayBG.mBitmap.getPixel(240, 160));
			// Pause, then exit, so the next pass starts again from the menu.
			tap(0.9f, 0.9f);
			tap(0.6f, -0.7f);
		}
	}

	@Test
	public void pauseResumeAndExit(){
		toMenu();
		tap(-0.6f, 0.1f);
		tap(0f, 0.2f);
		tap(0.9f, 0.9f);
		assertEquals(4, M.GameScreen);
		assertNull(M.mFight);
		tap(0f, 0f);
		assertEquals(8, M.GameScreen);
		assertTrue(M.mFight.isPlaying());
		tap(0.9f, 0.9f);
		tap(0.6f, -0.7f);
		assertEquals(1, M.GameScreen);
		assertTrue(M.mMenu.isPlaying());
	}

	@Test
	public void winAndGameOverExitToMenuWithMusic(){
		toMenu();
		// Setting the screen directly reaches the win (14) and game-over (2) screens without
		// playing a fight.
		M.GameScreen = 14;
		tap(0.8f, 0.8f);
		assertEquals(1, M.GameScreen);
		assertTrue(M.mMenu.isPlaying());
		M.GameScreen = 2;
		tap(0.6f, -0.7f);
		assertEquals(1, M.GameScreen);
	}

	@Test
	public void tapBesideTheButtonsChangesNothing(){
		toMenu();
		// Both points lie between buttons, so no screen, sound or launch may change.
		tap(0.5f, 0.5f);
		tap(-0.6f, -0.3f);
		assertEquals(1, M.GameScreen);
		assertTrue(M.soundOn);
		assertTrue(M.mMenu.isPlaying());
		assertNull(shadowOf(start).getNextStartedActivity());
	}
}
