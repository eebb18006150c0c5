/*
 * Runs a touch-driven two-fighter game's screens: draw renders whatever M.GameScreen selects each
 * frame, and TouchEvent sends each touch to a handler for that same screen, which changes
 * M.GameScreen to move between logo, menus, pause, game-over, win and play. During play
 * DrawGamePlay first calls gameLogic, which advances the hero and opponent animation counters,
 * chooses the opponent's next move, moves both fighters and applies hits to mGR.HERO_BLOD and
 * mGR.OPP_BLOD; the draw then shows the frames those counters select. Touch handlers and gameLogic
 * share the hero flags (isPunch, isKick, isUp, isDown, isLeft, isRight, isDeath) and HeroState, so
 * input starts a move only while the flags are clear, and gameLogic clears a flag when its
 * animation ends. Positions use a world space of roughly -1 to 1 on both axes, and touch pixels
 * pass through screen2worldX and screen2worldY before any hit test.
 */
package lanbenix.game.dabangdon;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.gms.ads.AdRequest;

import javax.microedition.khronos.opengles.GL10;

public class Group extends Mesh
{
	float px;
	float py;

	/**
	 * Shared renderer that holds every texture, both fighters, the life values and the current
	 * selection mSel; every method here reads or writes it.
	 */
	GameRenderer mGR = null;
	/**
	 * counter is a slow frame clock: on the logo it counts frames directly, in menus and play
	 * counter1 counts frames and bumps counter every 5th or 7th one.
	 */
	int counter = 0;
	int counter1 = 0;
	int ccount1 = 0;
	int ccount = 0;
	/**
	 * Highlight indices, 0 or 1, used directly as array indices to pick the normal or pressed
	 * texture of each button.
	 */
	int mPlaySel = 0;
	int mAboutSel = 0;
	int mMoreSel = 0;
	int mExitSel = 0;
	int mRateSel = 0;
	/**
	 * Each count/limit pair drives one hero animation: the count is the current frame index and
	 * runs from 0 to limit - 1, moving one step every 6 gameLogic ticks.
	 */
	int pcount = 0;
	int plimit = 2;
	int kcount = 0;
	int klimit = 4;
	int jcount = 0;
	int jlimit = 7;
	int dcount = 0;
	int dlimit = 2;
	int Rcount = 0;
	int Rlimit = 4;
	int HDcount = 0;
	int HDlimit = 4;
	boolean isUp = false;
	boolean isDown = false;
	boolean isKick = false;
	boolean isPunch = false;
	boolean isRight = false;
	boolean isLeft = false;
	boolean isDeath = false;
	int HeroState = 0; // 0-> still, 1-> punch, 2->kick, 3->jump, 4-> down,
						// 5->move, 6->hit, 7->death
	int OppState = 0;
	int OppCount = 0;
	int OppCount1 = 0;
	int mPunchSel = 0;
	int mKickSel = 0;
	/**
	 * Idle ticks the opponent waits before its first move; TIME_COUNTER counts only ticks on which
	 * no opponent flag is set.
	 */
	int TIME_DELAY = 40;
	int TIME_COUNTER = 0;
	boolean isFirstTime = true;
	boolean isOppUp = false;
	boolean isOppDown = false;
	boolean isOppKick = false;
	boolean isOppPunch = false;
	boolean isOppRight = false;
	boolean isOppLeft = false;
	boolean isOppDeath = false;
	boolean isOppFog = false;
	/**
	 * Opponent counterparts of the hero counters above, stepped in the same 6-tick rhythm by
	 * Oppccount.
	 */
	int Oppccount = 0;
	int Oppcounter1 = 0;
	int Oppcounter = 0;
	int Opcount = 0;
	int Oplimit = 2;
	int Okcount = 0;
	int Oklimit = 3;
	int Ojcount = 0;
	int Ojlimit = 7;
	int Odcount = 0;
	int Odlimit = 2;
	int ORcount = 0;
	int ORlimit = 6;
	int OFCount = 0;
	int OFlimit = 5;
	int ODcount = 0;
	int ODlimit = 3;

	public Group(GameRenderer _GameRenderer)
	{

		super();
		mGR = _GameRenderer;
	}

	@Override
	public void draw(GL10 gl)
	{
		// Each case draws one screen; cases 10 and 13 call empty methods, so those screens render
		// nothing, and any other value falls to default and draws nothing.
		switch (M.GameScreen)
		{
		case 0:
			// counter runs 1..69 with the logo shown; at 70 nothing is drawn, and at 71 the screen
			// switches to 7 and counter restarts at 0 for later use.
			counter++;
			if (counter > 0 && counter < 70)
			{
				mGR.mTex_Logo.draw(gl);
			}
			if (counter > 70)
			{
				M.GameScreen = 7;
				counter = 0;

			}

			break;

		case 1:
			// Every 5th frame counter1 wraps to 0 and counter advances, giving a clock at a fifth
			// of the frame rate.
			counter1++;
			if (counter1 % 5 == 0)
			{
				counter++;
				counter1 = 0;
			}
			mGR.mTex_MBG.draw(gl);
			// Rows 0 to 2 stack at y = 0.1, -0.17 and -0.44 (0.27 apart); row 3 ignores the row
			// offset and sits at the centre. HandleMenu tests touches at these same spots.
			for (int i = 0; i < 4; i++)
			{
				switch (i)
				{
				case 0:

					mGR.mTex_Play[mPlaySel].drawPos(gl, -0.60f, 0.1f - (i * 0.27f));
					break;
				case 1:
					mGR.mTex_More[mMoreSel].drawPos(gl, -0.60f, 0.1f - (i * 0.27f));
					break;
				case 2:
					mGR.mTex_About[mAboutSel].drawPos(gl, -0.60f, 0.1f - (i * 0.27f));
					break;

				case 3:
					mGR.mTex_Rate[mRateSel].drawPos(gl, -0.0f, 0.0f);
					break;

				}
			}
			mGR.mTex_Exit[mExitSel].drawPos(gl, 0.9f, -0.85f);
			// The sound icon shows texture 0 when sound is on and 1 when it is off; HandleMenu
			// flips M.soundOn when it is tapped.
			if (M.soundOn)
			{
				mGR.mTex_Sound[0].drawPos(gl, 0.7f, -0.9f);
			}
			else
			{
				mGR.mTex_Sound[1].drawPos(gl, 0.7f, -0.9f);
			}
			break;

		case 10:

			DrawLevel(gl);

			break;

		case 8:

			DrawGamePlay(gl);
			break;

		case 4:
			mGR.mTex_MBG.draw(gl);
			mGR.mTex_PoupUp.draw(gl);
			mGR.mTex_Reume[mPlaySel].draw(gl);
			mGR.mTex_Exit[mExitSel].drawPos(gl, 0.60f, -0.70f);

			break;

		case 2:

			mGR.mTex_MBG.draw(gl);
			mGR.mTex_GameOver.draw(gl);
			mGR.mTex_Exit[mExitSel].drawPos(gl, 0.60f, -0.70f);
			break;

		case 7:
			mGR.mTex_Splash.draw(gl);
			mGR.mPre_download.drawPos(gl, 0.0f, 0.85f);
			mGR.mTex_Exit[mExitSel].drawPos(gl, -0.90f, 0.85f);
			// counter keeps rising here without being used, so it is not 0 when another screen
			// starts reading it.
			counter++;

			break;

		case 6:

			DrawNewMenu(gl);
			break;

		case 13:

			DrawPreview(gl);
			break;

		case 5:

			mGR.mTex_MBG.draw(gl);

			mGR.mTex_HelpText.draw(gl);

			mGR.mTex_Exit[mExitSel].drawPos(gl, 0.60f, -0.70f);

			break;

		case 11:

			mGR.mTex_AboutText.draw(gl);
			mGR.mTex_Exit[mExitSel].drawPos(gl, 0.60f, -0.70f);
			break;

		case 9:
			// counter is not reset on this screen; it switches to play once counter exceeds 50,
			// which happens at once if counter is already past 50 on arrival.
			counter++;

			if (counter > 50)
			{
				M.GameScreen = 8;

			}

			break;
		case 14:

			mGR.mTex_Win.draw(gl);
			mGR.mTex_Exit[mExitSel].drawPos(gl, 0.8f, 0.8f);

			break;

		default:
			break;

		}
	}

