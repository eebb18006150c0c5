/*
 * Plays fights at fixed levels and checks what the renderer's state shows. fight() reaches a level
 * through the menu and seeds mRand, and firstHit() counts frames until a blood value moves. The
 * tests cover the controls, a win, a loss, the blood each hit costs per level, and the counters
 * that trigger fog, knock-down and push-back. They also check that the mirrored jump frames are
 * true flips of each other.
 */
package lanbenix.game.dabangdon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Random;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class FightTest extends GameTest {

	/** Through the menu, PLAY and a difficulty into a fight at that level. */
	void fight(int level){
		toMenu();
		tap(-0.6f, 0.1f);
		// The difficulty buttons are 0.27 apart, so level 1 is at y 0.2, level 2 at -0.07 and
		// level 3 at -0.34.
		tap(0f, 0.2f - (level - 1) * 0.27f);
		// A fixed seed gives the same mRand sequence on every run, so the opponent's choices
		// repeat.
		mGR.mRand = new Random(7);
	}

	/** Draws frames until the blood changes, and returns what the first hit cost. */
	float firstHit(Supplier<Float> blood){
		float before = blood.get();
		// The loop gives up after 40 frames, in which case the cost comes back as 0; the
		// comparison is exact float equality.
		for (int i = 0; i < 40 && blood.get() == before; i++)
			frames(1);
		return before - blood.get();
	}

	@Test
	public void arrowsWalkJumpAndCrouchAndButtonsStrike(){
		fight(1);
		float x = mGR.mPlayer.x;
		touch(MotionEvent.ACTION_DOWN, -0.58f, -0.6f);
		frames(10);
		assertTrue(mGR.mPlayer.x > x + 0.02f);
		// The HeroState values checked here are 0 idle, 1 punch, 2 kick, 3 jump, 4 crouch and 5
		// walk.
		assertEquals(5, root.HeroState);
		touch(MotionEvent.ACTION_UP, -0.58f, -0.6f);
		assertEquals(0, root.HeroState);
		// Putting the opponent on the far left means walking left heads toward it, and the hero is
		// expected to face that way.
		mGR.Oplayer.x = -0.9f;
		x = mGR.mPlayer.x;
		touch(MotionEvent.ACTION_DOWN, -0.92f, -0.6f);
		frames(10);
		assertTrue(mGR.mPlayer.x < x - 0.02f);
		assertFalse("turned to the opponent", mGR.isHeroLeft);
		touch(MotionEvent.ACTION_UP, -0.92f, -0.6f);
		// The up arrow at (-0.75, -0.35) jumps; jcount climbs to 6, and the hero is idle again
		// within 42 frames.
		tap(-0.75f, -0.35f);
		assertEquals(3, root.HeroState);
		int top = 0;
		for (int i = 0; i < 42; i++, frames(1))
			top = Math.max(top, root.jcount);
		assertEquals(6, top);
		assertEquals(0, root.HeroState);
		// The down arrow crouches only while it is held and returns to idle on release.
		touch(MotionEvent.ACTION_DOWN, -0.75f, -0.85f);
		frames(5);
		assertEquals(4, root.HeroState);
		touch(MotionEvent.ACTION_UP, -0.75f, -0.85f);
		assertEquals(0, root.HeroState);
		tap(0.9f, -0.7f);
		frames(6);
		assertEquals(1, root.HeroState);
		assertEquals(1, root.pcount);
		frames(10);
		tap(0.6f, -0.7f);
		assertEquals(2, root.HeroState);
		tap(0.9f, -0.7f);
		tap(-0.75f, -0.35f);
		// While the kick plays, new punch, jump and walk presses are dropped and set none of their
		// flags.
		touch(MotionEvent.ACTION_DOWN, -0.58f, -0.6f);
		assertEquals("no move starts while the kick plays", 2, root.HeroState);
		assertFalse(root.isPunch || root.isUp || root.isRight);
	}

	@Test
	public void heroHitsUntilTheOpponentDiesAndTheWinScreenShows(){
		fight(1);
		closeIn();
		// Level 1 punches cost 0.05, so 0.2 of blood takes about four landed punches; the loop
		// allows ten, with 13 frames each.
		mGR.OPP_BLOD = 0.2f;
		for (int i = 0; i < 10 && M.GameScreen == 8; i++) {
			tap(0.9f, -0.7f);
			frames(13);
		}
		assertEquals(14, M.GameScreen);
		assertTrue(mGR.Going2Win);
		assertNull(M.mFight);
	}

	@Test
	public void opponentWalksInAndHitsUntilTheHeroDiesAndGameOverShows(){
		fight(1);
		// With the opponent close and the hero at 0.1, two level-1 opponent hits (0.06 or 0.09
		// each) are enough to end the fight.
		mGR.Oplayer.x = -0.15f;
		mGR.HERO_BLOD = 0.1f;
		for (int i = 0; i < 600 && M.GameScreen == 8; i++)
			frames(1);
		assertEquals(2, M.GameScreen);
		assertTrue(mGR.Going2over);
		assertNull(M.mFight);
	}

	@Test
	public void hitsCostBloodByLevel(){
		// Each row is one level: the hero's punch on the opponent, then the opponent's punch and
		// kick on the hero. For example, level 3 costs 0.01, 0.08 and 0.11.
		float[][] cost = {{0.05f, 0.06f, 0.09f}, {0.03f, 0.06f, 0.09f}, {0.01f, 0.08f, 0.11f}};
		for (int level = 1; level <= 3; level++) {
			if (level > 1)
				launch();
			fight(level);
			closeIn();
			tap(0.9f, -0.7f);
			assertEquals(cost[level - 1][0], firstHit(() -> mGR.OPP_BLOD), 1e-4);
			frames(10);
			// Setting the flag and state together forces the opponent's punch (1), and below its
			// kick (2), without waiting for mRand to pick one.
			root.isOppPunch = true;
			root.OppState = 1;
			assertEquals(cost[level - 1][1], firstHit(() -> mGR.HERO_BLOD), 1e-4);
			frames(10);
			closeIn();
			root.isOppKick = true;
			root.OppState = 2;
			assertEquals(cost[level - 1][2], firstHit(() -> mGR.HERO_BLOD), 1e-4);
		}
	}

	@Test
	public void landedHitsCountTowardFogKnockDownAndPushBack(){
		fight(1);
		closeIn();
		// Each counter set to 1 makes the next landed hit trigger its effect: fog slide (state 7),
		// knock-down (state 6, still no win) or push-back, which resets OPP_BACK to 20.
		mGR.SLIDE_COUNTER = 1;
		tap(0.9f, -0.7f);
		frames(6);
		assertTrue(root.isOppFog);
		assertEquals(7, root.OppState);
		frames(35);
		closeIn();
		mGR.KICK_COUNTER = 1;
		tap(0.6f, -0.7f);
		frames(18);
		assertTrue(root.isOppDeath);
		assertEquals(6, root.OppState);
		assertFalse(mGR.Going2Win);
		frames(30);
		closeIn();
		mGR.OPP_BACK = 1;
		tap(0.6f, -0.7f);
		frames(18);
		assertTrue(mGR.isReturn);
		assertEquals(20, mGR.OPP_BACK);
		frames(20);
		assertTrue("pushed back", mGR.Oplayer.x - mGR.mPlayer.x > 0.25f);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void opponentJumpPlaysFramesInTheSameOrderInBothFacings(){
		// NATIVE graphics mode gives the bitmaps real pixels, so sameAs compares images, and each
		// left-facing frame must be the flip of the same index.
		for (int i = 0; i < mGR.mTex_OJumpL.length; i++)
			assertTrue("frame " + i, mGR.FlipHorizontal(mGR.mTex_OJumpL[i].mBitmap).sameAs(mGR.mTex_OJump[i].mBitmap));
	}
}
