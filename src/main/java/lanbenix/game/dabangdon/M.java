package lanbenix.game.dabangdon;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * The game's shared state and its sound: two looping tracks, the fight music and the menu
 * music, and the short effects. Nothing plays while soundOn is false.
 */
public class M {
	// the screen drawn and touched; no screen until GameRenderer.init() sets 0
	public static int GameScreen = -1;
	public static int mLevel;
	public static boolean soundOn = true;
	public static int ScreenWidth, ScreenHieght;
	// how far a dying or fog-sliding fighter moves each frame
	public static float OppDeath = 0.01f, OppSlide = 0.005f;

	static MediaPlayer mFight, mMenu;
	static SoundPool mPool;
	static SparseIntArray mEffects;

	public static void loadSound(Context context){
		mPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mEffects = new SparseIntArray();
		for (int id : new int[]{R.drawable.action, R.drawable.punch, R.drawable.kick, R.drawable.death})
			mEffects.put(id, mPool.load(context, id, 1));
	}
	public static void playFight(Context context, int id){
		stopFight();
		mFight = loop(context, id);
	}
	public static void playMenu(Context context, int id){
		stopMenu();
		mMenu = loop(context, id);
	}
	public static void stopFight(){
		mFight = stop(mFight);
	}
	public static void stopMenu(){
		mMenu = stop(mMenu);
	}
	static MediaPlayer loop(Context context, int id){
		if (!soundOn)
			return null;
		MediaPlayer mp = MediaPlayer.create(context, id);
		mp.setLooping(true);
		mp.start();
		return mp;
	}
	static MediaPlayer stop(MediaPlayer mp){
		if (mp != null) {
			mp.stop();
			mp.release();
		}
		return null;
	}
	public static void sound(Context context, int id){
		if (soundOn)
			mPool.play(mEffects.get(id), 1, 1, 0, 0, 1);
	}
}