	public boolean TouchEvent(MotionEvent event)
	{

		// Screens 2, 3, 5 and 11 share HandleGameOver because each only offers the exit button;
		// screens with no case ignore touches.
		switch (M.GameScreen)
		{
		case 1:
			HandleMenu(event);

			break;

		case 6:
			HandleNewMenu(event);
			break;

		case 8:

			// Once mGR.Going2over is set by a fatal hit, play screen touches are dropped so the
			// death animation runs to the game-over screen unchanged.
			if (!mGR.Going2over)
			{
				HandleGame(event);
			}

			break;

		case 2:
		case 3:

			HandleGameOver(event);
			break;
		case 14:

			// The win screen acts only when the finger lifts inside the exit button at (0.8, 0.8),
			// then requests a new interstitial ad and returns to screen 1.
			if (event.getAction() == MotionEvent.ACTION_UP)
			{
				if (CircRectsOverlap(0.8f, 0.8f, mGR.mTex_Exit[0].width() / 2f, mGR.mTex_Exit[0].Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
				{

					M.playMenu(mGR.mContext, R.drawable.menus);
					mGR.mStart.displayInterstitial();
					AdRequest adr1 = new AdRequest.Builder().build();
					mGR.mStart.interstitialAds.loadAd(adr1);
					M.GameScreen = 1;
				}
			}
			break;

		case 4:

			HandlePause(event);

			break;

		case 5:
			HandleGameOver(event);
			break;
		case 11:
			HandleGameOver(event);
			break;
		case 7:
			Handleadd(event);
			break;

		default:
			break;

		}

		// Always reports the event as consumed, whatever screen is active.
		return true;

	}

	/**
	 * mGR.mSel is not cleared at the start, so a selection set while the finger is down still acts
	 * on a later release wherever it lands; the release then clears mSel and both highlights.
	 */
	boolean HandlePause(MotionEvent event)
	{

		// The 0.01 radius turns the touch point into a small square, so a hit is any touch within
		// half the texture size plus 0.01 of the button centre.
		if (CircRectsOverlap(0.0f, 0.0f, mGR.mTex_Reume[0].width() / 2f, mGR.mTex_Reume[0].Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
		{
			mGR.mSel = 4;
			mPlaySel = 1;

		}
		if (CircRectsOverlap(0.6f, -0.6f, mGR.mTex_Exit[0].width() / 2f, mGR.mTex_Exit[0].Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
		{
			mGR.mSel = 5;
			mExitSel = 1;

		}

		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			switch (mGR.mSel)
			{

			case 4:

				M.playFight(mGR.mContext, R.drawable.bg);
				mGR.mStart.displayInterstitial();
				AdRequest adr1 = new AdRequest.Builder().build();
				mGR.mStart.interstitialAds.loadAd(adr1);
				M.GameScreen = 8;
				break;

			case 5:
				M.playMenu(mGR.mContext, R.drawable.menus);
				mGR.mStart.displayInterstitial();
				AdRequest adr = new AdRequest.Builder().build();
				mGR.mStart.interstitialAds.loadAd(adr);

				M.GameScreen = 1;
				break;

			}
			mPlaySel = 0;
			mExitSel = 0;
			mGR.mSel = 0;

		}

		return true;
	}

	/**
	 * Serves every screen whose only control is exit: touching it highlights the button and a
	 * release while mSel is 5 returns to the main menu.
	 */
	boolean HandleGameOver(MotionEvent event)
	{
		if (CircRectsOverlap(0.6f, -0.6f, mGR.mTex_Exit[0].width() / 2f, mGR.mTex_Exit[0].Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
		{
			mGR.mSel = 5;
			mExitSel = 1;

		}
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			switch (mGR.mSel)
			{

			case 5:
				M.playMenu(mGR.mContext, R.drawable.menus);
				mGR.mStart.displayInterstitial();
				AdRequest adr = new AdRequest.Builder().build();
				mGR.mStart.interstitialAds.loadAd(adr);
				M.GameScreen = 1;
				break;

			}
			mPlaySel = 0;
			mExitSel = 0;

		}

		return true;
	}

	/**
	 * mGR.mSel is recomputed from scratch on each event, so a release only acts on the row under
	 * the finger at that moment.
	 */
	boolean HandleNewMenu(MotionEvent event)
	{
		mGR.mSel = 0;
		// All three rows use the size of mTex_easy for their hit area, at y = 0.2, -0.07 and -0.34
		// to match DrawNewMenu.
		for (int i = 0; i < 3; i++)
		{

			if (CircRectsOverlap(0.0f, 0.2f - (i * 0.27f), mGR.mTex_easy.width() / 2f, mGR.mTex_easy.Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{
				mGR.mSel = i + 1;

			}

		}
		if (CircRectsOverlap(0.6f, -0.6f, mGR.mTex_Exit[0].width() / 2f, mGR.mTex_Exit[0].Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
		{
			mGR.mSel = 5;
			mExitSel = 1;

		}

		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			switch (mGR.mSel)
			{

			// Each difficulty sets M.mLevel, resets the renderer, loads that level's background by
			// file name and enters play (screen 8); gameLogic reads M.mLevel for damage and
			// decision rates.
			case 1:
				M.mLevel = 1;
				mGR.reset();
				mGR.mStart.displayInterstitial();
				AdRequest adr1 = new AdRequest.Builder().build();
				mGR.mStart.interstitialAds.loadAd(adr1);

				mGR.mTex_PlayBG = mGR.add("bg1.png");
				M.playFight(mGR.mContext, R.drawable.bg);
				M.GameScreen = 8;
				break;
			case 2:
				M.mLevel = 2;
				mGR.reset();
				mGR.mStart.displayInterstitial();
				AdRequest adr2 = new AdRequest.Builder().build();
				mGR.mStart.interstitialAds.loadAd(adr2);

				mGR.mTex_PlayBG = mGR.add("bg2.png");
				M.playFight(mGR.mContext, R.drawable.bg);
				M.GameScreen = 8;
				break;
			case 3:
				M.mLevel = 3;
				mGR.reset();
				mGR.mStart.displayInterstitial();
				AdRequest adr3 = new AdRequest.Builder().build();
				mGR.mStart.interstitialAds.loadAd(adr3);

				mGR.mTex_PlayBG = mGR.add("bg3.png");
				M.playFight(mGR.mContext, R.drawable.bg);
				M.GameScreen = 8;
				break;

			case 5:
				M.playMenu(mGR.mContext, R.drawable.menus);
				mGR.mStart.displayInterstitial();
				AdRequest adr = new AdRequest.Builder().build();
				mGR.mStart.interstitialAds.loadAd(adr);

				M.GameScreen = 1;
				break;

			}
			mExitSel = 0;

		}
		return true;
	}

	/**
	 * The loop runs the two button tests once each; index 0 is the exit button and index 1 the
	 * download banner, whose hit area is a third of its texture size.
	 */
	boolean Handleadd(MotionEvent event)
	{
		mGR.mSel = 0;
		for (int i = 0; i < 2; i++)
		{

			if (i == 0 && CircRectsOverlap(-0.9f, 0.85f, mGR.mTex_Exit[0].width() / 2f, mGR.mTex_Exit[0].Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{
				mGR.mSel = i + 1;
				mExitSel = 1;

			}
			if (i == 1 && CircRectsOverlap(0.0f, 0.85f, mGR.mPre_download.width() / 3f, mGR.mPre_download.Height() / 3f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{
				mGR.mSel = i + 1;
				mMoreSel = 1;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			switch (mGR.mSel)
			{

			case 1:
				M.stopMenu();
				mGR.mStart.displayInterstitial();
				AdRequest adr1 = new AdRequest.Builder().build();
				mGR.mStart.interstitialAds.loadAd(adr1);

				M.GameScreen = 1;
				M.playMenu(mGR.mContext, R.drawable.menus);
				break;

			// Opens the banner's store page through an ACTION_VIEW intent started from the
			// renderer's context.
			case 2:
				Intent BannerI = new Intent(Intent.ACTION_VIEW);
				BannerI.setData(Uri.parse("market://details?id=com.example.promogame"));
				mGR.mContext.startActivity(BannerI);
				break;

			}
			mExitSel = 0;
			mMoreSel = 0;

		}
		// Cleared again after handling so a stale selection never survives into the next event.
		mGR.mSel = 0;
		return true;
	}

	/**
	 * Later tests overwrite mGR.mSel, so when hit areas overlap the last match wins: exit beats
	 * sound, which beats the four menu rows.
	 */
	boolean HandleMenu(MotionEvent event)
	{
		mGR.mSel = 0;
		for (int i = 0; i < 4; i++)
		{

			// Menu hit areas use a third of the texture size instead of half, so only the inner
			// part of each button responds.
			if (i == 0 && CircRectsOverlap(-0.60f, 0.1f - (i * 0.27f), mGR.mTex_Play[0].width() / 3f, mGR.mTex_Play[0].Height() / 3f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{
				mGR.mSel = i + 1;
				mPlaySel = 1;

			}
			if (i == 1 && CircRectsOverlap(-0.60f, 0.1f - (i * 0.27f), mGR.mTex_More[0].width() / 3f, mGR.mTex_More[0].Height() / 3f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{
				mGR.mSel = i + 1;
				mMoreSel = 1;
			}
			if (i == 2 && CircRectsOverlap(-0.60f, 0.1f - (i * 0.27f), mGR.mTex_About[0].width() / 3f, mGR.mTex_About[0].Height() / 3f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{
				mGR.mSel = i + 1;
				mAboutSel = 1;
			}
			if (i == 3 && CircRectsOverlap(-0.0f, 0.0f, mGR.mTex_Rate[0].width() / 3f, mGR.mTex_Rate[0].Height() / 3f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{
				mGR.mSel = i + 1;
				mRateSel = 1;
			}

		}

		if (CircRectsOverlap(0.7f, -0.90f, mGR.mTex_Sound[0].width() / 2f, mGR.mTex_Sound[0].Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
		{
			mGR.mSel = 5;

		}
		if (CircRectsOverlap(0.9f, -0.85f, mGR.mTex_Exit[0].width() / 2f, mGR.mTex_Exit[0].Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
		{
			mGR.mSel = 6;
			mExitSel = 1;
		}

		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			switch (mGR.mSel)
			{

			case 1:
				M.stopMenu();
				mGR.mStart.displayInterstitial();
				AdRequest adr1 = new AdRequest.Builder().build();
				mGR.mStart.interstitialAds.loadAd(adr1);

				M.GameScreen = 6;
				break;

			case 2:
				M.stopMenu();
				mGR.mStart.displayInterstitial();
				AdRequest adr2 = new AdRequest.Builder().build();
				mGR.mStart.interstitialAds.loadAd(adr2);

				M.GameScreen = 5;
				break;

			case 3:
				M.stopMenu();
				mGR.mStart.displayInterstitial();
				AdRequest adr3 = new AdRequest.Builder().build();
				mGR.mStart.interstitialAds.loadAd(adr3);

				M.GameScreen = 11;

				break;

			case 4:

				Intent BannerI = new Intent(Intent.ACTION_VIEW);
				BannerI.setData(Uri.parse("market://details?id=lanbenix.game.dabangdon"));
				mGR.mContext.startActivity(BannerI);

				break;

			// The new sound setting decides which call follows, M.stopMenu when sound is now off
			// and M.playMenu when it is now on.
			case 5:

				M.soundOn = !M.soundOn;
				if (!M.soundOn)
				{
					M.stopMenu();
				}
				if (M.soundOn)
				{
					M.playMenu(mGR.mContext, R.drawable.menus);
				}

				break;
			// Resets counter so the logo screen runs its full 70-frame count, reloads the logo
			// texture and calls finish on mStart.
			case 6:
				M.stopMenu();
				M.stopFight();
				counter = 0;
				mGR.mStart.finish();
				mGR.mTex_Logo = mGR.add("splash.jpg");
				mGR.mStart.displayInterstitial();
				AdRequest adr = new AdRequest.Builder().build();
				mGR.mStart.interstitialAds.loadAd(adr);

				M.GameScreen = 0;

				break;

			}
			// Every menu highlight is cleared on release, whether or not an action ran.
			mPlaySel = 0;
			mAboutSel = 0;
			mMoreSel = 0;
			mExitSel = 0;
			mRateSel = 0;

		}

		return true;
	}

	/**
	 * Held moves (down, left, right) begin on press or drag and end on release; punch, kick and
	 * jump begin on release or drag and end when gameLogic finishes their animation. Each start
	 * needs every hero flag clear, so at most one move begins per event.
	 */
	public void HandleGame(MotionEvent event)
	{

		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// On press the punch and kick buttons only light up; the attack itself waits for
			// release or a drag over the button.
			if (CircRectsOverlap(0.9f, -0.7f, mGR.mTex_Circle.width() / 2f, mGR.mTex_Circle.Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{
				if (!isPunch && !isKick && !isDown && !isUp && !isRight && !isDeath)
				{

					mPlaySel = 1;

				}
			}
			if (CircRectsOverlap(0.6f, -0.7f, mGR.mTex_Circle.width() / 2f, mGR.mTex_Circle.Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{

				if (!isPunch && !isKick && !isDown && !isUp && !isRight && !isDeath)
				{

					mKickSel = 1;

				}
			}

			if (CircRectsOverlap(-0.75f, -0.85f, mGR.mTex_DArrow.width(), mGR.mTex_DArrow.Height(), screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{

				if (!isPunch && !isKick && !isDown && !isUp && !isRight && !isDeath)
				{
					Log.d("Down", "Downn");
					isDown = true;
					ccount = 0;
					HeroState = 4;
				}
			}
			if (CircRectsOverlap(-0.58F, -0.60f, mGR.mTex_RArrow.width(), mGR.mTex_RArrow.Height(), screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{

				if (!isPunch && !isKick && !isDown && !isUp && !isRight && !isDeath)
				{

					// Before walking, the hero's facing is set from the opponent's side: opponent
					// to the right gives isHeroLeft true, to the left false; at equal x it stays
					// unchanged.
					if (mGR.Oplayer.x - mGR.mPlayer.x > 0)
					{
						mGR.isHeroLeft = true;
					}
					if (mGR.Oplayer.x - mGR.mPlayer.x < 0)
					{
						mGR.isHeroLeft = false;
					}

					Log.d("Right", "Right");
					isRight = true;
					ccount = 0;
					HeroState = 5;
				}
			}
			if (CircRectsOverlap(-0.92f, -0.60f, mGR.mTex_LArrow.width(), mGR.mTex_LArrow.Height(), screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{

				if (!isPunch && !isKick && !isDown && !isUp && !isRight && !isDeath)
				{

					if (mGR.Oplayer.x - mGR.mPlayer.x > 0)
					{
						mGR.isHeroLeft = true;
					}
					if (mGR.Oplayer.x - mGR.mPlayer.x < 0)
					{
						mGR.isHeroLeft = false;
					}

					Log.d("Light", "Light");

					isLeft = true;
					ccount = 0;
					HeroState = 5;
				}
			}

			break;
		case MotionEvent.ACTION_UP:

			if (CircRectsOverlap(0.9f, -0.7f, mGR.mTex_Circle.width() / 2f, mGR.mTex_Circle.Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{
				if (!isPunch && !isKick && !isDown && !isUp && !isRight && !isLeft && !isDeath)
				{
					Log.d("Punch", "Punch");
					isPunch = true;
					ccount = 0;
					HeroState = 1;
				}
			}
			if (CircRectsOverlap(0.6f, -0.7f, mGR.mTex_Circle.width() / 2f, mGR.mTex_Circle.Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{
				if (!isPunch && !isKick && !isDown && !isUp && !isRight && !isLeft && !isDeath && !mGR.Going2over)
				{
					Log.d("KKck", "Kick");
					isKick = true;
					ccount = 0;
					HeroState = 2;
				}
			}

			if (CircRectsOverlap(-0.75f, -0.35f, mGR.mTex_UArrow.width(), mGR.mTex_UArrow.Height(), screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{

				if (!isPunch && !isKick && !isDown && !isUp && !isRight && !isLeft && !isDeath)
				{
					Log.d("UPPP", "UPPPP");
					isUp = true;
					ccount = 0;
					HeroState = 3;
				}
			}
			// Lifting the finger anywhere ends down and walk holds and returns the hero to
			// standing; punch, kick and jump are left to finish.
			if (isDeath == false)
			{
				if ((isDown || isRight || isLeft))
				{

					isLeft = false;
					isRight = false;
					isDown = false;

					ccount = 0;
					HeroState = 0;

				}

			}

			// Both attack buttons lose their highlight on release even if no attack started.
			mKickSel = 0;
			mPlaySel = 0;
			break;

		// A drag can start any move; the tests run in order down, right, left, up, punch, kick,
		// and the flag set by the first match blocks the rest.
		case MotionEvent.ACTION_MOVE:
			if (CircRectsOverlap(0.9f, -0.7f, mGR.mTex_Circle.width() / 2f, mGR.mTex_Circle.Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{
				if (!isPunch && !isKick && !isDown && !isUp && !isRight && !isLeft && !isDeath)
				{
					mPlaySel = 1;
				}
			}
			if (CircRectsOverlap(0.6f, -0.7f, mGR.mTex_Circle.width() / 2f, mGR.mTex_Circle.Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{
				if (!isPunch && !isKick && !isDown && !isUp && !isRight && !isLeft && !isDeath)
				{
					mKickSel = 1;
				}
			}

			if (CircRectsOverlap(-0.75f, -0.85f, mGR.mTex_DArrow.width(), mGR.mTex_DArrow.Height(), screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{

				if (!isPunch && !isKick && !isDown && !isUp && !isRight && !isLeft && !isDeath)
				{
					isDown = true;
					ccount = 0;
					HeroState = 4;
				}
			}
			if (CircRectsOverlap(-0.58F, -0.60f, mGR.mTex_RArrow.width(), mGR.mTex_RArrow.Height(), screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{

				if (!isPunch && !isKick && !isDown && !isUp && !isRight && !isLeft && !isDeath)
				{

					isRight = true;
					ccount = 0;
					HeroState = 5;

				}
			}
			if (CircRectsOverlap(-0.92f, -0.60f, mGR.mTex_LArrow.width(), mGR.mTex_LArrow.Height(), screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{

				if (!isPunch && !isKick && !isDown && !isUp && !isRight && !isLeft && !isDeath)
				{

					Log.d("Light", "Light");

					isLeft = true;
					ccount = 0;
					HeroState = 5;
				}
			}

			if (CircRectsOverlap(-0.75f, -0.35f, mGR.mTex_UArrow.width(), mGR.mTex_UArrow.Height(), screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{

				if (!isPunch && !isKick && !isDown && !isUp && !isRight && !isLeft && !isDeath)
				{
					Log.d("UPPP", "UPPPP");
					isUp = true;
					ccount = 0;
					HeroState = 3;
				}
			}

			if (CircRectsOverlap(0.9f, -0.7f, mGR.mTex_Circle.width() / 2f, mGR.mTex_Circle.Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{
				if (!isPunch && !isKick && !isDown && !isUp && !isRight && !isLeft && !isDeath)
				{
					isPunch = true;
					M.sound(mGR.mContext, R.drawable.action);
					ccount = 0;
					HeroState = 1;
				}
			}
			if (CircRectsOverlap(0.6f, -0.7f, mGR.mTex_Circle.width() / 2f, mGR.mTex_Circle.Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
			{
				if (!isPunch && !isKick && !isDown && !isUp && !isRight && !isLeft && !isDeath)
				{
					isKick = true;
					M.sound(mGR.mContext, R.drawable.action);
					ccount = 0;
					HeroState = 2;
				}
			}

			break;
		}
		// This test runs for every action type, so even a drag across the pause button stops the
		// fight and opens the pause screen.
		if (CircRectsOverlap(0.9f, 0.9f, mGR.mTex_Pause.width() / 2f, mGR.mTex_Pause.Height() / 2f, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.01f))
		{

			M.stopFight();

			M.GameScreen = 4;

		}

	}

	void DrawNewMenu(GL10 gl)
	{
		counter1++;
		// Same 5-frame clock as the main menu; DrawGamePlay later advances these counters with a
		// 7-frame period instead.
		if (counter1 % 5 == 0)
		{
			counter++;
			counter1 = 0;
		}
		mGR.mTex_MBG.draw(gl);
		mGR.mTex_PoupUp.draw(gl);
		for (int i = 0; i < 3; i++)
		{
			switch (i)
			{
			case 0:
				mGR.mTex_easy.drawPos(gl, 0.0f, 0.2f - (i * 0.27f));
				break;
			case 1:
				mGR.mTex_medium.drawPos(gl, 0.0f, 0.2f - (i * 0.27f));
				break;
			case 2:
				mGR.mTex_hard.drawPos(gl, 0.0f, 0.2f - (i * 0.27f));
				break;

			}
		}
		mGR.mTex_Exit[mExitSel].drawPos(gl, 0.60f, -0.70f);
	}

	/**
	 * DrawPause through GameOverCond have empty bodies; the draw switch still calls DrawPreview
	 * and DrawLevel, which render nothing.
	 */
	void DrawPause(GL10 gl)
	{

	}

	void DrawScore(GL10 gl)
	{

	}

	void DrawPreview(GL10 gl)
	{

	}

	void DrawLevel(GL10 gl)
	{

	}

	void DrawSelImg(GL10 gl)
	{

	}

	void DrawGameOver(GL10 gl)
	{

	}

	void GameOverCond()
	{

	}

	/**
	 * Logic runs before drawing so each frame shows state already updated for this tick; the draw
	 * itself also moves fighters in death, fog and knock-back states.
	 */
	void DrawGamePlay(GL10 gl)
	{

		gameLogic();

		mGR.mTex_PlayBG.draw(gl);

		// On level 3 a three-frame water animation cycles with Oppcounter, which advances every 6
		// ticks.
		if (M.mLevel == 3)
		{

			mGR.mTex_Water[Oppcounter % 3].drawPos(gl, -0.2F, -0.80F);

		}

		mGR.mTex_HLife.drawPos(gl, -0.60f, 0.8f);
		mGR.mTex_Pause.drawPos(gl, 0.9f, 0.9f);

		// Draws one hero life segment for each whole number i from 0 while i < HERO_BLOD, laid
		// left to right from x = -0.75 at the segment's width.
		for (int i = 0; i < mGR.HERO_BLOD; i++)
		{
			mGR.mTex_HlifeFill.drawPos(gl, (i * mGR.mTex_HlifeFill.width()) + (-0.75f), 0.8f);

		}

		mGR.mTex_Life.drawPos(gl, mGR.Oplayer.x + 0.13f, 0.3f);

		// The opponent's bar follows the opponent, stacking segments upward from y = 0.17 just to
		// its right.
		for (int i = 0; i < mGR.OPP_BLOD; i++)
		{
			mGR.mTex_OLifeFill.drawPos(gl, mGR.Oplayer.x + 0.13f, (0.17f + (i * mGR.mTex_OLifeFill.Height())));

		}

		// mGR.isOppLeft, set by gameLogic from the fighters' positions, selects the unsuffixed
		// texture set when false and the L-suffixed set when true.
		if (!mGR.isOppLeft)
		{
			switch (OppState)
			{
			case 0:
				mGR.mTex_OppStill[Oppcounter % 2].drawPos(gl, mGR.Oplayer.x, mGR.Oplayer.y);
				break;
			case 1:
				mGR.mTex_Opunch[Opcount].drawPos(gl, mGR.Oplayer.x, mGR.Oplayer.y);
				break;
			case 2:
				mGR.mTex_OKick[Okcount].drawPos(gl, mGR.Oplayer.x, mGR.Oplayer.y);
				break;
			case 3:
				mGR.mTex_OJump[Ojcount].drawPos(gl, mGR.Oplayer.x, mGR.Oplayer.y);
				break;
			case 4:
				mGR.mTex_OppDown.drawPos(gl, mGR.Oplayer.x, mGR.Oplayer.y);
				break;
			case 5:
				mGR.mTex_OWalk[ORcount].drawPos(gl, mGR.Oplayer.x, mGR.Oplayer.y);
				// The walk index wraps to 0 after frame 4 is drawn, so while this state is drawn
				// it cycles 0 to 4 and never shows index 5 even though ORlimit is 6.
				if (ORcount == 4)
				{
					ORcount = 0;
				}
				break;
			case 6:
				// The death state slides the opponent by M.OppDeath every frame; once the last
				// death frame shows and mGR.Going2Win is set, the fight stops and the win screen
				// (14) opens.
				mGR.Oplayer.x += M.OppDeath;
				mGR.mTex_OppDeath[ODcount].drawPos(gl, mGR.Oplayer.x, mGR.Oplayer.y);
				if ((ODlimit - 1) == ODcount && mGR.Going2Win)
				{

					M.stopFight();
					M.GameScreen = 14;

				}
				break;

			case 7:
				mGR.Oplayer.x += M.OppSlide;
				// The fog sprite sits just beside the opponent, offset by half the opponent's
				// width plus half the fog's width, while the body slides by M.OppSlide.
				mGR.mTex_Fog[OFCount].drawPos(gl, mGR.Oplayer.x - (mGR.mTex_OppStill[1].width() / 2f) - (mGR.mTex_Fog[OFCount].width() / 2f), mGR.Oplayer.y);
				mGR.mTex_OppDeath[0].drawPos(gl, mGR.Oplayer.x, mGR.Oplayer.y);

				break;

			}
		}
		else
		{
			switch (OppState)
			{
			case 0:
				mGR.mTex_OppStillL[Oppcounter % 2].drawPos(gl, mGR.Oplayer.x, mGR.Oplayer.y);
				break;
			case 1:
				mGR.mTex_OpunchL[Opcount].drawPos(gl, mGR.Oplayer.x, mGR.Oplayer.y);
				break;
			case 2:
				mGR.mTex_OKickL[Okcount].drawPos(gl, mGR.Oplayer.x, mGR.Oplayer.y);
				break;
			case 3:
				mGR.mTex_OJumpL[Ojcount].drawPos(gl, mGR.Oplayer.x, mGR.Oplayer.y);
				break;
			case 4:
				mGR.mTex_OppDown.drawPos(gl, mGR.Oplayer.x, mGR.Oplayer.y);
				break;
			case 5:
				mGR.mTex_OWalkL[ORcount].drawPos(gl, mGR.Oplayer.x, mGR.Oplayer.y);
				if (ORcount == 4)
				{
					ORcount = 0;
				}
				break;

			case 6:
				mGR.Oplayer.x -= M.OppDeath;
				mGR.mTex_OppDeathL[ODcount].drawPos(gl, mGR.Oplayer.x, mGR.Oplayer.y);
				if ((ODlimit - 1) == ODcount && mGR.Going2Win)
				{

					M.stopFight();
					M.GameScreen = 14;

				}
				break;
			case 7:
				mGR.Oplayer.x -= M.OppSlide;
				mGR.mTex_Fog[OFCount].drawPos(gl, mGR.Oplayer.x + (mGR.mTex_OppStill[1].width() / 2f) + (mGR.mTex_Fog[OFCount].width() / 2f), mGR.Oplayer.y);
				mGR.mTex_OppDeathL[0].drawPos(gl, mGR.Oplayer.x, mGR.Oplayer.y);
				break;
			}
		}

		// The hero's states follow the HeroState values listed at its declaration; mGR.isHeroLeft
		// true picks the unsuffixed textures and false the L-suffixed ones.
		if (mGR.isHeroLeft)
		{
			switch (HeroState)
			{
			case 0:
				mGR.mTex_HeroStill[counter % 2].drawPos(gl, mGR.mPlayer.x, mGR.Oplayer.y);
				break;
			case 1:
				mGR.mTex_Hpunch[pcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y);
				break;
			case 2:
				mGR.mTex_HKick[kcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y);
				break;

			case 3:

				// Each jump frame lifts the sprite by 0.05 times (jcount + 1): frame 0 at +0.05 up
				// to frame 6 at +0.35.
				if (jcount == 6)
				{
					mGR.mTex_HJump[jcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y + 0.35f);
				}
				if (jcount == 5)
				{
					mGR.mTex_HJump[jcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y + 0.3f);
				}
				if (jcount == 4)
				{
					mGR.mTex_HJump[jcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y + 0.25f);
				}
				if (jcount == 3)
				{
					mGR.mTex_HJump[jcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y + 0.2f);
				}
				if (jcount == 0)
				{
					mGR.mTex_HJump[jcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y + 0.05f);
				}
				if (jcount == 1)
				{
					mGR.mTex_HJump[jcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y + 0.10f);
				}
				if (jcount == 2)
				{
					mGR.mTex_HJump[jcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y + 0.15f);
				}

				break;
			case 4:
				mGR.mTex_PlayerD.drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y);
				break;
			case 5:
				mGR.mTex_HWalk[Rcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y);

				if (Rcount == 4)
				{
					Rcount = 0;
				}
				break;

			// A hit reaction lasts a single frame: the hero shows walk frame 1, is pushed back
			// 0.025 and returns straight to state 0.
			case 6:
				mGR.mTex_HWalk[1].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y);
				mGR.mPlayer.x -= 0.025;
				HeroState = 0;
				break;

			case 7:
				mGR.mPlayer.x -= M.OppDeath;
				System.out.println("Huu!!!!!!!!");
				mGR.mTex_HeroDeath[HDcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y);
				// The game-over screen (2) opens only after the last death frame, HDlimit - 1 = 3,
				// is shown and mGR.Going2over is set.
				if ((HDlimit - 1) == HDcount && mGR.Going2over)
				{
					System.out.println("Huu@@@@@@@@@@@@@@@@@@");
					M.stopFight();
					M.GameScreen = 2;

				}
				break;
			}
		}
		else
		{

			switch (HeroState)
			{
			case 0:
				mGR.mTex_HeroStillL[counter % 2].drawPos(gl, mGR.mPlayer.x, mGR.Oplayer.y);
				break;
			case 1:
				mGR.mTex_HpunchL[pcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y);
				break;
			case 2:
				mGR.mTex_HKickL[kcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y);
				break;
			case 3:

				if (jcount == 6)
				{
					mGR.mTex_HJumpL[jcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y + 0.35f);
				}
				if (jcount == 5)
				{
					mGR.mTex_HJumpL[jcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y + 0.3f);
				}
				if (jcount == 4)
				{
					mGR.mTex_HJumpL[jcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y + 0.25f);
				}
				if (jcount == 3)
				{
					mGR.mTex_HJumpL[jcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y + 0.2f);
				}
				if (jcount == 0)
				{
					mGR.mTex_HJumpL[jcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y + 0.05f);
				}
				if (jcount == 1)
				{
					mGR.mTex_HJumpL[jcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y + 0.10f);
				}
				if (jcount == 2)
				{
					mGR.mTex_HJumpL[jcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y + 0.15f);
				}
				break;
			case 4:
				mGR.mTex_PlayerD.drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y);
				break;
			case 5:
				mGR.mTex_HWalkL[Rcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y);

				if (Rcount == 4)
				{
					Rcount = 0;
				}
				break;

			case 6:
				mGR.mTex_HWalkL[1].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y);
				mGR.mPlayer.x += 0.025;
				HeroState = 0;
				break;

			case 7:
				System.out.println("Huu");
				mGR.mPlayer.x += M.OppDeath;
				mGR.mTex_HeroDeathL[HDcount].drawPos(gl, mGR.mPlayer.x, mGR.mPlayer.y);

				if ((HDlimit - 1) == HDcount && mGR.Going2over)
				{
					System.out.println("Huu ver");
					M.stopFight();
					M.GameScreen = 2;
				}
				break;
			}

		}
		// Move arrows draw only while their move is active; the attack buttons show their 0 or 1
		// highlight texture.
		mGR.mTex_PlayBut.drawPos(gl, -0.75f, -0.60f);
		if (isLeft)
		{
			mGR.mTex_LArrow.drawPos(gl, -0.92f, -0.60f);

		}
		if (isRight)
		{

			mGR.mTex_RArrow.drawPos(gl, -0.58F, -0.60f);
		}
		if (isUp)
		{

			mGR.mTex_UArrow.drawPos(gl, -0.75f, -0.35f);
		}

		if (isDown)
		{
			mGR.mTex_DArrow.drawPos(gl, -0.75f, -0.85f);
		}

		mGR.mTex_PunchB[mPlaySel].drawPos(gl, 0.9f, -0.7f);
		mGR.mTex_KickB[mKickSel].drawPos(gl, 0.6f, -0.7f);
	}

	/**
	 * Runs once per play frame from DrawGamePlay, in this order: facing and bounds, hero movement
	 * and animation, opponent decisions and movement, opponent animation, then hit checks in both
	 * directions.
	 */
	public void gameLogic()
	{
		// When both fighters share an x, both tests pass and the second wins, leaving
		// mGR.isOppLeft true.
		if (mGR.Oplayer.x - mGR.mPlayer.x >= 0)
		{
			mGR.isOppLeft = false;
		}
		if (mGR.Oplayer.x - mGR.mPlayer.x <= 0)
		{
			mGR.isOppLeft = true;
		}

		if (mGR.mPlayer.x < 1.00f || mGR.mPlayer.x > -1.0f)
		{
			// A fighter past either edge snaps back to ±0.9; for example x = 1.03 becomes 0.9.
			if (mGR.mPlayer.x > 1f)
			{
				mGR.mPlayer.x = 0.9f;
			}

			if (mGR.mPlayer.x < -1f)
			{
				mGR.mPlayer.x = -0.9f;
			}

		}

		if (mGR.Oplayer.x < 1.00f || mGR.Oplayer.x > -1.0f)
		{
			if (mGR.Oplayer.x > 1f)
			{
				mGR.Oplayer.x = 0.9f;
			}

			if (mGR.Oplayer.x < -1f)
			{
				mGR.Oplayer.x = -0.9f;
			}

		}

		// When the fighters are within 0.02 of each other and the hero is not walking, the
		// opponent is nudged by its own vx.
		if (Math.abs(mGR.mPlayer.x - mGR.Oplayer.x) <= 0.02f)
		{
			if (!isLeft && !isRight)
			{

				mGR.Oplayer.x += mGR.Oplayer.vx;

			}
		}

		// Idle animation clock: counter advances once every 7 ticks and picks the standing frame
		// by counter % 2.
		counter1++;
		if (counter1 % 7 == 0)
		{
			counter++;
			counter1 = 0;
		}

		// With no hero move active, all frame indices go back to 0 so the next move starts from
		// its first frame.
		if (!isUp && !isDown && !isKick && !isPunch && !isRight && !isLeft)
		{
			if (pcount != 0 || kcount != 0 || jcount != 0 || dcount != 0 || Rcount != 0)
			{

				Rcount = 0;
				dcount = 0;
				jcount = 0;
				kcount = 0;
				pcount = 0;
			}
		}

		if (isRight)
		{

			// The limit is checked before stepping, so the hero can pass it by up to one vx; 0.69
			// plus a step of 0.02 ends at 0.71.
			if (mGR.mPlayer.x < 0.7f)
			{
				mGR.mPlayer.x += mGR.mPlayer.vx;

			}
		}
		if (isLeft)
		{
			if (mGR.mPlayer.x > -0.8f)
				mGR.mPlayer.x -= mGR.mPlayer.vx;
		}
		if (isUp || isDown || isKick || isPunch || isRight || isLeft || isDeath)
		{
			// ccount counts ticks of an active move; every 6th tick each active animation advances
			// one frame or, on its last frame, ends. A 7-frame jump thus ends on the 7th step, 42
			// ticks after it starts.
			ccount++;
			if (ccount % 6 == 0)
			{
				if (isUp)
				{
					if (jcount == jlimit - 1)
					{
						isUp = false;
						counter1 = 0;
					}
					else
					{
						jcount++;
					}
				}
				if (isKick)
				{
					if (kcount == klimit - 1)
					{
						isKick = false;
						counter1 = 0;
					}
					else
					{
						kcount++;
					}
				}
				if (isPunch)
				{
					if (pcount == plimit - 1)
					{
						isPunch = false;
					}
					else
					{
						pcount++;
					}
				}

				// The death animation restarts HDcount at 0 and clears isDeath after its last
				// frame, leaving HeroState at 7 for DrawGamePlay to finish the game-over change.
				if (isDeath)
				{
					if (HDcount == HDlimit - 1)
					{
						HDcount = 0;
						isDeath = false;

					}
					else
					{
						HDcount++;
					}
				}
				// Walk frames loop from Rlimit - 1 back to 0 for as long as a walk is held.
				if (isRight || isLeft)
				{

					if (Rcount == Rlimit - 1)
					{
						Rcount = 0;
						counter1 = 0;
					}
					else
					{
						Rcount++;
					}
				}
			}
		}

		if (!isUp && !isDown && !isKick && !isPunch && !isRight && !isLeft && !isDeath)
		{
			// When no hero move is active, the hero returns to standing (state 0) on the same
			// tick.
			if (pcount == 0 || jcount == 0 || dcount == 0 || kcount == 0 || Rcount == 0 || HDcount == 0)
			{

				HeroState = 0;
			}
		}

		// opponent AI: choose the next move while idle
		if (!isOppDown && !isOppKick && !isOppLeft && !isOppUp && !isOppPunch && !isOppRight && !isOppDeath && !isOppFog)
		{

			// Group.isOppLeft, tested here, marks an opponent approach walk and is separate from
			// mGR.isOppLeft, the facing flag set at the top of this method.
			TIME_COUNTER++;

			// On the first decision the opponent waits TIME_DELAY idle ticks, then walks in only if
			// the hero is to its left and more than 0.26 away.
			if (isFirstTime)
			{

				if (TIME_COUNTER % TIME_DELAY == 0)
				{
					isFirstTime = false;

					if (mGR.mPlayer.x < mGR.Oplayer.x)
					{

						if (Math.abs(mGR.Oplayer.x - mGR.mPlayer.x) > 0.26)
						{

							isOppLeft = true;
							OppState = 5;
						}
					}

				}
			}
			else
			{

				boolean isDecisionTick = false;

				// Decisions come every 5 idle ticks on level 3 and every 10 on levels 1 and 2;
				// with any other level isDecisionTick stays false and the opponent never acts.
				if (M.mLevel == 3)
				{
					if (TIME_COUNTER % 5 == 0)
					{
						isDecisionTick = true;
					}
					else
					{
						isDecisionTick = false;
					}
				}
				if (M.mLevel == 1 || M.mLevel == 2)
				{
					if (TIME_COUNTER % 10 == 0)
					{
						isDecisionTick = true;
					}
					else
					{
						isDecisionTick = false;
					}
				}

				if (isDecisionTick)

				{
					if (mGR.mPlayer.x < mGR.Oplayer.x)
					{
						if (Math.abs(mGR.Oplayer.x - mGR.mPlayer.x) > 0.2f)
						{

							isOppLeft = true;
							OppState = 5;
						}
						else
						{

							// Java's % keeps the sign of nextInt(), so the result is -2 to 2: 0
							// becomes 2 (kick), 1 punches, 2 kicks, and a negative value starts
							// nothing and is reset to 0 later in this tick.
							OppState = mGR.mRand.nextInt() % 3;

							if (OppState == 0)
							{
								OppState = 2;
							}
							if (OppState == 1)
							{
								isOppPunch = true;
							}
							if (OppState == 2)
							{
								isOppKick = true;
							}
						}
					}
					else
					{
						// With the hero at or to the right of the opponent it always attacks, at
						// any distance, by the same random choice.
						OppState = mGR.mRand.nextInt() % 3;

						if (OppState == 0)
						{
							OppState = 2;
						}
						if (OppState == 1)
						{
							isOppPunch = true;
						}
						if (OppState == 2)
						{
							isOppKick = true;
						}
					}
				}
			}

		}

		// The approach walk moves the opponent one vx toward the hero each tick until they are 0.2
		// or less apart; with the opponent at 0.5 and the hero at 0.1 the gap is 0.4, so it steps
		// left.
		if (isOppLeft && !mGR.isReturn)
		{

			if (Math.abs(mGR.Oplayer.x - mGR.mPlayer.x) > 0.2f)
			{
				if (mGR.Oplayer.x - mGR.mPlayer.x > 0)
				{
					mGR.Oplayer.x -= mGR.Oplayer.vx;
				}
				else
				{
					mGR.Oplayer.x += mGR.Oplayer.vx;
				}

				System.out.println(")))))))))))))" + (mGR.Oplayer.x - mGR.mPlayer.x));

			}
			else
			{
				isOppLeft = false;
			}

		}

		// Separately, when the facing flag is set and the opponent is more than 0.2 left of the
		// hero, it steps right by vx each tick.
		if (mGR.isOppLeft && mGR.Oplayer.x - mGR.mPlayer.x < -.20f)
		{

			mGR.Oplayer.x += mGR.Oplayer.vx;

		}
		if (isOppRight && !mGR.isReturn)
		{
			if (mGR.Oplayer.x - mGR.mPlayer.x > .2f)
			{

				mGR.Oplayer.x += mGR.Oplayer.vx;

			}
			else
			{
				isOppLeft = true;
				isOppRight = false;

			}
		}

		// After enough kicks the opponent retreats by +vx each tick until it is more than 0.43
		// from the hero; mGR.isReturn also suspends the approach walks above.
		if (mGR.isReturn)
		{

			mGR.Oplayer.x += mGR.Oplayer.vx;
			if (Math.abs(mGR.Oplayer.x - mGR.mPlayer.x) > .43f)
			{

				mGR.isReturn = false;

			}
		}

		// Oppcounter advances every 6 ticks and drives the opponent's idle frames and the level 3
		// water.
		Oppcounter1++;
		if (Oppcounter1 % 6 == 0)
		{
			Oppcounter++;
			Oppcounter1 = 0;
		}

		// Opponent animations step every 6 ticks of Oppccount; unlike the hero's, each one resets
		// its own frame index to 0 when it ends.
		if (isOppUp || isOppDown || isOppKick || isOppPunch || isOppRight || isOppLeft || isOppDeath || isOppFog)
		{
			Oppccount++;
			if (Oppccount % 6 == 0)
			{
				if (isOppUp)
				{
					if (Ojcount == Ojlimit - 1)
					{
						isOppUp = false;
						Oppcounter1 = 0;
						Ojcount = 0;
					}
					else
					{
						Ojcount++;
					}
				}
				if (isOppKick)
				{
					if (Okcount == Oklimit - 1)
					{
						isOppKick = false;
						Oppcounter1 = 0;
						Okcount = 0;
					}
					else
					{
						Okcount++;
					}
				}
				if (isOppPunch)
				{
					// The punch holds its last frame, the last index of mTex_Opunch, for one
					// 6-tick step, and its hit check lands then.
					if (Opcount == Oplimit - 1)
					{
						isOppPunch = false;
						Opcount = 0;

					}
					else
					{
						Opcount++;
					}
				}

				// While approaching, the walk index steps to ORlimit - 1 and wraps, though
				// DrawGamePlay also wraps it after frame 4.
				if (isOppRight || isOppLeft)
				{

					if (ORcount == ORlimit - 1)
					{
						ORcount = 0;
						Oppcounter1 = 0;
					}
					else
					{
						ORcount++;
					}
				}

				if (isOppDeath)
				{
					if (ODcount == ODlimit - 1)
					{
						isOppDeath = false;
						Oppcounter1 = 0;
						ODcount = 0;

					}
					else
					{
						ODcount++;
					}
				}
				if (isOppFog)
				{
					if (OFCount == OFlimit - 1)
					{
						isOppFog = false;
						Oppcounter1 = 0;
						OFCount = 0;

					}
					else
					{
						OFCount++;
					}
				}

			}
		}

		// With no opponent flag set, the opponent falls back to the idle state 0; this also clears
		// a negative random choice.
		if (!isOppUp && !isOppDown && !isOppKick && !isOppPunch && !isOppRight && !isOppLeft && !isOppDeath && !isOppFog)
		{
			if (Opcount == 0 || Ojcount == 0 || Odcount == 0 || Okcount == 0 || ORcount == 0 || ODcount == 0 || OFCount == 0)
			{

				OppState = 0;
			}
		}

		// hits are only checked while the fighters face each other
		if (mGR.isHeroLeft && !mGR.isOppLeft || !mGR.isHeroLeft && mGR.isOppLeft)
		{

			// The hero can only land hits while the opponent is not attacking, jumping, ducking or
			// walking, so idle, dying and fogged opponents can be hit.
			if (!isOppUp && !isOppDown && !isOppKick && !isOppPunch && !isOppLeft && !isOppRight)
			{

				switch (HeroState)
				{
				case 1:
				{
					// The punch counts only while pcount sits on the last index of mTex_Hpunch,
					// and the test repeats on every tick that frame stays current; the hero's box
					// extends from its position by half the punch texture size.
					if ((pcount == mGR.mTex_Hpunch.length - 1) && Rect2RectIntersection(mGR.mPlayer.x, mGR.mPlayer.y, mGR.mTex_Hpunch[mGR.mTex_Hpunch.length - 1].width() / 2f, mGR.mTex_Hpunch[mGR.mTex_Hpunch.length - 1].Height() / 2f, mGR.Oplayer.x, mGR.Oplayer.y, mGR.mTex_OppStill[0].width(), mGR.mTex_OppStill[0].Height() / 2f))
					{

						M.sound(mGR.mContext, R.drawable.punch);

						// Life is checked before damage is taken, so death starts on the hit after
						// OPP_BLOD drops below 0: at 0.03 on level 1 a hit leaves -0.02, and the
						// next hit sets mGR.Going2Win and starts the death animation.
						if (mGR.OPP_BLOD < 0)
						{

							mGR.Going2Win = true;
							ODcount = 0;
							isOppDeath = true;
							OppState = 6;
						}
						else
						{

							// Every 20th landed punch tick switches the opponent to the fog state
							// 7; the death sound and frame reset happen only when fog is not
							// already running.
							mGR.SLIDE_COUNTER--;
							if (mGR.SLIDE_COUNTER <= 0)
							{

								mGR.SLIDE_COUNTER = 20;

								if (!isOppFog)
								{
									M.sound(mGR.mContext, R.drawable.death);
									OFCount = 0;
								}
								isOppFog = true;

								OppState = 7;

							}
						}

						// Punch damage falls as the level rises: 0.05, 0.03 and 0.01 per landed
						// tick.
						if (M.mLevel == 1)
						{
							mGR.OPP_BLOD -= 0.05f;
						}
						if (M.mLevel == 2)
						{
							mGR.OPP_BLOD -= 0.03f;
						}
						if (M.mLevel == 3)
						{
							mGR.OPP_BLOD -= 0.01f;
						}

					}

					break;
				}
				case 2:
				{
					if ((kcount == mGR.mTex_HKick.length - 1) && Rect2RectIntersection(mGR.mPlayer.x, mGR.mPlayer.y, mGR.mTex_HKick[mGR.mTex_HKick.length - 1].width() / 2f, mGR.mTex_HKick[mGR.mTex_HKick.length - 1].Height() / 2f, mGR.Oplayer.x, mGR.Oplayer.y, mGR.mTex_OppStill[0].width(), mGR.mTex_OppStill[0].Height() / 2f))
					{

						M.sound(mGR.mContext, R.drawable.kick);

						if (mGR.OPP_BLOD < 0)
						{
							mGR.Going2Win = true;
							ODcount = 0;
							isOppDeath = true;
							OppState = 6;
							// This break leaves the whole HeroState switch, so a finishing kick
							// deals no further damage.
							break;
						}
						else
						{

							// Every 20th landed kick tick sends the opponent back, setting
							// mGR.isReturn and the approach flag together in walk state 5 until it
							// is 0.43 away.
							mGR.OPP_BACK--;
							if (mGR.OPP_BACK <= 0)
							{

								mGR.OPP_BACK = 20;
								mGR.isReturn = true;

								if (!isOppLeft)
									ORcount = 0;

								isOppLeft = true;
								OppState = 5;

							}
							// Every 26th landed kick tick cancels any retreat and plays the death
							// animation without setting mGR.Going2Win, so DrawGamePlay slides the
							// opponent but never opens the win screen.
							mGR.KICK_COUNTER--;
							if (mGR.KICK_COUNTER <= 0)
							{
								isOppLeft = false;
								mGR.isReturn = false;

								mGR.KICK_COUNTER = 26;

								if (!isOppDeath)
								{
									M.sound(mGR.mContext, R.drawable.death);
									ODcount = 0;
								}
								isOppDeath = true;
								OppState = 6;

							}
						}

						// Kick damage per landed tick is 0.07, 0.04 and 0.025 for levels 1 to 3,
						// more than a punch on every level.
						if (M.mLevel == 1)
							mGR.OPP_BLOD -= 0.07f;
						if (M.mLevel == 2)
							mGR.OPP_BLOD -= 0.04f;
						if (M.mLevel == 3)
							mGR.OPP_BLOD -= 0.025f;
					}

					break;
				}
				}
			}

			// The opponent can only land hits while the hero has no active move, so any hero
			// action, even walking, also shields the hero.
			if (!isUp && !isDown && !isKick && !isPunch && !isLeft && !isRight && !isDeath)
			{
				switch (OppState)
				{

				case 1:
				{

					// The hero's box here is its standing width plus 0.05 wide, and the test
					// repeats on each tick the opponent's last punch frame stays current.
					if (Opcount == mGR.mTex_Opunch.length - 1 && Rect2RectIntersection(mGR.mPlayer.x, mGR.mPlayer.y, mGR.mTex_HeroStill[0].width() + 0.05F, mGR.mTex_HeroStill[0].Height() / 2f, mGR.Oplayer.x, mGR.Oplayer.y, mGR.mTex_Opunch[mGR.mTex_Opunch.length - 1].width() / 2f, mGR.mTex_Opunch[mGR.mTex_Opunch.length - 1].Height() / 2f))
					{
						// As with the opponent, death begins only on a hit after HERO_BLOD is
						// already below 0; it sets mGR.Going2over, which also blocks play input in
						// TouchEvent.
						if (mGR.HERO_BLOD < 0.0f)
						{
							isDeath = true;
							HDcount = 0;
							HeroState = 7;
							mGR.Going2over = true;
						}
						else
						{
							// A surviving hit puts the hero in state 6 for one frame of
							// knock-back; level 3 punches cost 0.08 against 0.06 on levels 1 and
							// 2.
							mGR.isHeroDefece = true;
							HeroState = 6;

							if (M.mLevel == 1 || M.mLevel == 2)
							{
								mGR.HERO_BLOD -= 0.06f;
							}

							if (M.mLevel == 3)
							{
								mGR.HERO_BLOD -= 0.08f;
							}
						}
						M.sound(mGR.mContext, R.drawable.punch);
					}

					break;
				}
				case 2:
				{

					if (Okcount == mGR.mTex_OKick.length - 1 && Rect2RectIntersection(mGR.mPlayer.x, mGR.mPlayer.y, mGR.mTex_HeroStill[0].width() + 0.05F, mGR.mTex_HeroStill[0].Height() / 2f, mGR.Oplayer.x, mGR.Oplayer.y, mGR.mTex_OKick[mGR.mTex_OKick.length - 1].width() / 2f, mGR.mTex_OKick[mGR.mTex_OKick.length - 1].Height() / 2f))
					{
						if (mGR.HERO_BLOD < 0.0f)
						{
							isDeath = true;
							HDcount = 0;
							HeroState = 7;
							mGR.Going2over = true;
						}
						else
						{
							mGR.isHeroDefece = true;
							HeroState = 6;
							// Kicks cost the hero 0.09 on levels 1 and 2 and 0.11 on level 3.
							if (M.mLevel == 1 || M.mLevel == 2)
							{
								mGR.HERO_BLOD -= 0.09f;
							}

							if (M.mLevel == 3)
							{
								mGR.HERO_BLOD -= 0.11f;
							}
						}
						M.sound(mGR.mContext, R.drawable.kick);
					}

					break;
				}
				}
			}

		}

	}

	/**
	 * Tests whether a point, padded into a square of half-size radius, overlaps a rectangle
	 * centred at (CRX, CRY) with half-sizes CRDX and CRDY. With the rectangle at (0.9, -0.7), CRDX
	 * 0.1 and radius 0.01, a touch at x = 0.75 is 0.15 away, beyond 0.11, so it misses.
	 */
	boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY, double centerX, double centerY, double radius)
	{
		boolean cricRect = false;

		if (Math.abs(centerX - CRX) > (CRDX + radius))
		{
			cricRect = false;
		}
		else if (Math.abs(centerY - CRY) > (CRDY + radius))
		{
			cricRect = false;
		}
		else
		{
			cricRect = true;
		}
		return cricRect;

	}

	/**
	 * Maps a pixel x in 0..ScreenWidth to world -1..1; on an 800-pixel-wide screen, x = 600 gives
	 * (0.75 - 0.5) * 2 = 0.5.
	 */
	float screen2worldX(float screenX)
	{
		float worldX = (screenX / (M.ScreenWidth) - 0.5f) * 2f;
		return worldX;
	}

	/**
	 * Screen y grows downward, so the factor -2 flips it: on a 480-pixel screen, y = 120 gives
	 * (0.25 - 0.5) * -2 = 0.5, the upper half.
	 */
	float screen2worldY(float screenY)
	{
		float worldY = (screenY / (M.ScreenHieght) - 0.5f) * (-2f);
		return worldY;
	}

	/**
	 * Each box runs from its point by its two extents in the positive direction, and the
	 * comparisons are strict, so boxes that only touch do not intersect; a at (0, 0) with extents
	 * 0.1 and b at (0.05, 0.05) overlap.
	 */
	boolean Rect2RectIntersection(float ax, float ay, float adx, float ady, float bx, float by, float bdx, float bdy)
	{

		return ((((ax + adx) > bx) && ((ay + ady) > by)) && (((bx + bdx) > ax) && ((by + bdy) > ay)));
	}

	/**
	 * Two circles collide when the distance between their centres, computed as a float, is
	 * strictly less than the sum of their radii.
	 */
	boolean CirCir(double cx1, double cy1, double r1, double cx2, double cy2, double r2)
	{

		float bVectMag = Math.abs((float) Math.sqrt((cx1 - cx2) * (cx1 - cx2) + (cy1 - cy2) * (cy1 - cy2)));
		if (bVectMag < (r1 + r2))
		{
			return true;
		}
		else
		{
			return false;

		}
	}

}
