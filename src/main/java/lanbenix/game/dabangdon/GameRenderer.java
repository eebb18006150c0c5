/*
 * Loads the game's images from the app assets into SimplePlane textures and runs the OpenGL frame
 * loop that draws them. The constructor calls init, which decodes images, cuts horizontal sprite
 * strips into equal frames and builds mirrored copies for the other facing direction. init then
 * creates the two Player objects and resets the round, and only after that is the root Group
 * built. Each frame clears the buffers, hands drawing to root, and shows or hides the host
 * activity's ad view through a Handler depending on M.GameScreen. The frame then sleeps to pace
 * the loop.
 */
package lanbenix.game.dabangdon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer {
	
	Context mContext;
	
	/**
	 * Frame arrays for animations and two-state buttons. For the buttons, index 0 is the plain
	 * image and index 1 the file with "sel" in its name, except mTex_Sound, whose index 1 is the
	 * sound-off image.
	 */
	SimplePlane[] mTex_Font,mTex_Water,mTex_KickB,mTex_PunchB,mTex_HKick,mTex_HKickL,mTex_HJump,mTex_OKick,mTex_OJump,
	mTex_HJumpL,mTex_HWalk,mTex_OppStill,mTex_OppStillL,mTex_Hpunch,mTex_HpunchL,
	mTex_HeroStill,mTex_HeroStillL,mTex_Opunch,mTex_OpunchL,mTex_OKickL,mTex_OJumpL,mTex_HWalkL,
	mTex_OWalkL,mTex_OppDeathL,mTex_Hero,mTex_Fog,mTex_Play,mTex_About,mTex_More, mTex_Exit,mTex_Reume,mTex_Retry,
	mTex_HeroDeath,mTex_OWalk,mTex_OppDeath,mTex_HeroDeathL,mTex_Sound,mTex_Rate,mTex_sanny;
	SimplePlane mTex_CLogo, mTex_HelpText,mTex_AboutText,mTex_easy,mTex_medium,mTex_hard,mTex_Pause,mTex_Win,
	mTex_GameOver, mTex_OLife, mTex_HLife,mTex_Circle,mTex_PlayBut,mTex_PlayBG,mTex_MBG,mTex_RArrow,mTex_LArrow,mTex_DArrow,
	mTex_UArrow, mTex_MenuBG, mTex_PlayerD, mTex_Logo, mTex_Splash, mTex_Life, mTex_HlifeFill, mTex_OLifeFill, mTex_PoupUp, mTex_OppDown;
	/**
	 * Final and assigned in the constructor only after init has run, so every texture and player
	 * field init sets is already in place when the Group receives this renderer.
	 */
	final Group root;
	
	Random mRand = new Random();
	Player mPlayer = null; Player Oplayer = null;
	/**
	 * Round flags. reset() puts them back to these same starting values, so both places must
	 * change together.
	 */
	boolean isHeroLeft = true,isOppLeft = true,isOppRight = false,isHeroRight = false, isOppBack = false,isReturn = false,isHeroDefece = false;
	public boolean Going2over=false,Going2Win=false;
	/**
	 * Public counters. reset() restores them to 20, 26 and 20.
	 */
	public int SLIDE_COUNTER = 20,KICK_COUNTER = 26,OPP_BACK = 20;
	/**
	 * reset() restores these to 10 and 13.
	 */
	float HERO_BLOD = 10,OPP_BLOD=13;

	int currImg = 0, mSel = 0,mScore;
	/**
	 * Time at which the last frame finished its pacing step. It is first set in the constructor,
	 * so the first frame is measured from construction.
	 */
	long startTime;
	Start mStart;
	SimplePlane mPre_download;

	public GameRenderer(Context context){
	mContext=context;
	
	startTime = System.currentTimeMillis();
	// The context must be a Start activity or this cast throws from the constructor. onDrawFrame
	// reaches its adView through this reference.
	mStart = (Start)mContext;
	
	// init must run before root is created, as explained at the root field.
	init();
	root = new Group(this);
	
	}
	void init(){
		
		// Any exception in the steps below is swallowed, so every later assignment in this block
		// is skipped and those fields stay null. M.GameScreen is then left unset here as well.
		try {
			
			// Each add call decodes one asset and wraps it in a SimplePlane sized from its pixel
			// dimensions.
			mPre_download = add("download.png");
			mTex_Splash = add("splash.jpg");
			mTex_Hero = new SimplePlane[3];
			
			mTex_PlayBG = add("bg1.png");
			mTex_HLife = add("hlife.png");
			mTex_OLife = add("olife.png");
			mTex_Circle = add("circle.png");
			mTex_KickB = new SimplePlane[2];
			mTex_KickB[0] = add("kickb.png");
			mTex_KickB[1] = add("kickbsel.png");
			mTex_PunchB = new SimplePlane[2];
			mTex_PunchB[0] = add("punchb.png");
			mTex_PunchB[1] = add("punchbsel.png");
			mTex_PlayBut = add("Playbutton.png");
			mTex_RArrow = add("arr.png");
			// The right-arrow asset is decoded a second time and mirrored, so the left arrow is
			// the right arrow's image facing the other way.
			Bitmap Arr =  LoadImgfromAsset("arr.png");
			Arr = FlipHorizontal(Arr);
			mTex_LArrow = addBitmap(Arr);
			mTex_DArrow = add("arr1.png");
			mTex_UArrow = add("arr2.png");
			mTex_PlayerD = add("sit.png");
			// The opponent's down pose is the hero's sit image mirrored, in the same way as the
			// arrows.
			Bitmap Down =  FlipHorizontal(LoadImgfromAsset("sit.png"));
			mTex_OppDown = addBitmap(Down);
			mTex_Life = add("life.png");
			mTex_HlifeFill = add("hlfill.png");
			mTex_OLifeFill = add("olfill.png");
			mTex_Fog = new SimplePlane[5];
			mTex_Fog[0] = add("d1.png");
			mTex_Fog[1] = add("d2.png");
			mTex_Fog[2] = add("d3.png");
			mTex_Fog[3] = add("d4.png");
			mTex_Fog[4] = add("d5.png");
			mTex_Logo = add("com.jpg");
			mTex_Play = new SimplePlane[2];
			mTex_Play[0] = add("play.png");
			mTex_Play[1] = add("playsel.png");
			mTex_About = new SimplePlane[2];
			mTex_About[0] = add("aboutus.png");
			mTex_About[1] = add("aboutusel.png");
			mTex_More = new SimplePlane[2];
			mTex_More[0] = add("help.png");
			mTex_More[1] = add("helpsel.png");
			mTex_Exit = new SimplePlane[2];
			mTex_Exit[0] = add("exit.png");
			mTex_Exit[1] = add("exitsel.png");
			mTex_Sound = new SimplePlane[2];
			mTex_Sound[0] = add("soundon.png");
			mTex_Sound[1] = add("soundoff.png");
			mTex_Water = new SimplePlane[3];
			Bitmap water = LoadImgfromAsset("water.png");
			for(int i=0;i<mTex_Water.length;i++ ){
				// Slices water.png into three equal vertical strips. For a 300 px wide image the
				// slices start at x 0, 100 and 200, each 100 px wide, and integer division drops
				// any leftover columns.
				mTex_Water[i] = addBitmap(Bitmap.createBitmap(water, (water.getWidth() * i) / mTex_Water.length, 0, (water.getWidth()) / mTex_Water.length, water.getHeight(),null,true));
			
			}
			mTex_PoupUp = add("popup.png");
			mTex_MBG = add("bgo.jpg");
			mTex_HelpText = add("helptext.png");
			mTex_easy = add("easy.png");
			mTex_medium = add("med2.png");
			mTex_hard = add("hard2.png");
			mTex_AboutText = add("aboutus.jpg");
			mTex_Pause = add("pause.png");
			mTex_Reume = new SimplePlane[2];
			mTex_Reume[0] = add("res.png");
			mTex_Reume[1] = add("ressel.png");
			mTex_Win = add("win.png");
			mTex_Retry = new SimplePlane[2];
			mTex_Retry[0] = add("retry.png");
			mTex_Retry[1] = add("retrysel.png");
			mTex_GameOver = add("gameover.png");
			mTex_Rate = new SimplePlane[2];
			mTex_Rate[0] = add("rate.png");
			mTex_Rate[1] = add("ratesel.png");
			
			// The players must exist before reset() runs, because reset calls set on both.
			mPlayer = new Player();	Oplayer = new Player();
			M.loadSound(mContext);
			// hero() has to run first: the jump loops in Opp() and HeroL() take their bound from
			// mTex_HJump.length, which hero() sets to 7.
			hero();Opp();OppL();HeroL();
			reset();
			M.GameScreen = 0;
		} catch (Exception e) {
		}
		
	}
	
    void reset(){
			// The hero starts at x -0.5 and the opponent at x 0.5, both at y -0.35, with different
			// third arguments.
			mPlayer.set(-0.5f, -0.35f, 0.003f, 0f);Oplayer.set(0.5f, -0.35f, 0.004f, 0f);
        	isHeroLeft = true;isOppLeft = true;
        	isOppRight = false;isHeroRight = false;
        	isOppBack = false;isReturn = false;
     		isHeroDefece = false;Going2over=false;Going2Win=false;
     		SLIDE_COUNTER = 20;KICK_COUNTER = 26;OPP_BACK = 20;
     		HERO_BLOD = 10;OPP_BLOD=13;
   }
	
	/**
	 * Black clear colour and depth testing with LEQUAL, so a plane at the same depth as an earlier
	 * one still passes the test and is drawn over it.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		
	}
	
	/**
	 * Created while the constructor runs, so it posts to the looper of the thread that built the
	 * renderer rather than the GL thread. The message's what field carries a View visibility
	 * constant that is passed straight to setVisibility.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			mStart.adView.setVisibility(msg.what);
		}
		
	};
	
	public void onDrawFrame(GL10 gl) {
		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();
		
		root.draw(gl);
		
		// show the ad on these screens, hide it everywhere else
		 if ((M.GameScreen==14 || M.GameScreen==2 || M.GameScreen==5 || M.GameScreen==10 || M.GameScreen==4 ||
				 M.GameScreen == 6 || 11 == M.GameScreen ) ) {
		 // A view that is GONE matches neither this check nor the one in the other branch, so no
		 // message is sent for it.
		 int inv = mStart.adView.getVisibility();
		 // A message is only sent when the current state differs, so a message is not posted
		 // every frame.
		 if (inv == View.INVISIBLE)
		 {
		 try{
		// The visibility constant travels as the message code, which handleMessage applies on the
		// Handler's thread.
		handler.sendEmptyMessage(View.VISIBLE);
		 } catch (Exception e) {}
		  }
		 }
		 else{
			 int inv = mStart.adView.getVisibility();
			 if (inv == View.VISIBLE)
			 {
				 try{
					 handler.sendEmptyMessage(View.INVISIBLE);}catch (Exception e) {}
			}
		 }
		// cap the frame rate at roughly 30 frames per second
		long dt = System.currentTimeMillis() - startTime;
		// Example: if drawing took 20 ms, the thread sleeps 13 ms. A frame that took 33 ms or more
		// does not sleep at all.
		if (dt < 33)
			try {
				Thread.sleep(33-dt);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		// The timestamp is taken after the sleep, so the next measurement covers only the next
		// frame's own work.
		startTime = System.currentTimeMillis();
	}

	/**
	 * Identity projection and modelview matrices mean drawing coordinates map straight to the
	 * viewport, from -1 to 1 on both axes, whatever the surface's aspect ratio.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height) {

		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}


	public void onAccelerationChanged(float x, float y, float z) {

	}

	public void onShake(float force) {

	}
	/**
	 * Size arguments are the bitmap's pixel size divided by 480 and 320, so a 240x160 image gives
	 * 0.5 and 0.5. A missing asset yields a null bitmap, and the resulting exception is caught, so
	 * the method returns null.
	 */
	SimplePlane add(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
        try
        {
        SP = new SimplePlane(1,1, b.getWidth()/480f, b.getHeight()/320f);
        SP.loadBitmap(b);            
        } catch (Exception e) {}
        return SP;
	}
	/**
	 * Same steps and result as add.
	 */
	SimplePlane add1(String ID) {
		SimplePlane SP = null;
		Bitmap b = LoadImgfromAsset(ID);
        try
        {
        SP = new SimplePlane(1,1, b.getWidth()/480f, b.getHeight()/320f);
        SP.loadBitmap(b);            
        } catch (Exception e) {}
        return SP;
	}
	/**
	 * Wraps an already-decoded bitmap, such as a strip slice or a mirrored copy, using the same
	 * 480 by 320 size rule as add.
	 */
	SimplePlane addBitmap(Bitmap b) {
		SimplePlane SP = null;       
        try
        {
        SP = new SimplePlane(1,1, b.getWidth()/480f, b.getHeight()/320f);
        SP.loadBitmap(b);            
        } catch (Exception e) {}
        return SP;
	}
    Bitmap LoadImgfromAsset(String ID)
    {
		Bitmap bitmap = null;
		// The stream is closed by try-with-resources. Any failure to open or decode leaves the
		// result null.
		try (InputStream in = mContext.getAssets().open(ID)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {}
        return bitmap;
	}
	Bitmap resizeImg(Bitmap bitmapOrg,int newWidth,int newHeight)
	  {
	         int width = bitmapOrg.getWidth();
	         int height = bitmapOrg.getHeight();        
	         // Example: a 100x50 bitmap resized to 200x25 gets scale factors 2.0 and 0.5.
	         float scaleWidth = ((float) newWidth) / width;
	         float scaleHeight = ((float) newHeight) / height;
	         Matrix matrix = new Matrix();
	         matrix.postScale(scaleWidth, scaleHeight);
	         matrix.postRotate(0);        
	         Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0,width, height, matrix, true);     
	         return resizedBitmap;
	  }
	Bitmap FlipHorizontal(Bitmap bitmapOrg)
	  {
	           Matrix matrix = new Matrix();
	           // Scaling x by -1 mirrors the image left to right. createBitmap returns a bitmap of
	           // the same size with the mirrored content.
	           matrix.postScale(-1f, 1f);
	           matrix.postRotate(0);        
	           Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0,bitmapOrg.getWidth(), bitmapOrg.getHeight(), matrix, true);     
	           return resizedBitmap;
	  }
	void font()
	{
		// Cuts fontstrip.png into ten equal slices, with slice i starting at width*i/10.
		mTex_Font = new SimplePlane[10];
		Bitmap b =  LoadImgfromAsset("fontstrip.png");
		for(int i=0;i<mTex_Font.length;i++ ){
			mTex_Font[i] = addBitmap(Bitmap.createBitmap(b, (b.getWidth() * i) / mTex_Font.length, 0, (b.getWidth()) / mTex_Font.length, b.getHeight(),null,true));
		}
	}
	/**
	 * Builds left-facing hero frames from mirrored strips. Mirroring reverses the frame order, so
	 * slice k of a mirrored n-frame strip is original frame n-1-k.
	 */
	void HeroL(){
		int j = 4, ii = 4;
		mTex_HeroStillL = new SimplePlane[2];
		Bitmap HStill =  FlipHorizontal(LoadImgfromAsset("hstill.png"));
		for(int i=0;i<mTex_HeroStillL.length;i++ ){
		mTex_HeroStillL[i] = addBitmap(Bitmap.createBitmap(HStill, (HStill.getWidth() * i) / mTex_HeroStillL.length, 0, (HStill.getWidth()) / mTex_HeroStillL.length, HStill.getHeight(),null,true));
    	}
		j = 0;ii = 2;
		mTex_HpunchL = new SimplePlane[2];
		// Takes mirrored slices 0 and 1 of five, which are original frames 4 and 3. That is the
		// same order hero() uses, but facing the other way.
		Bitmap Hpnh =  FlipHorizontal(LoadImgfromAsset("hpunch.png"));
		for(int i=0;i<ii;i++ ){
		mTex_HpunchL[i] = addBitmap(Bitmap.createBitmap(Hpnh, (Hpnh.getWidth()*j) / 5, 0, (Hpnh.getWidth()) / 5, Hpnh.getHeight(),null,true));
		j++;
    	}
		j = 0;ii = 4;
		mTex_HKickL = new SimplePlane[4];
		Bitmap Hkck =  FlipHorizontal(LoadImgfromAsset("kick.png"));
		for(int i=0;i<ii;i++ ){
		// Mirrored slices 0 to 3 are original frames 3 to 0, matching hero()'s reversed kick
		// order.
		mTex_HKickL[i] = addBitmap(Bitmap.createBitmap(Hkck, (Hkck.getWidth()*j) / mTex_HKickL.length, 0, (Hkck.getWidth())/ mTex_HKickL.length, Hkck.getHeight(),null,true));
		j++;
    	}
		j = 6;ii = 0;
		mTex_HJumpL = new SimplePlane[7];
		Bitmap HJup =  FlipHorizontal(LoadImgfromAsset("hjump.png"));
		for(int i=0;i<mTex_HJump.length;i++ ){
		// j runs 6 down to 0 over the mirrored strip, which gives original frames 0 to 6 in
		// hero()'s forward order.
		mTex_HJumpL[i] = addBitmap(Bitmap.createBitmap(HJup, (HJup.getWidth() * j) / mTex_HJumpL.length, 0, (HJup.getWidth()) / mTex_HJumpL.length, HJup.getHeight(),null,true));
    	j--;
		}
		j = 0;ii = 0;
		mTex_HWalkL = new SimplePlane[4];
		Bitmap HWlk =  FlipHorizontal(LoadImgfromAsset("hwalk.png"));
		for(int i=0;i<mTex_HWalk.length;i++ ){
		// Slice i of the mirrored walk strip is original frame 3-i, so this walk plays in the
		// reverse order of hero()'s.
		mTex_HWalkL[i] = addBitmap(Bitmap.createBitmap(HWlk, (HWlk.getWidth() * i) / mTex_HWalkL.length, 0, (HWlk.getWidth()) / mTex_HWalkL.length, HWlk.getHeight(),null,true));
    	j++;
		}
		mTex_HeroDeathL = new SimplePlane[4];
		Bitmap HD =  FlipHorizontal(LoadImgfromAsset("herodeath.png"));
		j = mTex_HeroDeathL.length-1;ii = 0;
		for(int i=0;i<mTex_HeroDeathL.length;i++ ){
		// Mirrored slice i is original frame 3-i, giving 3, 2, 1, 0, the same sequence hero()
		// builds with its descending j.
		mTex_HeroDeathL[i] = addBitmap(Bitmap.createBitmap(HD, (HD.getWidth() * i) / mTex_HeroDeathL.length, 0, (HD.getWidth()) / mTex_HeroDeathL.length, HD.getHeight(),null,true));
    	j--;
		}
	}
	/**
	 * Builds mirrored opponent frames. Apart from mTex_OJump, they go into the fields whose names
	 * end in L, and each loop reverses the frame order in the same way as HeroL.
	 */
	void Opp(){
		int j = 4, ii = 4;
		mTex_OppStillL = new SimplePlane[2];
		Bitmap OStill =  FlipHorizontal(LoadImgfromAsset("oppstand.png"));
		for(int i=0;i<mTex_OppStillL.length;i++ ){
		// Mirrored slices 0 and 1 are original stand frames 1 and 0.
		mTex_OppStillL[i] = addBitmap(Bitmap.createBitmap(OStill, (OStill.getWidth() * i) / mTex_OppStillL.length, 0, (OStill.getWidth()) / mTex_OppStillL.length, OStill.getHeight(),null,true));
    	}
		j = 0;ii = 2;
		mTex_OpunchL = new SimplePlane[2];
		Bitmap Opnh =  FlipHorizontal(LoadImgfromAsset("punch.png"));
		for(int i=0;i<ii;i++ ){
		// Mirrored slices 0 and 1 of three are original punch frames 2 and 1, the same frames OppL
		// takes unmirrored.
		mTex_OpunchL[i] = addBitmap(Bitmap.createBitmap(Opnh, (Opnh.getWidth()*j) /3, 0, (Opnh.getWidth())/3, Opnh.getHeight(),null,true));
		j++;
    	}
		j = 0;ii = 3;
		mTex_OKickL = new SimplePlane[3];
		j = mTex_OKickL.length-1;
		Bitmap Okck =  FlipHorizontal(LoadImgfromAsset("okick.png"));
		for(int i=0;i<mTex_OKickL.length;i++ ){
		// j descending from 2 over the mirrored strip yields original kick frames 0, 1, 2.
		mTex_OKickL[i] = addBitmap(Bitmap.createBitmap(Okck, (Okck.getWidth()*j) / mTex_OKickL.length, 0, (Okck.getWidth())/ mTex_OKickL.length, Okck.getHeight(),null,true));
		j--;
    	}
		j = 6;ii = 0;
		mTex_OJump = new SimplePlane[7];
		Bitmap HJup =  FlipHorizontal(LoadImgfromAsset("hjump.png"));
		for(int i=0;i<mTex_HJump.length;i++ ){
		// This uses the hero's jump strip, mirrored. Descending j gives original frames 0 to 6.
		mTex_OJump[i] = addBitmap(Bitmap.createBitmap(HJup, (HJup.getWidth() * j) / mTex_OJump.length, 0, (HJup.getWidth()) / mTex_OJump.length, HJup.getHeight(),null,true));
    	j--;
		}
		j = 0;ii = 0;
		mTex_OWalkL = new SimplePlane[6];
		Bitmap OWlk =  FlipHorizontal(LoadImgfromAsset("oppwalk.png"));
		for(int i=0;i<mTex_OWalkL.length;i++ ){
		// Mirrored walk slice i is original frame 5-i.
		mTex_OWalkL[i] = addBitmap(Bitmap.createBitmap(OWlk, (OWlk.getWidth() * i) / mTex_OWalkL.length, 0, (OWlk.getWidth()) / mTex_OWalkL.length, OWlk.getHeight(),null,true));
    	j++;
		}
		mTex_OppDeathL = new SimplePlane[3];
		Bitmap ODeath =  FlipHorizontal(LoadImgfromAsset("oppdeath.png"));
		j = mTex_OppDeathL.length-1;ii = 0;
		for(int i=0;i<mTex_OppDeathL.length;i++ ){
		// Descending j over the mirrored strip gives original death frames 0, 1, 2.
		mTex_OppDeathL[i] = addBitmap(Bitmap.createBitmap(ODeath, (ODeath.getWidth() * j) / mTex_OppDeathL.length, 0, (ODeath.getWidth()) / mTex_OppDeathL.length, ODeath.getHeight(),null,true));
		j--;
    	}
	}
	/**
	 * Builds unmirrored opponent frames into the fields without an L suffix, so each set here
	 * faces opposite to its counterpart from Opp().
	 */
	void OppL(){
		int j = 0, ii = 2;
		mTex_OppStill = new SimplePlane[2];
		Bitmap OStill =  LoadImgfromAsset("oppstand.png");
		for(int i=0;i<mTex_OppStill.length;i++ ){
		mTex_OppStill[i] = addBitmap(Bitmap.createBitmap(OStill, (OStill.getWidth() * i) / mTex_OppStill.length, 0, (OStill.getWidth()) / mTex_OppStill.length, OStill.getHeight(),null,true));
    	}
		j = 2;ii = 2;
		mTex_Opunch = new SimplePlane[2];
		Bitmap Opnh =  LoadImgfromAsset("punch.png");
		for(int i=0;i<ii;i++ ){
		// j goes 2 then 1, taking the last two of three punch frames in reverse, the same frames
		// as mTex_OpunchL.
		mTex_Opunch[i] = addBitmap(Bitmap.createBitmap(Opnh, (Opnh.getWidth()*j) / 3, 0, (Opnh.getWidth())/3, Opnh.getHeight(),null,true));
		j--;
    	}
		ii = 3;j = 0;
		mTex_OKick = new SimplePlane[3];
		Bitmap Okck =  LoadImgfromAsset("okick.png");
		for(int i=0;i<mTex_OKick.length;i++ ){
		mTex_OKick[i] = addBitmap(Bitmap.createBitmap(Okck, (Okck.getWidth()*j) / mTex_OKick.length, 0, (Okck.getWidth())/ mTex_OKick.length, Okck.getHeight(),null,true));
		j++;
    	}
		j = 0;ii = 0;
		mTex_OJumpL = new SimplePlane[7];
		Bitmap HJup =  LoadImgfromAsset("hjump.png");
		for(int i=0;i<mTex_OJumpL.length;i++ ){
		// mTex_OJumpL holds the hero jump strip unmirrored, frames 0 to 6 in order.
		mTex_OJumpL[i] = addBitmap(Bitmap.createBitmap(HJup, (HJup.getWidth() * i) / mTex_OJumpL.length, 0, (HJup.getWidth()) / mTex_OJumpL.length, HJup.getHeight(),null,true));
    	j++;
		}
		j = 0;ii = 0;
		mTex_OWalk = new SimplePlane[6];
		Bitmap OWlk =  LoadImgfromAsset("oppwalk.png");
		for(int i=0;i<mTex_OWalk.length;i++ ){
		mTex_OWalk[i] = addBitmap(Bitmap.createBitmap(OWlk, (OWlk.getWidth() * i) / mTex_OWalk.length, 0, (OWlk.getWidth()) / mTex_OWalk.length, OWlk.getHeight(),null,true));
    	j++;
		}
		mTex_OppDeath = new SimplePlane[3];
		Bitmap ODeath =  LoadImgfromAsset("oppdeath.png");
		j = 0;ii = 0;
		for(int i=0;i<mTex_OppDeath.length;i++ ){
		// Death frames go in strip order 0, 1, 2 because j rises with i.
		mTex_OppDeath[i] = addBitmap(Bitmap.createBitmap(ODeath, (ODeath.getWidth() * j) / mTex_OppDeath.length, 0, (ODeath.getWidth()) / mTex_OppDeath.length, ODeath.getHeight(),null,true));
    	j++;
		}
	}
	/**
	 * Builds the hero's frames from unmirrored strips. Punch, kick and death are taken in
	 * descending slice order, while still, jump and walk run forward.
	 */
	void hero(){
		int j = 0, ii = 0;
		mTex_HeroStill = new SimplePlane[2];
		Bitmap HStill =  LoadImgfromAsset("hstill.png");
		for(int i=0;i<mTex_HeroStill.length;i++ ){
		mTex_HeroStill[i] = addBitmap(Bitmap.createBitmap(HStill, (HStill.getWidth() * i) / mTex_HeroStill.length, 0, (HStill.getWidth()) / mTex_HeroStill.length, HStill.getHeight(),null,true));
    	}
		j = 4;ii = 2;
		mTex_Hpunch = new SimplePlane[2];
		Bitmap Hpnh =  LoadImgfromAsset("hpunch.png");
		for(int i=0;i<ii;i++ ){
		// The punch strip is read as five slices, but only slices 4 and then 3 are kept.
		mTex_Hpunch[i] = addBitmap(Bitmap.createBitmap(Hpnh, (Hpnh.getWidth()*j) / 5, 0, (Hpnh.getWidth())/5, Hpnh.getHeight(),null,true));
		j--;
    	}
		j = 3;ii = 4;
		mTex_HKick = new SimplePlane[4];
		Bitmap Hkck =  LoadImgfromAsset("kick.png");
		for(int i=0;i<ii;i++ ){
		// Kick frames are stored from the last slice to the first: 3, 2, 1, 0.
		mTex_HKick[i] = addBitmap(Bitmap.createBitmap(Hkck, (Hkck.getWidth()*j) / 4, 0, (Hkck.getWidth())/ 4, Hkck.getHeight(),null,true));
		j--;
    	}
		j = 0;ii = 0;
		mTex_HJump = new SimplePlane[7];
		Bitmap HJup =  LoadImgfromAsset("hjump.png");
		for(int i=0;i<mTex_HJump.length;i++ ){
		mTex_HJump[i] = addBitmap(Bitmap.createBitmap(HJup, (HJup.getWidth() * i) / mTex_HJump.length, 0, (HJup.getWidth()) / mTex_HJump.length, HJup.getHeight(),null,true));
    	j++;
		}
		j = 0;ii = 0;
		mTex_HWalk = new SimplePlane[4];
		Bitmap HWlk =  LoadImgfromAsset("hwalk.png");
		for(int i=0;i<mTex_HWalk.length;i++ ){
		mTex_HWalk[i] = addBitmap(Bitmap.createBitmap(HWlk, (HWlk.getWidth() * i) / mTex_HWalk.length, 0, (HWlk.getWidth()) / mTex_HWalk.length, HWlk.getHeight(),null,true));
    	j++;
		}
		mTex_HeroDeath = new SimplePlane[4];
		Bitmap HD =  LoadImgfromAsset("herodeath.png");
		j = mTex_HeroDeath.length-1;ii = 0;
		for(int i=0;i<mTex_HeroDeath.length;i++ ){
		// j starts at 3 and counts down, so index 0 holds the strip's last death frame.
		mTex_HeroDeath[i] = addBitmap(Bitmap.createBitmap(HD, (HD.getWidth() * j) / mTex_HeroDeath.length, 0, (HD.getWidth()) / mTex_HeroDeath.length, HD.getHeight(),null,true));
    	j--;
		}
	}
}
