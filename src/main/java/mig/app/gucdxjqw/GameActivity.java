/*
 * Runs one round of a vertical scroller built on AndEngine, in which a frog hangs from up to four
 * balloons while the world scrolls down past it. The engine calls onLoadEngine, onLoadResources
 * and onLoadScene in turn. onLoadScene registers a per-frame handler that waits for the loading
 * counter to reach zero, steps the countdown, scrolls pillars, clouds, rods and pickups at the
 * shared Utility.speed, and runs checkCollision and checkMeterForFastestSpeed. Tilting the device
 * drives onSensorChanged and updateSpritesPosition, which move the frog and balloons sideways, and
 * taps on a hidden rectangle burst balloons. View changes go through uiHandler, and the lifecycle
 * callbacks share the isCliked flag so a screen already opened by one path is not opened again by
 * onPause or a focus loss.
 */
package mig.app.gucdxjqw;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.engine.AddManager;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.Timer;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Extends the engine's BaseGameActivity for the load cycle and listens to the accelerometer
 * itself; the listener is registered from the update handler and removed on collisions, pause and
 * back.
 */
public class GameActivity extends BaseGameActivity implements SensorEventListener {

	/**
	 * Public static flag read by the update handler: when it is set while IsHandlerCalled is
	 * false, the engine is stopped. onResume clears it.
	 */
	public static boolean ClickOccured;
	/**
	 * Created in onCreate from the rocket-frog raw resource; checkMeterForFastestSpeed starts it
	 * while powered and pauses it when power ends, and onPause and the back key also pause it.
	 */
	public static MediaPlayer power_sound2;
	/**
	 * Static score, reset to zero in onCreate, raised by one every incrementonPower frames and by
	 * 2000 when a power run ends; uiHandler case 1 shows it.
	 */
	public static int userScore;
	/**
	 * Set once a screen change is under way (pause button, back, game over) so onPause and
	 * onWindowFocusChanged do not open ResumeGameActivity again; the quit dialog's no button
	 * clears it.
	 */
	public static boolean isCliked = false;

	/**
	 * 1 when Build.DEVICE contains either of the two strings checked in onCreate;
	 * updateSpritesPosition then uses its own step size.
	 */
	int DeviceIsLg;
	String Direction;
	/**
	 * Private and only ever set to false in this class, so the engine-stop check in the update
	 * handler depends on ClickOccured alone.
	 */
	private boolean IsHandlerCalled;

	/**
	 * Engine sound loaded from sfx/ in onLoadResources and set to loop.
	 */
	Sound fallingSound;
	/**
	 * Engine sound that playWinFunction plays for the balloon_burst command; unlike the clip
	 * player it is not released between plays.
	 */
	Sound burst_Sound;
	AddManager addManager;

	AbsoluteLayout absoluteLayout;
	AlertDialog alertDialog;
	AbsoluteLayout.LayoutParams hangingFrogLayoutParams;

	Camera mCamera;
	Scene scene;

	Texture mainback_texture;
	TextureRegion mainback_textureregion;
	Sprite background_sprite;

	/**
	 * Two copies of each pillar, one screen apart, leapfrog upward in the update handler so the
	 * walls look endless.
	 */
	Sprite left_piller_sprite1, left_piller_sprite2, right_piller_sprite1, right_piller_sprite2;
	/**
	 * These two sprites are never given a velocity, so they stay fixed behind the moving copies.
	 */
	Sprite left_piller_spriteinital, right_piller_spriteinital;
	Texture piler_texture_left;
	Texture piler_texture_right;
	TextureRegion piler_left_textureregion;
	TextureRegion piler_right_textureregion;

	Texture redbaloonTexture;
	TextureRegion redbaloonTextureRegion;
	Sprite redBallon;

	Sprite yellowBallon;
	Texture yelowbalontexture;
	TextureRegion yelowbalontextureregion;

	Sprite blueBallon;
	Texture skybluebalontexture;
	TextureRegion skybluebalontextureregion;

	Texture magentabalontexture;
	TextureRegion magentabalontextureregion;
	Sprite magentaBallon;

	Texture powerBalloonTexture;
	TextureRegion powerBalloonTextureRegion;
	Sprite powerBalloonSprite;

	Texture rod_hurdleTexture;
	TextureRegion rod_hurdleTextureRegion;
	/**
	 * Eight rods, four per side; generateRandomRod stacks them upward in alternating order, and
	 * right3 is the highest, so its passing below the screen triggers the next layout.
	 */
	Sprite rod_hurdleSprite_left;
	Sprite rod_hurdleSprite_left1;
	Sprite rod_hurdleSprite_left2;
	Sprite rod_hurdleSprite_left3;
	Sprite rod_hurdleSprite_right;
	Sprite rod_hurdleSprite_right1;
	Sprite rod_hurdleSprite_right2;
	Sprite rod_hurdleSprite_right3;
	Random random;

	AnimatedSprite redBaloonAnimatedSprite;

	Texture frogTexture;
	TiledTextureRegion frogTextureRegion;
	AnimatedSprite frogSprite;

	Texture rocketFrogTexture;
	TiledTextureRegion rocketFrogTextureRegion;
	AnimatedSprite rocketFrogSprite;

	Sprite sp;
	Texture ballonTexture, ballon_Burst_TextTure;
	TiledTextureRegion ballonTiledTextureRegion;
	TextureRegion ballonBurstTextTureRegion;

	AnimatedSprite magentaballonSprite, yellowballonSprite, redballonSprite, skyblueballonSprite;
	/**
	 * balloonBurstSprite marks where the last balloon burst and is parked at -500 by delayGame;
	 * the New sprites are pickups that scroll with the world and restore a missing balloon when
	 * the frog touches them.
	 */
	Sprite balloonBurstSprite, blueBallonNew, magentaBallonNew, yellowBallonNew, redBallonNew;

	Texture cloud1_Texture, cloud2_Texture;
	TextureRegion cloud1TextureRegion, cloud2TextureRegion;
	Sprite cloud1Sprite, cloud2Sprite;

	Texture bird_left_texture;
	TiledTextureRegion bird_left_textureregion;
	AnimatedSprite left_bird_sprite;

	Texture bird_right_texture;
	TiledTextureRegion bird_right_textureregion;
	AnimatedSprite right_bird_sprite;

	/**
	 * Target x positions computed by updateSpritesPosition, reset by collisions, and written to
	 * the sprites only while isGo is set.
	 */
	float frogSpritePostion, redballonSpritePostion, yellowballonSpritePostion, blueballonSpritePostion, magentaballonSpritePostion;
	float rectanglePosition, balloonSprite_initial_X, balloonSprite_initial_Y, random_x, random_y;

	int xmax;
	int direction;
	/**
	 * tapCounter cycles 0 to 4 through tapCounter(); randomBallon picks the side for the next
	 * pickup; randomCloud picks one of three cloud layouts.
	 */
	int randomCloud, randomBallon, randomCaseRod, tapCounter, initialRandomRod, firstRandomRod;

	/**
	 * distanceCounter grows by 5 per powered frame; randomBalloonColourVisible is the colour code
	 * of the one balloon shown at the start.
	 */
	int scoreCount, c, distanceCounter, mcl, randomBalloonColourVisible;

	/**
	 * delayCounter and fallingSoundDelay are per-frame counters used by delayGame and
	 * playFallingSoundAfterDelay.
	 */
	int delayCounter, fallingSoundDelay, delayCounter2, rightBirdPosition, leftBirdPosition;
	/**
	 * isGo is true from the end of the countdown until game over or back; isBlast marks a fresh
	 * burst; fallingSoundDue asks for the falling sound; isCollisionWithBird latches after the
	 * bird bursts a balloon until it touches the frog.
	 */
	boolean isCall, isBlast, fallingSoundDue, isBlast2, isCollision, isGo, isGameOver, isCollsion, trueNext, isCollisionWithBird;

	Display display, display1;
	Handler handler;

	Rectangle rectangle;

	/**
	 * World size in pixels; RatioResolutionPolicy scales this 480 by 800 view to the screen, so
	 * every position in this class is in these units.
	 */
	int CAMERA_WIDTH = 480;
	int CAMERA_HEIGHT = 800;
	/**
	 * Last accelerometer X reading truncated to an int, e.g. 2.7 becomes 2 and -1.3 becomes -1.
	 */
	int changeInX = 0;
	/**
	 * Frames played since isGo became true; also the stage number passed to findObjectsForScreen.
	 */
	int frameCount = 0;

	public SensorManager sensorManager;

	Timer countDowntimer;

	int frogLifeCounter = 0;

	int boostFrogLifeBy = 30;
	/**
	 * The score rises by one on frames where frameCount is a multiple of this value: 3 normally, 1
	 * while powered.
	 */
	int incrementonPower = 3;

	// number of engine updates before the loading page is hidden
	int loadCounter = 3;

	String vib_status;
	String sound_status;

	Animation downAnimation;
	long starttime, finaltime;
	LinearLayout lifeLinearLayout;
	LinearLayout loadingPageLinearLayout;
	/**
	 * True while the rocket frog is active: collisions are skipped, speed is held at 2000 and the
	 * frog is held between the pillars instead of ending the run on them.
	 */
	boolean isPowerGained = false;
	/**
	 * Set when power ends; the next findObjectsForScreen parks every rod off screen and clears it.
	 */
	boolean isDontGenerateRod = false;
	boolean isGameResumed = false;

	MyMediaPlayer myPlayer;

	ImageView hangingFrogImageView;
	Typeface typeface;
	TextView scoreTextView;
	TextView scoreLabelTextView;
	ImageView countDownImageView;
	Button pauseButton;
	ImageView froglifePowerImageView;
	/**
	 * first_on and sec_on alternate so each pillar copy is moved up only once per cycle, not on
	 * every frame it sits at or below the top.
	 */
	boolean first_on;
	boolean sec_on;

	/**
	 * countDownImages holds the four countdown drawables in the order three, two, one, go;
	 * powerImages holds four power-level drawables.
	 */
	int[] countDownImages;
	int[] powerImages;

	String balloon_grab_sound, balloon_burst_sound, falling_sound;

	/**
	 * Built as a field while the activity is created, so it handles messages on the main thread;
	 * the update handler and sensor code send it numbered messages because Android views may only
	 * be changed from that thread.
	 */
	Handler uiHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Hides the loading page once loadCounter has reached zero.
			case 0:
				loadingPageLinearLayout.setVisibility(View.GONE);
				break;
			// Sent on every playing frame from the update handler.
			case 1:

				scoreTextView.setText(Integer.toString(userScore));
				break;
			// Advances the power image; past the last image the counter wraps to 0 without
			// changing the image, e.g. from 3 one boost gives 4, which resets to 0.
			case 2:
				frogLifeCounter++;
				if (frogLifeCounter < powerImages.length) {
					froglifePowerImageView.setBackgroundResource(powerImages[frogLifeCounter]);
				} else {
					frogLifeCounter = 0; // this is same as reset
				}

				break;
			case 3:

				// Steps the power image back; index 0 is never drawn here, and a step below 0 sets
				// the counter to powerImages.length, which is 4.
				frogLifeCounter--;
				if (frogLifeCounter > 0) {
					froglifePowerImageView.setBackgroundResource(powerImages[frogLifeCounter]);
				}
				if (frogLifeCounter < 0) {
					frogLifeCounter = powerImages.length;
				}

				break;

			// Countdown step, sent about once a second by startCountDown. Messages with countDownStep = 0..3
			// show the four images in turn. The fifth message shows nothing, pushes countDownStep to 5 and
			// starts play, so the game begins roughly five seconds after the countdown starts.
			case 4:
				if (countDownStep < countDownImages.length) {
					countDownImageView.setBackgroundResource(countDownImages[countDownStep]);
				}

				countDownStep++;
				if (countDownStep > countDownImages.length) {
					countDownStep = 0;
					stopcont = true;
					isGo = true;
					isGameResumed = true;
					countDownImageView.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
		}
	};

	int counter = 0;

	/**
	 * is_stop is set by onStop and onResume and makes each update decrement loadCounter; justOnce
	 * limits the rod-hit burst sound to the first time a rod touches the frog.
	 */
	boolean is_stop = false, isFirstTime = true, isRemoveTouch = false, isSecond = true,
			isThird = true, isFourth = true, noColide = false, justOnce = true;

	/**
	 * Any message it receives runs playWinFunction with rocketfrog_sound on the main thread.
	 */
	Handler handler2 = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			playWinFunction("rocketfrog_sound");
		}
	};

	int poweredFrameCount = 0;
	/**
	 * Horizontal step applied to the frog, balloons and rectangle for one sensor reading; zero
	 * means stay in place.
	 */
	float change = 0.0F;
	/**
	 * Limits the wall-hit vibration and burst sound to the first frame the frog touches a pillar.
	 */
	boolean firstWallHit = true;
	boolean col12 = false;
	boolean isFrogColidedWithwall = false; //use for to check frog colided with wall
	boolean playSoundJustOnce = false;
	boolean isWallCollision = false;
	boolean isRodCollision = false;
	int methodDelay = 0;
	int rodDelayCount = 0;
	/**
	 * Index of the next countdown image, advanced by uiHandler case 4.
	 */
	int countDownStep = 0;
	/**
	 * Set when the countdown completes and never cleared in this class, so the countdown runs once
	 * per activity.
	 */
	boolean stopcont = false;

	Handler handler3 = new Handler() {

		@Override
		public void handleMessage(Message msg) {
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isCliked = false;
		// Reference time for startCountDown's one-second steps; if loading takes longer than a
		// second, the first step is sent on the first frame after loading.
		starttime = System.currentTimeMillis();
		handler = new Handler();
		// Found after super.onCreate, which has already built the content view through
		// onSetContentView.
		loadingPageLinearLayout = (LinearLayout) findViewById(R.id.loadingPagelinearLayout);
		loadWinMedia();
		
		DeviceIsLg = 0;
		String device = Build.DEVICE;
		
		if(device.contains("lg") || device.contains("LG"))
		{
				DeviceIsLg = 1;
		}
		userScore = 0;
		power_sound2 = MediaPlayer.create(GameActivity.this,R.raw.rocketfrog_sound);
		myPlayer = new MyMediaPlayer(this);
		addManager = new AddManager(this);
	}

	@Override
	public void onLoadComplete() {
		// Counts loadCounter down while is_stop is set and, on reaching zero, posts message 0 and
		// removes itself; the engine-level handler in onLoadScene decrements the same counter.
		scene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

					if (is_stop) {
						loadCounter--;
					}
				
				// loadCounter is shared with the engine handler, so this check can also fire from
				// that handler's decrement.
				if (loadCounter == 0) {
					loadCounter = 0;
					uiHandler.sendEmptyMessage(0);
					scene.unregisterUpdateHandler(this);
				}

			}

		});

	}

	@Override
	public Engine onLoadEngine() {

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		random = new Random();
		// Starting scroll speed; Utility.speed is a shared static, so each new game sets it again
		// here.
		Utility.speed = 300;
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Fixed 480 by 800 portrait camera; RatioResolutionPolicy keeps that aspect ratio on any
		// screen, and sound support is switched on for the SoundFactory loads below.
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsSound(true);
		// Touch events run on the update thread, so the rectangle's onAreaTouched sees sprite
		// state in step with onUpdate.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {
		// Each texture is a power-of-two atlas at least as large as its image; the region is read
		// at 0,0 and the texture is uploaded right after.
		mainback_texture = new Texture(512, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mainback_textureregion = TextureRegionFactory.createFromAsset(mainback_texture, this, "gfx/game_bg.png", 0, 0);
		mEngine.getTextureManager().loadTexture(mainback_texture);

		// ********************** For pillar Images
		// ********************************************************

		piler_texture_left = new Texture(128, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		piler_texture_right = new Texture(128, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		piler_left_textureregion = TextureRegionFactory.createFromAsset(piler_texture_left, this, "gfx/pillerleft.png", 0, 0);
		mEngine.getTextureManager().loadTexture(piler_texture_left);
		piler_right_textureregion = TextureRegionFactory.createFromAsset(piler_texture_right, this, "gfx/pilerright.png", 0, 0);
		mEngine.getTextureManager().loadTexture(piler_texture_right);

		// SoundFactory asset paths below are relative to sfx/.
		SoundFactory.setAssetBasePath("sfx/");
		// Any failure while loading these two sounds is caught and ignored, so loading continues
		// with the textures.
		try {
			burst_Sound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "balloon_burst.mp3");
			fallingSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "falling.wav");
			fallingSound.setLooping(true);
		} catch (Exception e) {

		}
		cloud1_Texture = new Texture(256, 128);
		cloud1TextureRegion = TextureRegionFactory.createFromAsset(cloud1_Texture, this, "gfx/cloud1.png", 0, 0);
		mEngine.getTextureManager().loadTexture(cloud1_Texture);

		cloud2_Texture = new Texture(128, 128);
		cloud2TextureRegion = TextureRegionFactory.createFromAsset(cloud2_Texture, this, "gfx/cloud2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(cloud2_Texture);
		// ********************** For HurdleRod Images
		// ********************************************************

		rod_hurdleTexture = new Texture(512, 8, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		rod_hurdleTextureRegion = TextureRegionFactory.createFromAsset(rod_hurdleTexture, this, "gfx/rod_hurdle.png", 0, 0);
		mEngine.getTextureManager().loadTexture(rod_hurdleTexture);

		// ********************** For ballon Images
		// ********************************************************

		redbaloonTexture = new Texture(32, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		redbaloonTextureRegion = TextureRegionFactory.createFromAsset(redbaloonTexture, this, "gfx/redballon__1_front.png", 0, 0);
		mEngine.getTextureManager().loadTexture(redbaloonTexture);

		magentabalontexture = new Texture(32, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		magentabalontextureregion = TextureRegionFactory.createFromAsset(magentabalontexture, this, "gfx/magentaballon_3.png", 0, 0);
		mEngine.getTextureManager().loadTexture(magentabalontexture);

		yelowbalontexture = new Texture(32, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		yelowbalontextureregion = TextureRegionFactory.createFromAsset(yelowbalontexture, this, "gfx/yellowballon_4.png", 0, 0);
		mEngine.getTextureManager().loadTexture(yelowbalontexture);

		skybluebalontexture = new Texture(32, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		skybluebalontextureregion = TextureRegionFactory.createFromAsset(skybluebalontexture, this,
				"gfx/blueballon_2_front.png", 0, 0);
		mEngine.getTextureManager().loadTexture(skybluebalontexture);
		
		powerBalloonTexture = new Texture(32, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		powerBalloonTextureRegion = TextureRegionFactory.createFromAsset(powerBalloonTexture, this, "gfx/power_balloon.png", 0, 0);
		mEngine.getTextureManager().loadTexture(powerBalloonTexture);

		// ********************** For bird Images
		// ********************************************************

		bird_left_texture = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A tiled region splits the image into columns by rows; here two frames in one row feed
		// the bird's flapping animation.
		bird_left_textureregion = TextureRegionFactory.createTiledFromAsset(bird_left_texture, this,
				"gfx/bird_from_left.png", 0, 0, 2, 1);
		mEngine.getTextureManager().loadTexture(bird_left_texture);

		bird_right_texture = new Texture(2048, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bird_right_textureregion = TextureRegionFactory.createTiledFromAsset(bird_right_texture, this,
				"gfx/redballonsprite.png", 0, 0, 15, 1);
		mEngine.getTextureManager().loadTexture(bird_right_texture);

		// ********************** For frog Images
		// ********************************************************

		frogTexture = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Five frog frames; onLoadScene animates frames 0 and 1, and updateSpritesPosition
		// switches to tiles 0, 2 and 3 for tilt.
		frogTextureRegion = TextureRegionFactory.createTiledFromAsset(frogTexture, this, "gfx/frog.png", 0, 0, 5, 1);
		mEngine.getTextureManager().loadTexture(frogTexture);

		// ********************** For rocket frog
		// ************************************************

		rocketFrogTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		rocketFrogTextureRegion = TextureRegionFactory.createTiledFromAsset(rocketFrogTexture, this, "gfx/rocket_frog.png", 0, 0, 2, 1);
		mEngine.getTextureManager().loadTexture(rocketFrogTexture);
		// ********************** For balloon burst
		// ********************************************************

		ballon_Burst_TextTure = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ballonBurstTextTureRegion = TextureRegionFactory.createFromAsset(ballon_Burst_TextTure, this, "gfx/burst.png", 0, 0);
		mEngine.getTextureManager().loadTexture(ballon_Burst_TextTure);

	}

	@Override
	public Scene onLoadScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		// Two layers: layer 0 holds background, clouds, frogs, rods, burst sprite and pillars,
		// while the top layer holds balloons, pickups, the touch rectangle and the bird, so those
		// draw over the world.
		scene = new Scene(2);
		// The background's bottom edge starts on the screen bottom; it then scrolls down until its
		// top is within 100 pixels of the screen top.
		background_sprite = new Sprite(0, CAMERA_HEIGHT - mainback_textureregion.getHeight(), mainback_textureregion);
		left_piller_sprite1 = new Sprite(0, 0, piler_left_textureregion);
		// The second copy of each pillar starts 800 pixels higher, one full screen above the
		// first, so the walls show no gap before the leapfrog takes over.
		left_piller_sprite2 = new Sprite(0, -800, piler_left_textureregion);
		left_piller_spriteinital = new Sprite(-5, 0, piler_left_textureregion);
		right_piller_sprite1 = new Sprite(CAMERA_WIDTH - piler_right_textureregion.getWidth(), 0, piler_right_textureregion);
		right_piller_sprite2 = new Sprite(CAMERA_WIDTH - piler_right_textureregion.getWidth(), -800,
				piler_right_textureregion);
		right_piller_spriteinital = new Sprite(CAMERA_WIDTH + 5 - piler_right_textureregion.getWidth(), 0,
				piler_right_textureregion);

		// cloud1 starts one screen above the view and cloud2 two screens above, both centred.
		cloud1Sprite = new Sprite(CAMERA_WIDTH / 2 - cloud1TextureRegion.getWidth() / 2, -CAMERA_HEIGHT,
				cloud1TextureRegion);
		cloud2Sprite = new Sprite(CAMERA_WIDTH / 2 - cloud2TextureRegion.getWidth() / 2, (CAMERA_HEIGHT * -2),
				cloud2TextureRegion);

		// ***************************************** Frog sprite
		// *********************************
		frogSprite = new AnimatedSprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, frogTextureRegion);

		// this long [] refer wait for the animation time per image
		long frameDurations[] = new long[] { 5000, 100 };
		// Frame 0 lasts 5000 ms and frame 1 100 ms, looping, so the frog shows frame 1 briefly
		// once every 5.1 seconds.
		frogSprite.animate(frameDurations, 0, 1, true);
		
		//  Rocket frog Sprite *********************************
		
		rocketFrogSprite = new AnimatedSprite(CAMERA_WIDTH / 2, CAMERA_HEIGHT / 2, rocketFrogTextureRegion);
		rocketFrogSprite.animate(100);
		

		// ***************************************** Group of ballon
		// *********************************

		balloonSprite_initial_X = CAMERA_WIDTH / 2;
		
		// Each balloon's bottom sits 10 pixels below the screen middle; red and magenta start at
		// the centre line, yellow and blue half a frog width to the right.
		balloonSprite_initial_Y = CAMERA_HEIGHT / 2 + 10;

		redBallon = new Sprite(balloonSprite_initial_X, balloonSprite_initial_Y
				- redbaloonTextureRegion.getHeight(), redbaloonTextureRegion);

		magentaBallon = new Sprite(balloonSprite_initial_X, balloonSprite_initial_Y
				- magentabalontextureregion.getHeight(), magentabalontextureregion);

		yellowBallon = new Sprite(balloonSprite_initial_X + (frogSprite.getWidth() / 2), balloonSprite_initial_Y
				- yelowbalontextureregion.getHeight(), yelowbalontextureregion);

		blueBallon = new Sprite(balloonSprite_initial_X + (frogSprite.getWidth() / 2), balloonSprite_initial_Y
				- skybluebalontextureregion.getHeight(), skybluebalontextureregion);

		// Invisible touch target over the balloon stack, 100 pixels wide, from the magenta
		// balloon's height above the screen middle down to 20 pixels below it;
		// updateSpritesPosition moves it sideways with the balloons.
		rectangle = new Rectangle(redBallon.getX(), CAMERA_HEIGHT / 2 - magentaBallon.getHeight(), 100,
				20 + magentaBallon.getHeight()) {
			@Override
			public boolean onAreaTouched(TouchEvent sceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				
				// Only the press is handled; returning true for every action keeps the event in
				// this area.
				if (sceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					// Taps do nothing during the countdown or while powered.
					if (isGo && !isPowerGained) {
					

						// Bursts one balloon per tap in the order red, blue, yellow, magenta,
						// chosen by which ones are already hidden; the burst sprite is moved onto
						// the balloon just lost.
						if (!redBallon.isVisible() && !blueBallon.isVisible() && !yellowBallon.isVisible()) {


							// Only this branch also calls tapCounter, whose burstBallon call hides
							// the balloon whose colour code equals the current tap count, if that
							// balloon is held.
							tapCounter();
							
							if (vib_status.equals("ON"))
							{
								vibratePhone();
							}
							if (sound_status.equals("ON")) {
							
								playWinFunction("balloon_burst");
							}

							magentaBallon.setVisible(false);
							reduceSpeed();
							balloonBurstSprite.setPosition(magentaBallon.getX(), magentaBallon.getY());

						}

						else if (!redBallon.isVisible() && !blueBallon.isVisible()) {
						
							
							if (vib_status.equals("ON"))
							{
								vibratePhone();
							}
							if (sound_status.equals("ON")) {
							
								playWinFunction("balloon_burst");
							}
							
							yellowBallon.setVisible(false);
							reduceSpeed();
							balloonBurstSprite.setPosition(yellowBallon.getX(), yellowBallon.getY());
							

						}

						else if (!redBallon.isVisible()) {

							
							if (vib_status.equals("ON")) {
								vibratePhone();
							}
							if (sound_status.equals("ON")) {
							
								playWinFunction("balloon_burst");
							}
							reduceSpeed();
							blueBallon.setVisible(false);
							balloonBurstSprite.setPosition(blueBallon.getX(), blueBallon.getY());
							

						}

						else if (redBallon.isVisible()) {

							if (vib_status.equals("ON")) {
								vibratePhone();
							}
							if (sound_status.equals("ON")) {
								
								playWinFunction("balloon_burst");
							}
							redBallon.setVisible(false);
							reduceSpeed();
							balloonBurstSprite.setPosition(redBallon.getX(), redBallon.getY());

						}

						

						isBlast = true;

						
					}
				}
				return true;

			}
		};
		// Touch-area binding keeps a touch that started on the rectangle delivered to it while the
		// finger moves.
		scene.setTouchAreaBindingEnabled(true);
		scene.registerTouchArea(rectangle);
		scene.registerTouchArea(redBallon);
		scene.registerTouchArea(yellowBallon);
		scene.registerTouchArea(magentaBallon);
		scene.registerTouchArea(blueBallon);

		scene.getTopLayer().addEntity(yellowBallon);
		scene.getTopLayer().addEntity(magentaBallon);
		scene.getTopLayer().addEntity(redBallon);
		scene.getTopLayer().addEntity(blueBallon);
		scene.getTopLayer().addEntity(rectangle);
		// Kept invisible; it serves only as a touch target.
		rectangle.setVisible(false);

		// The game starts with one random balloon out of four, picked by its colour code.
		randomBalloonColourVisible = random.nextInt(4) + 1;

		
		 // this is for initial,there is no need check whether three balloon is generated or not, it is assumed tobe generated.. 
		
		
		firstRandomRod = random.nextInt(2) + 1; // this is for initial
		
		// Each check hides the other three balloons when the drawn code matches that colour's
		// constant in Utility.
		if (randomBalloonColourVisible == Utility.redBallon) {
			
			yellowBallon.setVisible(false);
			magentaBallon.setVisible(false);
			blueBallon.setVisible(false);

		}
		if (randomBalloonColourVisible == Utility.blueBallon) {

			yellowBallon.setVisible(false);
			magentaBallon.setVisible(false);
			redBallon.setVisible(false);

		}
		if (randomBalloonColourVisible == Utility.YellowBallon) {
			magentaBallon.setVisible(false);
			redBallon.setVisible(false);
			blueBallon.setVisible(false);
		}

		if (randomBalloonColourVisible == Utility.magentaBallon) {
			yellowBallon.setVisible(false);
			redBallon.setVisible(false);
			blueBallon.setVisible(false);
		}

		// Pickups start at -50,-50 outside the view and are only placed by generateLeftBalon or
		// generateRightBalon.
		redBallonNew = new Sprite(-50, -50, redbaloonTextureRegion);
		blueBallonNew = new Sprite(-50, -50, skybluebalontextureregion);
		yellowBallonNew = new Sprite(-50, -50, yelowbalontextureregion);
		magentaBallonNew = new Sprite(-50, -50, magentabalontextureregion);
		powerBalloonSprite = new Sprite(-50, -50, powerBalloonTextureRegion);

		scene.getTopLayer().addEntity(yellowBallonNew);
		scene.getTopLayer().addEntity(magentaBallonNew);
		scene.getTopLayer().addEntity(redBallonNew);
		scene.getTopLayer().addEntity(blueBallonNew);
		scene.getTopLayer().addEntity(powerBalloonSprite);
		
		powerBalloonSprite.setVisible(false); // let  first make it invisible
		
		

		// ***************************************** Hurdle Sprite
		// *********************************

		// this is getting the starting position for left and right balloon
		// generation
		Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
		Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

		// This is for next rod generation
		Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
		Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

		// Each start x is an entry of Utility's left or right range table at an index from
		// RandomNumberGenerator.genarateRandomNumber(16); findObjectsForScreen uses the same
		// pattern.
		Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
		Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

		// Only the first pair starts on screen near the top; the other six wait at x -500 until
		// generateRandomRod lays them out.
		rod_hurdleSprite_left = new Sprite(-130, -5, rod_hurdleTextureRegion);
		rod_hurdleSprite_left1 = new Sprite(-500, 0, rod_hurdleTextureRegion);
		rod_hurdleSprite_left2 = new Sprite(-500, 0, rod_hurdleTextureRegion);
		rod_hurdleSprite_left3 = new Sprite(-500, 0, rod_hurdleTextureRegion);

		rod_hurdleSprite_right = new Sprite(310, -10, rod_hurdleTextureRegion);
		rod_hurdleSprite_right1 = new Sprite(-500, 0, rod_hurdleTextureRegion);
		rod_hurdleSprite_right2 = new Sprite(-500, 0, rod_hurdleTextureRegion);
		rod_hurdleSprite_right3 = new Sprite(-500, 0, rod_hurdleTextureRegion);

		balloonBurstSprite = new Sprite(-50, -50, ballonBurstTextTureRegion);

		// The single bird waits at -100,-100 off screen until showLeftBird gives it a velocity.
		left_bird_sprite = new AnimatedSprite(-100, -100, bird_left_textureregion);
		scene.getTopLayer().addEntity(left_bird_sprite);
		left_bird_sprite.animate(50);

		scene.getLayer(0).addEntity(background_sprite);
		scene.getLayer(0).addEntity(cloud1Sprite);
		scene.getLayer(0).addEntity(cloud2Sprite);
		scene.getLayer(0).addEntity(rocketFrogSprite);
		scene.getLayer(0).addEntity(frogSprite);

		rocketFrogSprite.setVisible(false);
		scene.getLayer(0).addEntity(rod_hurdleSprite_left);
		scene.getLayer(0).addEntity(rod_hurdleSprite_right);
		scene.getLayer(0).addEntity(rod_hurdleSprite_left1);
		scene.getLayer(0).addEntity(rod_hurdleSprite_right1);
		scene.getLayer(0).addEntity(rod_hurdleSprite_left2);
		scene.getLayer(0).addEntity(rod_hurdleSprite_right2);
		scene.getLayer(0).addEntity(rod_hurdleSprite_left3);
		scene.getLayer(0).addEntity(rod_hurdleSprite_right3);

		scene.getLayer(0).addEntity(balloonBurstSprite);
		scene.getLayer(0).addEntity(left_piller_spriteinital);
		scene.getLayer(0).addEntity(right_piller_spriteinital);

		scene.getLayer(0).addEntity(left_piller_sprite1);
		scene.getLayer(0).addEntity(left_piller_sprite2);
		scene.getLayer(0).addEntity(right_piller_sprite1);
		scene.getLayer(0).addEntity(right_piller_sprite2);

		// Main game loop, run by the engine on every update; the elapsed time is not used, so all
		// timing here counts frames.
		mEngine.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondElapsed) {
				
				// Stops the engine on the next update after ClickOccured is set.
				if(ClickOccured && !IsHandlerCalled)
				{
					mEngine.stop();
				}
				
				//*******logic for loading page*********
				
					if (is_stop) {
						loadCounter--;

						if (loadCounter == 0) {
							is_stop = false;
							loadCounter = 0;
							uiHandler.sendEmptyMessage(0);
						}

					}
				
					// Nothing below, including the countdown, runs until loading has finished.
					if (loadCounter == 0) {

						delayGame();

						startCountDown();

						if (isGo) {

							if (isPowerGained) {
								
								rocketFrogSprite.setVisible(true);
								
								frogSprite.setVisible(false);
								
								
							} else {

								rocketFrogSprite.setVisible(false);
								frogSprite.setVisible(true);

							}

							// Registered on every playing frame, so a collision that unregistered
							// the listener is undone on the next frame; onSensorChanged itself
							// checks isGo and isFrogColidedWithwall before steering.
							Sensor sensor = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);

							sensorManager.registerListener(GameActivity.this, sensor, SensorManager.SENSOR_DELAY_FASTEST);

							// frameCount counts game frames since play began. It selects the
							// difficulty band in findObjectsForScreen, and its own value is passed
							// before the increment.
							findObjectsForScreen(frameCount++);

							// frameCount has already been incremented here, so with
							// incrementonPower 3 frames 3, 6, 9 each add one point; while powered
							// every frame adds one.
							if (frameCount % incrementonPower == 0) {

								userScore += 1;
							}
							// With no balloon left the frog falls at 450 while checkCollision
							// stops the world.
							if (!redBallon.isVisible() && !blueBallon.isVisible() && !magentaBallon.isVisible() && !yellowBallon.isVisible()) {

								Utility.speed = 300;
								frogSprite.setVelocityY(450);
								
							}

							// This is to check for background to start moveing
							if (background_sprite.getVelocityY() == 0) {
								background_sprite.setVelocityY(Utility.speed);
								left_piller_sprite1.setVelocityY(Utility.speed);
								left_piller_sprite2.setVelocityY(Utility.speed);
								right_piller_sprite1.setVelocityY(Utility.speed);
								right_piller_sprite2.setVelocityY(Utility.speed);

								rod_hurdleSprite_left.setVelocityY(Utility.speed);
								rod_hurdleSprite_right.setVelocityY(Utility.speed);
								rod_hurdleSprite_left1.setVelocityY(Utility.speed);
								rod_hurdleSprite_right1.setVelocityY(Utility.speed);
								rod_hurdleSprite_left2.setVelocityY(Utility.speed);
								rod_hurdleSprite_right2.setVelocityY(Utility.speed);
								rod_hurdleSprite_left3.setVelocityY(Utility.speed);
								rod_hurdleSprite_right3.setVelocityY(Utility.speed);

								redBallonNew.setVelocityY(Utility.speed);
								blueBallonNew.setVelocityY(Utility.speed);
								yellowBallonNew.setVelocityY(Utility.speed);
								magentaBallonNew.setVelocityY(Utility.speed);
								powerBalloonSprite.setVelocityY(Utility.speed);


							}

							// Clouds move at one and a half times the scroll speed, e.g. 450 at
							// speed 300.
							cloud1Sprite.setVelocityY(Utility.speed + Utility.speed / 2);
							cloud2Sprite.setVelocityY(Utility.speed + Utility.speed / 2);

							uiHandler.sendEmptyMessage(1);

							// The background stops once its top edge is within 100 pixels of the
							// screen top; pillars, rods and clouds keep moving.
							if (background_sprite.getY() > -100) {
								background_sprite.setVelocityY(0);
							}

							// getting new position to bring the peller back
							// from the bottom
							if (left_piller_sprite2.getY() >= 0 && right_piller_sprite2.getY() >= 0 && !sec_on) {

								// Copy 1 moves above copy 2 to Y = -(700 + y2); for y2 = 5 it goes
								// to -705, which is 710 pixels above copy 2.
								left_piller_sprite1.setPosition(0, (-(800 + left_piller_sprite2.getY() - 100)));
								right_piller_sprite1.setPosition(CAMERA_WIDTH - piler_right_textureregion.getWidth(),
										-(800 + right_piller_sprite2.getY() - 100));
								

								sec_on = true;
								 first_on = false;

							}
							// Mirror step for copy 2 once copy 1 reaches the top; the flags make
							// the two steps take turns.
							if (left_piller_sprite1.getY() >= 0 && right_piller_sprite1.getY() >= 0 && !first_on) {

								left_piller_sprite2.setPosition(0, (-(800 + left_piller_sprite1.getY() - 100)));
								right_piller_sprite2.setPosition(CAMERA_WIDTH - piler_right_textureregion.getWidth(),
										-(800 + right_piller_sprite1.getY() - 100));
								
								first_on = true;
								sec_on = false;

							}

							// Once cloud2, the higher cloud, has passed the bottom, both are reset
							// above the view in one of three layouts: both centred, cloud1 left
							// with cloud2 right, or cloud1 right with cloud2 centred.
							if (cloud2Sprite.getY() > CAMERA_HEIGHT) {

								randomCloud = random.nextInt(3) + 1;

								if (randomCloud == 1) {
									cloud1Sprite.setPosition(CAMERA_WIDTH / 2 - cloud1TextureRegion.getWidth() / 2, -200);
									cloud2Sprite.setPosition(CAMERA_WIDTH / 2 - cloud2TextureRegion.getWidth() / 2,
											-CAMERA_HEIGHT);
								} else if (randomCloud == 2) {
									cloud1Sprite.setPosition(CAMERA_WIDTH / 2 - cloud1TextureRegion.getWidth(), -200);
									cloud2Sprite.setPosition(CAMERA_WIDTH / 2 + cloud2TextureRegion.getWidth() / 3,
											-CAMERA_HEIGHT);
								} else if (randomCloud == 3) {
									cloud1Sprite.setPosition(CAMERA_WIDTH / 2 + cloud1TextureRegion.getWidth(), -200);
									cloud2Sprite.setPosition(CAMERA_WIDTH / 2 - cloud2TextureRegion.getWidth() / 2,
											-CAMERA_HEIGHT);
								}
							}

							// Collisions are checked only without power; while powered the power
							// balloon is just kept hidden.
							if (!isPowerGained) {
								checkCollision();

							}
							else
							{
								if(powerBalloonSprite.isVisible())
								{
									powerBalloonSprite.setVisible(false);
								}
								
							}

							// Runs on every playing frame and does nothing unless power is active.
							checkMeterForFastestSpeed();
						}

					}

				
				}

		});
		return scene;

	}

	/**
	 * Shows the loading page and rearms the three-update loading countdown for when the activity
	 * comes back.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		is_stop = true;
		loadCounter = 3;
		loadingPageLinearLayout.setVisibility(View.VISIBLE);

	}

	// This will hlep in getting the balloon burst randomly whe screen is
	// clicked
	public void tapCounter() {
		// Passes the count before incrementing, so successive taps send 0, 1, 2, 3, 4 and then
		// start again at 0; a count that matches no colour constant bursts nothing.
		burstBallon(tapCounter);
		tapCounter++;
		if (tapCounter > 4) {
			tapCounter = 0;

		}
	}

	/**
	 * Offers a pickup for a lost balloon on the tip of the left rod. The checks run in the order
	 * red, blue, yellow, magenta and each one sends the other pickups away, so only the last
	 * missing colour in that order is offered: with red and blue both missing, blue is placed. A
	 * colour pickup is offered only while at least one balloon is still held, and the power
	 * balloon appears when all four are held.
	 */
	private void generateLeftBalon()
	{
		if (!redBallon.isVisible()
				&& (blueBallon.isVisible() || yellowBallon.isVisible() || magentaBallon.isVisible())) {

			// Red and magenta pickups end exactly at the rod's right tip (rod x plus rod width
			// minus balloon width), while blue and yellow overhang it by three quarters of their
			// width; Y of minus the height puts the pickup just above the screen top, where the
			// left rod is placed.
			redBallonNew.setPosition(rod_hurdleSprite_left.getWidth() + Utility.left_rod_start_x - redBallonNew.getWidth()
					, (0 - redBallonNew.getHeight()));

			blueBallonNew.setPosition(-500, -500);
			yellowBallonNew.setPosition(-500, -500);
			magentaBallonNew.setPosition(-500, -500);

		}

		if (!blueBallon.isVisible()
				&& (redBallon.isVisible() || yellowBallon.isVisible() || magentaBallon.isVisible())) {

			blueBallonNew.setPosition(rod_hurdleSprite_left.getWidth() + Utility.left_rod_start_x - blueBallonNew.getWidth()
					/ 4,
					(0 - blueBallonNew.getHeight())

			);
			redBallonNew.setPosition(-500, -500);
			yellowBallonNew.setPosition(-500, -500);
			magentaBallonNew.setPosition(-500, -500);

		}

		if (!yellowBallon.isVisible() && (redBallon.isVisible() || blueBallon.isVisible() || magentaBallon.isVisible())) {
			yellowBallonNew.setPosition(rod_hurdleSprite_left.getWidth() + Utility.left_rod_start_x - yellowBallonNew.getWidth()
					/ 4,
					(0 - yellowBallonNew.getHeight())

			);
			redBallonNew.setPosition(-500, -500);
			blueBallonNew.setPosition(-500, -500);
			magentaBallonNew.setPosition(-500, -500);

		}

		if (!magentaBallon.isVisible()
				&& (redBallon.isVisible() || blueBallon.isVisible() || yellowBallon.isVisible())) {

			magentaBallonNew.setPosition(rod_hurdleSprite_left.getWidth() + Utility.left_rod_start_x
					- magentaBallonNew.getWidth(),
					(0 - magentaBallonNew.getHeight())

					);
			redBallonNew.setPosition(-500, -500);
			blueBallonNew.setPosition(-500, -500);
			yellowBallonNew.setPosition(-500, -500);

		}
		
		
		if(redBallon.isVisible() && blueBallon.isVisible() && yellowBallon.isVisible() && magentaBallon.isVisible() )
		{
			powerBalloonSprite.setVisible(true);
			powerBalloonSprite.setPosition(rod_hurdleSprite_left.getWidth() + Utility.left_rod_start_x -
					powerBalloonSprite.getWidth()
					/ 4,
					(0 - powerBalloonSprite.getHeight()));
		}

	}
	/**
	 * Same choice as generateLeftBalon, but on the left tip of the right rod and resting on that
	 * rod's current Y, which is why generateRandomRod positions the right rod before calling it.
	 * These checks do not require another balloon to be held.
	 */
	private void generateRightBalon()
	{
		if (!redBallon.isVisible()) {

			// x is the rod's left end minus the balloon width plus 1, so red and magenta rest on
			// the tip; blue and yellow sit mostly over the rod and 2 pixels lower.
			redBallonNew.setPosition(Utility.right_rod_start_x
					- redBallonNew.getWidth() + 1,
					(rod_hurdleSprite_right.getY() - redBallonNew
							.getHeight())

					);
			blueBallonNew.setPosition(-500, -500);
			yellowBallonNew.setPosition(-500, -500);
			magentaBallonNew.setPosition(-500, -500);

		}

		if (!blueBallon.isVisible()) {

			blueBallonNew.setPosition(Utility.right_rod_start_x
					- blueBallonNew.getWidth() / 4 + 4,
					(rod_hurdleSprite_right.getY() - blueBallonNew
							.getHeight()) + 2

					);
			redBallonNew.setPosition(-500, -500);
			yellowBallonNew.setPosition(-500, -500);
			magentaBallonNew.setPosition(-500, -500);

		}

		if (!yellowBallon.isVisible()) {
			yellowBallonNew.setPosition(Utility.right_rod_start_x
					- yellowBallonNew.getWidth() / 4 + 4,
					(rod_hurdleSprite_right.getY() - yellowBallonNew
							.getHeight()) + 2

					);
			redBallonNew.setPosition(-500, -500);
			blueBallonNew.setPosition(-500, -500);
			magentaBallonNew.setPosition(-500, -500);

		}

		if (!magentaBallon.isVisible()) {

			magentaBallonNew.setPosition(Utility.right_rod_start_x
					- magentaBallonNew.getWidth() + 1,
					(rod_hurdleSprite_right.getY() - magentaBallonNew
							.getHeight())

					);
			redBallonNew.setPosition(-500, -500);
			blueBallonNew.setPosition(-500, -500);
			yellowBallonNew.setPosition(-500, -500);

		}
		

		if(redBallon.isVisible() && blueBallon.isVisible() && yellowBallon.isVisible() && magentaBallon.isVisible() )
		{
			powerBalloonSprite.setVisible(true);
			powerBalloonSprite.setPosition(Utility.right_rod_start_x
					- powerBalloonSprite.getWidth() / 4 + 4,
					(rod_hurdleSprite_right.getY() - powerBalloonSprite
							.getHeight()) + 2

					);
		}
		
	}
	
	/**
	 * Runs on each unpowered playing frame and settles, in order: the fall when no balloon is
	 * left, rods bursting balloons, rods hitting the frog, pickups, the power balloon and finally
	 * the bird.
	 */
	public void checkCollision() {

		// With no balloon left the world is frozen, taps and steering are switched off and the
		// frog falls at 450 until its Y passes the screen bottom, which leads to GameOverActivity;
		// this block runs on every frame of the fall.
		if (!redBallon.isVisible() && !blueBallon.isVisible() && !magentaBallon.isVisible()
				&& !yellowBallon.isVisible()) {
			background_sprite.setVelocityY(0);
			left_piller_sprite1.setVelocityY(0);
			left_piller_sprite2.setVelocityY(0);
			right_piller_sprite1.setVelocityY(0);
			right_piller_sprite2.setVelocityY(0);

			rod_hurdleSprite_left.setVelocityY(0);
			rod_hurdleSprite_right.setVelocityY(0);
			rod_hurdleSprite_left1.setVelocityY(0);
			rod_hurdleSprite_right1.setVelocityY(0);
			rod_hurdleSprite_left2.setVelocityY(0);
			rod_hurdleSprite_right2.setVelocityY(0);
			rod_hurdleSprite_left3.setVelocityY(0);
			rod_hurdleSprite_right3.setVelocityY(0);

			redBallonNew.setVelocityY(0);
			blueBallonNew.setVelocityY(0);
			yellowBallonNew.setVelocityY(0);
			magentaBallonNew.setVelocityY(0);
			powerBalloonSprite.setVelocityY(0);

			cloud1Sprite.setVelocityY(0);
			cloud2Sprite.setVelocityY(0);
			powerBalloonSprite.setVisible(false);//reset poweer balloon 
			
			Utility.speed = 300;
			frogSprite.setVelocityY(450);

			// Targets are set to the current positions with change zeroed, so applying them moves
			// nothing sideways.
			change = 0;
			frogSpritePostion = frogSprite.getX() + change;

			redballonSpritePostion = redBallon.getX() + change;
			blueballonSpritePostion = blueBallon.getX() + change;
			magentaballonSpritePostion = magentaBallon.getX() + change;
			yellowballonSpritePostion = yellowBallon.getX() + change;
			rectanglePosition = rectangle.getX() + change;

			redBallon.setVisible(false);
			blueBallon.setVisible(false);
			yellowBallon.setVisible(false);
			magentaBallon.setVisible(false);
			scene.unregisterTouchArea(rectangle);

			scene.unregisterTouchArea(redBallon);
			scene.unregisterTouchArea(yellowBallon);
			scene.unregisterTouchArea(magentaBallon);
			scene.unregisterTouchArea(blueBallon);
			// Any exception from unregistering is ignored so the fall can continue.
			try {
				sensorManager.unregisterListener(this);

			} catch (Exception e) {

			}

			fallingSoundDue = true;
			if (frogSprite.getY() > CAMERA_HEIGHT) {

				isGameOver = true;
			}
			// isCliked is set before leaving so onPause does not also open ResumeGameActivity.
			if (isGameOver) {
				isGameOver = false;
				isGo = false;
				isCliked = true;
				isFrogColidedWithwall = false;
				Intent intent = new Intent(GameActivity.this,
						GameOverActivity.class);
				startActivity(intent);
				finish();
			}
		}

		// Any of the eight rods touching a held balloon bursts it and costs 100 speed; skipped
		// after a wall hit, where the wall code bursts the balloons itself.
		if ((rod_hurdleSprite_left1.collidesWith(redBallon)
				|| rod_hurdleSprite_right1.collidesWith(redBallon)
				|| rod_hurdleSprite_left.collidesWith(redBallon)
				|| rod_hurdleSprite_right.collidesWith(redBallon)
				|| rod_hurdleSprite_left2.collidesWith(redBallon)
				|| rod_hurdleSprite_right2.collidesWith(redBallon)
				|| rod_hurdleSprite_left3.collidesWith(redBallon)
				|| rod_hurdleSprite_right3
						.collidesWith(redBallon))
				&& redBallon.isVisible() && !isFrogColidedWithwall) {

			balloonBurstSprite.setPosition(redBallon.getX(), redBallon.getY());
			redBallon.setVisible(false);
			reduceSpeed();
			powerBalloonSprite.setVisible(false);
			
			if (vib_status.equals("ON"))
			{
				vibratePhone();
			}
			if (sound_status.equals("ON")) {
				
				playWinFunction("balloon_burst");
			}

		}

		if ((rod_hurdleSprite_left1.collidesWith(blueBallon)
				|| rod_hurdleSprite_right1.collidesWith(blueBallon)
				|| rod_hurdleSprite_left.collidesWith(blueBallon)
				|| rod_hurdleSprite_right.collidesWith(blueBallon)
				|| rod_hurdleSprite_left2.collidesWith(blueBallon)
				|| rod_hurdleSprite_right2.collidesWith(blueBallon)
				|| rod_hurdleSprite_left3.collidesWith(blueBallon)
				|| rod_hurdleSprite_right3
						.collidesWith(blueBallon))
				&& blueBallon.isVisible() && !isFrogColidedWithwall) {

			balloonBurstSprite.setPosition(blueBallon.getX(), blueBallon.getY());
			blueBallon.setVisible(false);
			reduceSpeed();
			powerBalloonSprite.setVisible(false);
			
			if (vib_status.equals("ON")) {
				vibratePhone();
			}

			if (sound_status.equals("ON")) {
				
				playWinFunction("balloon_burst");
			}

		}

		if ((rod_hurdleSprite_left1.collidesWith(yellowBallon)
				|| rod_hurdleSprite_right1
						.collidesWith(yellowBallon)
				|| rod_hurdleSprite_left.collidesWith(yellowBallon)
				|| rod_hurdleSprite_right.collidesWith(yellowBallon)
				|| rod_hurdleSprite_left2.collidesWith(yellowBallon)
				|| rod_hurdleSprite_right2.collidesWith(yellowBallon)
				|| rod_hurdleSprite_left3.collidesWith(yellowBallon)
				|| rod_hurdleSprite_right3
						.collidesWith(yellowBallon))
				&& yellowBallon.isVisible() && !isFrogColidedWithwall) {

			balloonBurstSprite.setPosition(yellowBallon.getX(),
					yellowBallon.getY());
			yellowBallon.setVisible(false);
			reduceSpeed();
			powerBalloonSprite.setVisible(false);

			if (vib_status.equals("ON")) {
				vibratePhone();
			}
			if (sound_status.equals("ON")) {
				
				playWinFunction("balloon_burst");
			}
		}
		if ((rod_hurdleSprite_left1.collidesWith(magentaBallon)
				|| rod_hurdleSprite_right1
						.collidesWith(magentaBallon)
				|| rod_hurdleSprite_left.collidesWith(magentaBallon)
				|| rod_hurdleSprite_right.collidesWith(magentaBallon)
				|| rod_hurdleSprite_left2.collidesWith(magentaBallon)
				|| rod_hurdleSprite_right2.collidesWith(magentaBallon)
				|| rod_hurdleSprite_left3.collidesWith(magentaBallon)
				|| rod_hurdleSprite_right3
						.collidesWith(magentaBallon))
				&& magentaBallon.isVisible() && !isFrogColidedWithwall) {

			balloonBurstSprite.setPosition(magentaBallon.getX(),
					magentaBallon.getY());
			magentaBallon.setVisible(false);
			reduceSpeed();
			powerBalloonSprite.setVisible(false);
			
			if (vib_status.equals("ON")) {
				vibratePhone();
			}

			if (sound_status.equals("ON")) {
				
				playWinFunction("balloon_burst");
			}

		}

		// A rod touching the frog bursts every held balloon, stops steering and drops the frog
		// like a wall hit, but unlike the wall hit it does not set isFrogColidedWithwall.
		if (rod_hurdleSprite_left1.collidesWith(frogSprite)
				|| rod_hurdleSprite_right1.collidesWith(frogSprite)
				|| rod_hurdleSprite_left.collidesWith(frogSprite)
				|| rod_hurdleSprite_right.collidesWith(frogSprite)
				|| rod_hurdleSprite_left2.collidesWith(frogSprite)
				|| rod_hurdleSprite_right2.collidesWith(frogSprite)
				|| rod_hurdleSprite_left3.collidesWith(frogSprite)
				|| rod_hurdleSprite_right3.collidesWith(frogSprite)) {

			powerBalloonSprite.setVisible(false);
			Utility.speed = 300;
			frogSprite.setVelocityY(450);
			isWallCollision = true;

			change = 0;
			frogSpritePostion = frogSprite.getX() + change;

			redballonSpritePostion = redBallon.getX() + change;
			blueballonSpritePostion = blueBallon.getX() + change;
			magentaballonSpritePostion = magentaBallon.getX() + change;
			yellowballonSpritePostion = yellowBallon.getX() + change;
			rectanglePosition = rectangle.getX() + change;

			try {
				sensorManager.unregisterListener(this);

			} catch (Exception e) {

			}

			if (vib_status.equals("ON")) {
				vibratePhone();
			}

			// justOnce is cleared here and never set again in this class, so only the first rod
			// hit of the activity plays this sound.
			if (justOnce) {
				if (sound_status.equals("ON"))

				{
					
					playWinFunction("balloon_burst");
				}
				justOnce = false;
			}
			if (redBallon.isVisible()) {
				balloonBurstSprite.setPosition(redBallon.getX(),
						redBallon.getY());
				redBallon.setVisible(false);
			}
			if (blueBallon.isVisible()) {
				balloonBurstSprite.setPosition(blueBallon.getX(),
						blueBallon.getY());
				blueBallon.setVisible(false);
			}
			if (yellowBallon.isVisible()) {
				balloonBurstSprite.setPosition(yellowBallon.getX(),
						yellowBallon.getY());
				yellowBallon.setVisible(false);
			}
			if (magentaBallon.isVisible()) {
				balloonBurstSprite.setPosition(magentaBallon.getX(),
						magentaBallon.getY());
				magentaBallon.setVisible(false);
			}

			isBlast = true;
			fallingSoundDue = true;
		}



		// Pickups are tested in an else-if chain, so at most one is taken per frame; a pickup for
		// a colour already held is left where it is.
		if (frogSprite.collidesWith(redBallonNew)) {
			if (!redBallon.isVisible()) {

				if (vib_status.equals("ON")) {
					vibratePhone();
				}
				if (sound_status.equals("ON")) {
					
					playWinFunction("balloongrab");
				}

				redBallon.setVisible(true);
				redBallonNew.setPosition(-500, -500);
				// Each regained balloon adds 100 to Utility.speed.
				increaseSpeed();
			}

		} else if (frogSprite.collidesWith(blueBallonNew)) {

			if (!blueBallon.isVisible()) {

				if (vib_status.equals("ON")) {
					vibratePhone();
				}
				if (sound_status.equals("ON")) {
					
					playWinFunction("balloongrab");
				}
				blueBallon.setVisible(true);
				blueBallonNew.setPosition(-500, -500);
				increaseSpeed();
			}

		} else if (frogSprite.collidesWith(yellowBallonNew)) {
			if (!yellowBallon.isVisible()) {

				if (vib_status.equals("ON")) {
					vibratePhone();
				}
				if (sound_status.equals("ON")) {
					
					playWinFunction("balloongrab");
				}
				yellowBallon.setVisible(true);
				yellowBallonNew.setPosition(-500, -500);
				increaseSpeed();
			}

		} else if (frogSprite.collidesWith(magentaBallonNew)) {
			if (!magentaBallon.isVisible()) {

				if (vib_status.equals("ON")) {
					vibratePhone();
				}
				if (sound_status.equals("ON")) {
					
					playWinFunction("balloongrab");
				}
				magentaBallon.setVisible(true);
				magentaBallonNew.setPosition(-500, -500);
				increaseSpeed();
			}

		}
		else if(frogSprite.collidesWith(powerBalloonSprite)) //this for power Balloon
		{
			// The power balloon counts only when all four balloons are held and the frog has not
			// hit a wall; otherwise touching it just hides it.
			if(redBallon.isVisible() && blueBallon.isVisible() && yellowBallon.isVisible() && magentaBallon.isVisible())
			{
				if(!isFrogColidedWithwall)
				{
					if(powerBalloonSprite.isVisible())
					{
						if (vib_status.equals("ON")) {
							vibratePhone();
						}
						if (sound_status.equals("ON")) {
							
							playWinFunction("rocketfrog_sound");
						}
						
						powerBalloonSprite.setVisible(false);
						isPowerGained = true;
						// One score point per frame while powered. checkMeterForFastestSpeed sets
						// the value back to 3 when power ends.
						incrementonPower = 1; //this is for score increment
					}
					
				}
				else
				{
					isPowerGained = false;
					powerBalloonSprite.setVisible(false);
				}
			}
			else
			{
				powerBalloonSprite.setVisible(false);
			}
			
		}

		checkCollisionWithBird();

	}

	/**
	 * Lets the bird burst held balloons. The isCollisionWithBird latch is tested once on entry, so
	 * within one frame the bird can still burst every balloon it overlaps; afterwards it bursts
	 * nothing until it touches the frog, which clears the latch.
	 */
	private void checkCollisionWithBird() {

		if (!isCollisionWithBird) { //this means bird is moving
			if (left_bird_sprite.collidesWith(redBallon)) {
				if (redBallon.isVisible()) {
					if (vib_status.equals("ON")) {
						vibratePhone();
					}
					if (sound_status.equals("ON")) {
						
						playWinFunction("balloon_burst");
					}

					balloonBurstSprite.setPosition(redBallon.getX(),
							redBallon.getY());
					redBallon.setVisible(false);
					reduceSpeed();
					isBlast = true;
					
					
					isCollisionWithBird = true; //it means bird is now not move
				}

			}
			if (left_bird_sprite.collidesWith(blueBallon)) {

				if (blueBallon.isVisible()) {
					if (vib_status.equals("ON")) {
						vibratePhone();
					}
					if (sound_status.equals("ON")) {
						
						playWinFunction("balloon_burst");
					}
					
					
					balloonBurstSprite.setPosition(blueBallon.getX(),
							blueBallon.getY());
					blueBallon.setVisible(false);

					isBlast = true;
					

					isCollisionWithBird = true;
					reduceSpeed();

				}

			}
			if (left_bird_sprite.collidesWith(magentaBallon)) {

				if (magentaBallon.isVisible()) {
					if (vib_status.equals("ON")) {
						vibratePhone();
					}
					if (sound_status.equals("ON")) {
						
						playWinFunction("balloon_burst");
					}
					balloonBurstSprite.setPosition(magentaBallon.getX(),
							magentaBallon.getY());
					magentaBallon.setVisible(false);

					isBlast = true;
					

					isCollisionWithBird = true;
					reduceSpeed();

				}

			}
			if (left_bird_sprite.collidesWith(yellowBallon)) {
				if (yellowBallon.isVisible()) {
					if (vib_status.equals("ON")) {
						vibratePhone();
					}
					if (sound_status.equals("ON")) {
						
						playWinFunction("balloon_burst");
					}
					balloonBurstSprite.setPosition(yellowBallon.getX(),
							yellowBallon.getY());
					yellowBallon.setVisible(false);

					isBlast = true;
					
					isCollisionWithBird = true;
					reduceSpeed();

				}

			}

		}
		if (left_bird_sprite.collidesWith(frogSprite)) { // when bird collide
															// with frog the
															// bird may burst
															// a balloon again
			isCollisionWithBird = false;
		}
	}

	/**
	 * Drives a power run: each powered frame adds 5 to distanceCounter and holds Utility.speed at
	 * 2000 while the counter is below Utility.coverDistance. Once it passes that distance, blue,
	 * yellow and magenta burst, leaving red, the run pays 2000 points and speed 300 and the normal
	 * score rate return. For a coverDistance of 1000 the run ends on frame 201; on frame 200 the
	 * counter equals it and neither branch runs.
	 */
	private void checkMeterForFastestSpeed()
	{
		if(isPowerGained)
		{
			distanceCounter += 5;
			if (sound_status.equals("ON")) {
				
				// Starts the rocket sound again whenever it is not playing, and only when sound is
				// on.
				if(  power_sound2!=null)
				{
					if(!power_sound2.isPlaying())
					{
						power_sound2.start();
						
					}
				}
				
			}
			poweredFrameCount++;
			
			if(distanceCounter < Utility.coverDistance)
			{
				
				Utility.speed = 2000;
				
			}
			else if(distanceCounter > Utility.coverDistance)
			{
			
				if (vib_status.equals("ON")) {
					vibratePhone();
				}
				
				magentaBallon.setVisible(false);
				balloonBurstSprite.setPosition(magentaBallon.getX(),
						magentaBallon.getY());
				yellowBallon.setVisible(false);
				balloonBurstSprite.setPosition(yellowBallon.getX(),
						yellowBallon.getY());
				blueBallon.setVisible(false);
				balloonBurstSprite.setPosition(blueBallon.getX(),
						blueBallon.getY());
				
				
				isBlast = true;
				
				isPowerGained = false;
				distanceCounter =0;
				Utility.speed =  300;
				poweredFrameCount = 0;
				userScore += 2000;
				
				incrementonPower = 3; //set to normal amount
				
				if(power_sound2!=null)
				{
					if(power_sound2.isPlaying())
					{
						power_sound2.pause();
					}
				}
			
					// Makes the next findObjectsForScreen clear all rods off screen.
					isDontGenerateRod = true;

			}
			powerBalloonSprite.setVisible(false);
	
		}
	
	}

/**
 * Adds 100 to the shared scroll speed with no upper bound; the update handler's velocity refresh
 * carries the change to the moving sprites.
 */
private void increaseSpeed()
	
	{
		Utility.speed += 100;
		
	}

/**
 * Takes 100 off the shared scroll speed with no lower bound, so two bursts from 300 give 100.
 */
private void reduceSpeed()

{
	Utility.speed -= 100;

}

	/**
	 * Hides the balloon whose Utility colour constant equals balloonColour if it is held, moves
	 * the burst marker there and lowers speed by 100; a code for a balloon already hidden changes
	 * nothing.
	 */
	private void burstBallon(int balloonColour) {

		if (balloonColour == Utility.redBallon) {

			if (redBallon.isVisible()) {
				
				balloonBurstSprite.setPosition(redBallon.getX(),
						redBallon.getY());
				redBallon.setVisible(false);
				reduceSpeed();


			}

		} else if (balloonColour == Utility.blueBallon) {

			if (blueBallon.isVisible()) {
				
				balloonBurstSprite.setPosition(blueBallon.getX(),
						blueBallon.getY());
				blueBallon.setVisible(false);
				
				reduceSpeed();

			}

		} else if (balloonColour == Utility.YellowBallon) {

			if (yellowBallon.isVisible()) {
				balloonBurstSprite.setPosition(yellowBallon.getX(),
						yellowBallon.getY());
				yellowBallon.setVisible(false);
				reduceSpeed();


			}

		} else if (balloonColour == Utility.magentaBallon) {

			if (magentaBallon.isVisible()) {
				balloonBurstSprite.setPosition(magentaBallon.getX(),
						magentaBallon.getY());
				magentaBallon.setVisible(false);
				reduceSpeed();


			}

		}

	}

	/**
	 * Called on every frame after loading, the countdown included: first the falling-sound check,
	 * then the burst-marker timer.
	 */
	private void delayGame() {

		playFallingSoundAfterDelay();
		// The counter is not restarted by a new burst, so a burst shown late in the cycle stays up
		// for fewer than 100 updates.
		delayCounter++;

		if (delayCounter > 100) {   // hide the burst sprite again after 100 updates
			isBlast = false;
			delayCounter = 0;
			balloonBurstSprite.setPosition(-500, -500);
		}

	}

	private void playFallingSoundAfterDelay() {

		// Counts every frame whether or not a fall is due, so once it is past 100 the sound plays
		// on the frame after fallingSoundDue is set.
		fallingSoundDelay++;


		// 1000 / 10 is 100 updates. The falling sound plays only once a wall or rod hit has set
		// fallingSoundDue and at least that many updates have passed.
		if (fallingSoundDelay >= 1000 / 10 && fallingSoundDue) {

			
			if (sound_status.equals("ON"))

			{
				
				playWinFunction("falling");
			}

			// Clearing both gives one play per request; the no-balloon fall sets fallingSoundDue
			// again each frame, so the sound repeats about every 100 frames while falling.
			fallingSoundDue = false;
			fallingSoundDelay = 0;

		}
	}

	private void delayGameforSound() {
		delayCounter2++;
		while (delayCounter2 <= 1000) {
			isBlast2 = true;
		}
		if (isBlast2) {
			isBlast2 = false;
			delayCounter2 = 0;
		}
	}

	/**
	 * Turns one accelerometer reading into a sideways move of the frog, rocket frog, balloons and
	 * touch rectangle, picks the frog tile and balloon tilt, and handles pillar contact: without
	 * power a pillar ends steering, with power the frog is held inside the pillars.
	 */
	private void updateSpritesPosition() {
		direction = changeInX;

		// The real screen height in pixels picks the step size below; the width is read into xmax.
		display = getWindowManager().getDefaultDisplay();
		xmax = display.getWidth();
		int screenHeight = display.getHeight();

		
		if(DeviceIsLg==1)
			{
			if (changeInX == 0) // puting back to the center
			{
				change = 0; // frogs x position change
			} else // getting towards left or right
			{
				// On those devices changeInX = 2 gives -(4 + 0.6) = -4.6 per reading.
				change = -(float) (changeInX * 2 + 0.6);// change in x will make
														// frog and ballons to
														// move!

			}}
		
		// Elsewhere the screen height sets the step size. For example, with changeInX = 2 a screen
		// under 1000 pixels moves -(2*2 + 0.2) = -4.2 per reading. A taller screen moves -(2 - 0.4) =
		// -1.6 per reading. A negative tilt moves the frog to the right.
		else if (screenHeight < 1000) {

			if (changeInX == 0) // puting back to the center
			{
				change = 0; // frogs x position change
			} else // getting towards left or right
			{
				change = -(float) (changeInX * 2 + 0.2);// change in x will make
														// frog and ballons to
														// move!

			}

		} else {

			if (changeInX == 0) // puting back to the center
			{
				change = 0; // frogs x position change
			} else // getting towards left or right
			{
				change = -(float) (changeInX - 0.4);// change in x will make
													// frog and ballons to move!

			}
		}

		// Every target shifts by the same change, so the balloons and rectangle keep their offsets
		// from the frog.
		frogSpritePostion = frogSprite.getX() + change;

		redballonSpritePostion = redBallon.getX() + change;
		blueballonSpritePostion = blueBallon.getX() + change;
		magentaballonSpritePostion = magentaBallon.getX() + change;
		yellowballonSpritePostion = yellowBallon.getX() + change;
		rectanglePosition = rectangle.getX() + change;

		// Only tilts of exactly 0, 2 and -2 switch the frog tile; any other value keeps the
		// previous one.
		if (changeInX == 0) {
			frogSprite.setCurrentTileIndex(0);
		} else if (changeInX == 2) {
			frogSprite.setCurrentTileIndex(2);
		} else if (changeInX == -2) {
			frogSprite.setCurrentTileIndex(3);
		}

		// Balloons lean 7 degrees per unit of tilt about their bottom centre, e.g. changeInX = 3
		// gives -21; a zero reading keeps the last angle.
		if (changeInX > 0) {
			redBallon.setRotation(changeInX * (-7));
			redBallon.setRotationCenter(redBallon.getWidth() / 2, redBallon.getHeight());
			blueBallon.setRotation(changeInX * (-7));
			blueBallon.setRotationCenter(blueBallon.getWidth() / 2, blueBallon.getHeight());
			yellowBallon.setRotation(changeInX * (-7));
			yellowBallon.setRotationCenter(yellowBallon.getWidth() / 2, yellowBallon.getHeight());
			magentaBallon.setRotation(changeInX * (-7));
			magentaBallon.setRotationCenter(magentaBallon.getWidth() / 2, magentaBallon.getHeight());

		} else if (changeInX < 0) {

			redBallon.setRotation(changeInX * (-7));
			redBallon.setRotationCenter(redBallon.getWidth() / 2, redBallon.getHeight());
			blueBallon.setRotation(changeInX * (-7));
			blueBallon.setRotationCenter(blueBallon.getWidth() / 2, blueBallon.getHeight());
			yellowBallon.setRotation(changeInX * (-7));
			yellowBallon.setRotationCenter(yellowBallon.getWidth() / 2, yellowBallon.getHeight());
			magentaBallon.setRotation(changeInX * (-7));
			magentaBallon.setRotationCenter(magentaBallon.getWidth() / 2, magentaBallon.getHeight());
		}

		// Resets the countdown image index; this method runs only while isGo is set, after the
		// countdown has ended.
		countDownStep = 0;

		
		if (!isPowerGained)
		{
			
		
		
		// Without power, touching a pillar ends steering. isFrogColidedWithwall blocks
		// onSensorChanged, every balloon bursts and the frog falls. The burst sound plays once,
		// guarded by firstWallHit.
		if (frogSprite.collidesWith(left_piller_sprite1) || frogSprite.collidesWith(right_piller_sprite1)
				|| frogSprite.collidesWith(left_piller_sprite2) || frogSprite.collidesWith(right_piller_sprite2)) {

			Utility.speed = 300;
			frogSprite.setVelocityY(450);
			isWallCollision = true; // use in frog collision
			isFrogColidedWithwall  = true; //This is to check the frog has colide the wall
			powerBalloonSprite.setVisible(false);
			change = 0;
			frogSpritePostion = frogSprite.getX() + change;
			redballonSpritePostion = redBallon.getX() + change;
			blueballonSpritePostion = blueBallon.getX() + change;
			magentaballonSpritePostion = magentaBallon.getX() + change;
			yellowballonSpritePostion = yellowBallon.getX() + change;
			rectanglePosition = rectangle.getX() + change;

			try {
				sensorManager.unregisterListener(this);

			} catch (Exception e) {

			}

			

			if (firstWallHit) {

				if (vib_status.equals("ON")) {
					vibratePhone();
				}
				if (sound_status.equals("ON")) {
					
					playWinFunction("balloon_burst");
				}

				firstWallHit = false;
			}

			if (redBallon.isVisible()) {

				balloonBurstSprite.setPosition(redBallon.getX(), redBallon.getY());
				redBallon.setVisible(false);
			}
			if (blueBallon.isVisible()) {
				balloonBurstSprite.setPosition(blueBallon.getX(), blueBallon.getY());
				blueBallon.setVisible(false);
			}
			if (yellowBallon.isVisible()) {
				balloonBurstSprite.setPosition(yellowBallon.getX(), yellowBallon.getY());
				yellowBallon.setVisible(false);
			}
			if (magentaBallon.isVisible()) {
				balloonBurstSprite.setPosition(magentaBallon.getX(), magentaBallon.getY());
				magentaBallon.setVisible(false);
			}

			isBlast = true;
			fallingSoundDue = true;
		
}}
		else if(isPowerGained)
		{
			// With power, a target left of the left pillar's width cancels the move: change is
			// zeroed and every target is recomputed from the current position, so the frog holds
			// still.
			if(frogSpritePostion < left_piller_sprite1.getWidth())
			{
				
				change = 0;
				frogSpritePostion = left_piller_sprite1.getWidth() ;
				frogSpritePostion = frogSprite.getX() + change;
				redballonSpritePostion = redBallon.getX() + change;
				blueballonSpritePostion = blueBallon.getX() + change;
				magentaballonSpritePostion = magentaBallon.getX() + change;
				yellowballonSpritePostion = yellowBallon.getX() + change;
				rectanglePosition = rectangle.getX() + change;
			}

			// The right limit is the camera width minus two pillar widths, e.g. 480 - 2 * 60 = 360
			// for a 60-pixel pillar; beyond it the move is cancelled the same way.
			if(frogSpritePostion > CAMERA_WIDTH -(right_piller_sprite1.getWidth() *2))
			{
			
				
				change = 0;
				frogSpritePostion = CAMERA_WIDTH -(right_piller_sprite1.getWidth() *2);
				frogSpritePostion = frogSprite.getX() + change;
				redballonSpritePostion = redBallon.getX() + change;
				blueballonSpritePostion = blueBallon.getX() + change;
				magentaballonSpritePostion = magentaBallon.getX() + change;
				yellowballonSpritePostion = yellowBallon.getX() + change;
				rectanglePosition = rectangle.getX() + change;
			}

		}

		// The rocket frog takes the same x as the frog, so swapping their visibility in the update
		// handler shows no jump.
		if (isGo) {
			
			rocketFrogSprite.setPosition(frogSpritePostion, frogSprite.getY());
			frogSprite.setPosition(frogSpritePostion, frogSprite.getY());
			redBallon.setPosition(redballonSpritePostion, redBallon.getY());
			blueBallon.setPosition(blueballonSpritePostion, blueBallon.getY());
			magentaBallon.setPosition(magentaballonSpritePostion, magentaBallon.getY());
			yellowBallon.setPosition(yellowballonSpritePostion, yellowBallon.getY());
			rectangle.setPosition(rectanglePosition, rectangle.getY());

		}

	}

	/**
	 * Sets the difficulty for frame number y. The exact frames 0, 1500, 2500, 4000, 7000, 10000,
	 * 12000 and 15000 set Utility's gap, balloon and bird counts once; the range blocks then
	 * redraw the rod start positions every frame and launch the bird on multiples of 1000 or 2000.
	 * Last, it lays out a new rod set when the highest rod has left the bottom, or clears all rods
	 * after a power run.
	 */
	private void findObjectsForScreen(int y) {

		if (y == 0) {
			Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.gapBetweenRordsHeight = 300;
			Utility.no_of_ballons = 2;
			Utility.no_of_birds = 2;

			// Drawn once, on the first playing frame.
			initialRandomRod = random.nextInt(2) + 1;

		} else if (y == 1500) {
			Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.gapBetweenRordsHeight = 300;
			Utility.no_of_ballons = 1;
			Utility.no_of_birds = 1;
		} else if (y == 2500) {
			Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.gapBetweenRordsHeight = 275;
			Utility.no_of_ballons = 2;
			Utility.no_of_birds = 2;
		} else if (y == 4000) {
			randomCaseRod = random.nextInt(3) + 1;// output random value

			Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.gapBetweenRordsHeight = 275;
			Utility.no_of_ballons = 2;
			Utility.no_of_birds = 2;

		} else if (y == 7000) {
			randomCaseRod = random.nextInt(3) + 1;// output random value

			Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.gapBetweenRordsHeight = 275;
			Utility.no_of_ballons = 4;
			Utility.no_of_birds = 4;

		} else if (y == 10000) {
			Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			randomCaseRod = random.nextInt(4) + 1;// output random value

			Utility.gapBetweenRordsHeight = 275;
			Utility.no_of_ballons = 3;
			Utility.no_of_birds = 4;
		} else if (y == 12000) {
			randomCaseRod = random.nextInt(4) + 1;// output random value

			Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.gapBetweenRordsHeight = 275;
			Utility.no_of_ballons = 2;
			Utility.no_of_birds = 3;

		}

		else if (y == 15000) {

			randomCaseRod = random.nextInt(4) + 1;// output random value

			Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.gapBetweenRordsHeight = 275;
			Utility.no_of_ballons = 4;
			Utility.no_of_birds = 4;

		}

		else if (y > 15000) {
			randomCaseRod = random.nextInt(4) + 1;// output random value

			Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
		}

		// Between frames 1 and 1499 the first two pairs pass 4 instead of 16 to
		// genarateRandomNumber.
		if (y > 0 && y < 1500) {

			Utility.gapBetweenRordsHeight = 300;
			Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(4)];
			Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(4)];

			Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(4)];
			Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(4)];

			Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
		} else if (y > 1500 && y < 2500) {
			// In this band only frame 2000 is a multiple of 1000, so the bird launches once.
			if (y % 1000 == 0) {

				generateBird();

			}

			Utility.gapBetweenRordsHeight = 300;
			Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(4)];
			Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(4)];

			Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(4)];
			Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(4)];
			Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
		}

		// The bird launches at frame 3000 in this band.
		if (y > 2500 && y < 4000) {

			if (y % 1000 == 0) {

				generateBird();

			}
			Utility.gapBetweenRordsHeight = 275;
			Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
		}

		// The bird launches at frames 5000 and 6000 in this band.
		if (y > 4000 && y < 7000) {
			if (y % 1000 == 0) {

				generateBird();

			}
			Utility.gapBetweenRordsHeight = 275;
			Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
		}

		else if (y > 7000 && y < 10000) {
			// Only frame 8000 is a multiple of 2000 in this band.
			if (y % 2000 == 0) {

				generateBird();

			}
			Utility.gapBetweenRordsHeight = 275;
			Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
		}

		if (y > 10000 && y < 12000) {
			if (y % 1000 == 0) {

				generateBird();

			}
			Utility.gapBetweenRordsHeight = 275;
			Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

		}

		else if (y > 12000 && y < 15000) {
			if (y % 1000 == 0) {

				generateBird();

			}
		
			Utility.gapBetweenRordsHeight = 275;
			Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
			Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

		} else if (y > 15000) {
			// From here the bird launches every 2000 frames, starting at 16000.
			if (y % 2000 == 0) {

				generateBird();

			}
			Utility.gapBetweenRordsHeight = 275;
			
			if (y % Utility.gapBetweenRordsHeight == 0) {
				Utility.left_rod_start_x = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
				Utility.right_rod_start_x = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

				Utility.left_rod_start_x1 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
				Utility.right_rod_start_x1 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

				Utility.left_rod_start_x2 = Utility.left_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];
				Utility.right_rod_start_x2 = Utility.right_rod_range1[RandomNumberGenerator.genarateRandomNumber(16)];

			}
		}

		if (!isDontGenerateRod) {
			
			// right3 is the highest rod of a layout, so once it has passed the screen bottom every
			// rod of the set has gone.
			if (rod_hurdleSprite_right3.getY() > CAMERA_HEIGHT) {
				generateRandomRod();
			}
		}
		else if(isDontGenerateRod)
		{
			// Parking at -500 also feeds the check above: the parked right3 scrolls down and
			// triggers a fresh layout once it passes 800.
			rod_hurdleSprite_left.setPosition(-500, -500);
			rod_hurdleSprite_right.setPosition(-500, -500);

			rod_hurdleSprite_left1.setPosition(-500, -500);
			rod_hurdleSprite_right1.setPosition(-500, -500);

			rod_hurdleSprite_left2.setPosition(-500, -500);
			rod_hurdleSprite_right2.setPosition(-500, -500);

			rod_hurdleSprite_left3.setPosition(-500, -500);
			rod_hurdleSprite_right3.setPosition(-500, -500);
			isDontGenerateRod = false;
			
		}

	}

	private void generateBird() {

		showLeftBird();

	}

	/**
	 * Chooses between the two cloud placements by randomCloud, which is drawn when the clouds
	 * recycle.
	 */
	private void generateCloud() {
		if (randomCloud == 1) {
			showFirstCloud();

		} else {
			showSecondCloud();
		}
	}

	private void showFirstCloud() {
		cloud1Sprite.setPosition((CAMERA_WIDTH / 2) - (cloud1Sprite.getWidth() / 2), -100);
		cloud2Sprite.setPosition((CAMERA_WIDTH / 2) - (cloud2Sprite.getWidth() / 2), -CAMERA_HEIGHT / 2);

	}

	private void showSecondCloud() {
		cloud2Sprite.setPosition((CAMERA_WIDTH / 2) - (cloud2Sprite.getWidth() / 2), -CAMERA_HEIGHT / 2);

	}

	/**
	 * Lays out eight rods upward from the screen top, alternating sides, each G =
	 * Utility.gapBetweenRordsHeight above the last: for G = 300 the Y values are left 0, right
	 * -300, left1 -600, right1 -900, left2 -1200, right2 -1500, left3 -1800, right3 -2100. The
	 * pickup is placed after the first pair because generateRightBalon reads the right rod's new
	 * Y. left3 and right3 reuse pair 1's start x.
	 */
	public void generateRandomRod() {

		// 1 puts the pickup on the left rod, 2 on the right.
		randomBallon = random.nextInt(2) + 1;

		rod_hurdleSprite_left.setPosition(Utility.left_rod_start_x, 0); // 0
																					// top
		rod_hurdleSprite_right.setPosition(Utility.right_rod_start_x, 0 - Utility.gapBetweenRordsHeight);
		
		
		// place the balloon to pick up on a randomly chosen side

		if (randomBallon == 1) {

			generateLeftBalon();
		

		} else {

			generateRightBalon();

		}

		rod_hurdleSprite_left1.setPosition(Utility.left_rod_start_x1, (rod_hurdleSprite_right.getY()
				- Utility.gapBetweenRordsHeight));

		rod_hurdleSprite_right1.setPosition(Utility.right_rod_start_x1, (rod_hurdleSprite_left.getY()
				- Utility.gapBetweenRordsHeight * 3));

		rod_hurdleSprite_left2.setPosition(Utility.left_rod_start_x2, (rod_hurdleSprite_right1.getY()
				- Utility.gapBetweenRordsHeight));

		rod_hurdleSprite_right2.setPosition(Utility.right_rod_start_x2, (rod_hurdleSprite_left1.getY()
				- Utility.gapBetweenRordsHeight * 3));

		rod_hurdleSprite_left3.setPosition(Utility.left_rod_start_x1, (rod_hurdleSprite_right2.getY()
				- Utility.gapBetweenRordsHeight));

		rod_hurdleSprite_right3.setPosition(Utility.right_rod_start_x1, (rod_hurdleSprite_left2.getY()
				- Utility.gapBetweenRordsHeight * 3));

	}

	/**
	 * Called on bird frames only. It sets the bird moving down and right at Utility.speed on both
	 * axes; if the bird last flew from the right (rotation 180) it is first sent back to
	 * -100,-100, and if it has passed the right or bottom edge it is relaunched from the right
	 * instead, so successive calls alternate the two directions.
	 */
	private void showLeftBird() {

		left_bird_sprite.setVelocity(Utility.speed, Utility.speed);

		if (left_bird_sprite.getRotation() >= 180) {

			left_bird_sprite.setPosition(-100, -100);
			left_bird_sprite.setRotation(0);
		}

		if (left_bird_sprite.getX() > CAMERA_WIDTH || left_bird_sprite.getY() > CAMERA_HEIGHT) {

			showRightBird();
		}

	}

	/**
	 * Mirrors the flight: starts at the right edge above the view, turned 180 degrees, moving down
	 * and left; the rotation is how showLeftBird tells which way it last flew.
	 */
	private void showRightBird() {
		
		left_bird_sprite.setPosition(CAMERA_WIDTH, -100);
		left_bird_sprite.setRotation(180);
		left_bird_sprite.setVelocity(-Utility.speed, Utility.speed);
	}

	/**
	 * Rearms the loading countdown, clears the engine-stop flag, rereads the vibration and sound
	 * settings and closes the game when ResumeGameActivity asked for the menu.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loadCounter = 3;
		is_stop = true;
		ClickOccured=false;
		IsHandlerCalled=false;
		AddManager.activityState="Resumed";
		addManager.init(12);
		// Settings are reread on each resume, so values saved while the activity was away take
		// effect.
		vib_status = readfile(GameActivity.this, "vib.txt").toString();
		sound_status = readfile(GameActivity.this, "sound.txt").toString();
		
		// The flag belongs to ResumeGameActivity; when it is set, this activity finishes and
		// clears it so the next game is not closed.
		if(ResumeGameActivity.isMainMenu)
		{
			finish();
			ResumeGameActivity.isMainMenu = false;
		}
		loadWinMedia();
				
		if(myPlayer==null){
				myPlayer = new MyMediaPlayer(this);
			}

	}
	/**
	 * Stops the rocket sound, frees the clip player and the accelerometer, then opens the pause
	 * screen unless another path has already set isCliked.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		poweredFrameCount =0;
		AddManager.activityState="Paused";
		if (power_sound2 != null && power_sound2.isPlaying()) {
			power_sound2.pause();
		}
		// myPlayer is made in onCreate and remade in onResume when null, so it exists here.
		myPlayer.releaseMedia();
		
		
		try {
			sensorManager.unregisterListener(this);

		} catch (Exception e) {

		}

		if (!isCliked) {
			isCliked = true;

			Intent intent = new Intent(GameActivity.this,ResumeGameActivity.class);
			
			startActivity(intent);

		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Runs on each accelerometer event, locked on the activity. With no balloon held it keeps the
	 * fall going; during play it records the truncated X reading and moves the sprites.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {

		synchronized (this) {

			switch (event.sensor.getType()) {

			case Sensor.TYPE_ACCELEROMETER:

				
				if ((!redBallon.isVisible() && !blueBallon.isVisible() && !magentaBallon.isVisible() && !yellowBallon.isVisible()))
				{

					Utility.speed = 300;
					frogSprite.setVelocityY(450);

				}
				
				// After a wall hit steering stays off for the rest of the run.
				if (isGo && !isFrogColidedWithwall) {
					changeInX = (int) event.values[0];
					updateSpritesPosition();
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Both post to uiHandler so the power image changes on the main thread.
	 */
	public void boostFrogLife() {
		
		uiHandler.sendEmptyMessage(2);

	}

	public void reduceFrogLife() {
		
		uiHandler.sendEmptyMessage(3);
			
	}

	/**
	 * Replaces the engine's default content view with a RelativeLayout holding the render surface,
	 * centred, and the inflated play_game layout on top, then wires the overlay views.
	 */
	@Override
	protected void onSetContentView() {
		getWindowManager().getDefaultDisplay();
		
		RelativeLayout relativeLayout = new RelativeLayout(this);
		FrameLayout.LayoutParams  relativeLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		mRenderSurfaceView = new RenderSurfaceView(this);
		// The surface renders through the engine returned by onLoadEngine.
		mRenderSurfaceView.setRenderer(mEngine);
		
		
		RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
	                   super.createSurfaceViewLayoutParams());
	    surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		
		 LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		 View gameLayout = inflater.inflate(R.layout.play_game, null);
		 
		 relativeLayout.addView(mRenderSurfaceView,surfaceViewLayoutParams);
		 relativeLayout.addView(gameLayout, createAdViewLayoutParams());
		 
		 
		setContentView(relativeLayout,relativeLayoutLayoutParams);

		hangingFrogImageView = (ImageView) findViewById(R.id.hangingFrogimageView);
		absoluteLayout = (AbsoluteLayout) findViewById(R.id.AbsoluteLayout1);
		getWindowManager().getDefaultDisplay();
		
		downAnimation = AnimationUtils.loadAnimation(this, R.anim.push_down);
		// When the drop animation ends, the image is pinned at 0,0 of the AbsoluteLayout at its
		// own size.
		hangingFrogImageView.startAnimation(downAnimation);
		downAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				hangingFrogLayoutParams = new AbsoluteLayout.LayoutParams(android.widget.AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						android.widget.AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0);
				hangingFrogImageView.setLayoutParams(hangingFrogLayoutParams);

			}
		});

		loadCountDownImages();
		loadPowerImages();
		typeface = Typeface.createFromAsset(this.getAssets(),"font/akbar.ttf" );
		scoreTextView = (TextView) findViewById(R.id.scoretextView);
		scoreLabelTextView = (TextView) findViewById(R.id.scoreLabelTextView);
		scoreTextView.setTypeface(typeface);
		scoreLabelTextView.setTypeface(typeface);
		countDownImageView = (ImageView) findViewById(R.id.countDownimageView);
		pauseButton = (Button) findViewById(R.id.PauseButton);
		froglifePowerImageView = (ImageView) findViewById(R.id.PowerimageView);

		// Read here too so the touch and collision code has the settings before the first
		// onResume.
		vib_status = readfile(GameActivity.this, "vib.txt").toString();
		sound_status = readfile(GameActivity.this, "sound.txt").toString();

		pauseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Ignored until the loading page is gone; isCliked keeps onPause from opening a
				// second pause screen.
				if(loadCounter==0)
				{
				
				isCliked = true;
				Intent intent = new Intent(GameActivity.this,ResumeGameActivity.class);
				startActivity(intent);
				}
			}
		});

	}
	
	/**
	 * Returns up to the first 30 characters of a private app file, trimmed, or ON when the file is
	 * missing or unreadable. Callers compare the result with ON, so any other text turns the
	 * setting off.
	 */
	public String readfile(Context context, String filename) {
		String readString="";

		try {
			FileInputStream fIn = context.openFileInput(filename);
			InputStreamReader isr = new InputStreamReader(fIn);
			// Unfilled slots keep the zero character, which trim removes, so a file holding ON
			// gives exactly ON.
			char[] inputBuffer = new char[30];

			isr.read(inputBuffer);
			isr.close();
			readString = new String(inputBuffer);
			readString = readString.trim();
			Log.v("Test", "Data from file " + filename + "  is =  " + readString);
		} catch (FileNotFoundException e) {
			readString = "ON"; // default when nothing is saved
		} catch (IOException ioe) {
			ioe.printStackTrace();
			readString = "ON";
		}

		return readString;
	}
	
 
	/**
	 * Wrap-content size for the overlay layout added over the render surface.
	 */
	private ViewGroup.LayoutParams createAdViewLayoutParams() {

	    return new ViewGroup.LayoutParams(
	    		ViewGroup.LayoutParams.WRAP_CONTENT,
	    		ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Sends one countdown message per second of wall time until stopcont is set; starttime moves
	 * to the send time, so a slow frame delays later steps instead of bunching them.
	 */
	private void startCountDown() {
		if (!stopcont) {

			finaltime = System.currentTimeMillis();
			if ((finaltime - starttime) >= 1000) {

				uiHandler.sendEmptyMessage(4);
				starttime = finaltime;
			}
		}
	}

	private void loadCountDownImages() {
		countDownImages = new int[] { R.drawable.three, R.drawable.two, R.drawable.one, R.drawable.go };

	}

	private void loadPowerImages() {
		powerImages = new int[] { R.drawable.power1, R.drawable.power2, R.drawable.power3, R.drawable.power4 };

	}
	
	/**
	 * Vibrates for Utility.vibrationDuration milliseconds; every caller checks vib_status first.
	 */
	public void vibratePhone() {
		Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(Utility.vibrationDuration);

	}

	/**
	 * After the default back handling, marks the exit, stops play, puts the pillars back at their
	 * start and releases the accelerometer.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		isCliked = true;
		isGo = false;
		left_piller_sprite1.setPosition(0, 0);
		left_piller_sprite2.setPosition(0, -800);
		right_piller_sprite1.setPosition(CAMERA_WIDTH - piler_right_textureregion.getWidth(), 0);
		right_piller_sprite2.setPosition(CAMERA_WIDTH - piler_right_textureregion.getWidth(), -800);
		
		try {
			sensorManager.unregisterListener(this);

		} catch (Exception e) {

		}
	
	}
	
	/**
	 * Back is consumed here: the rocket sound and engine stop, the pillars reset and the quit
	 * dialog opens, whose no button restarts the engine. Other keys take the default path.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			isCliked = true;
			if (power_sound2 != null && power_sound2.isPlaying()) {
				power_sound2.pause();
			}
			mEngine.stop();
			
			try {
				sensorManager.unregisterListener(this);

			} catch (Exception e) {

			}
			left_piller_sprite1.setPosition(0, 0);
			left_piller_sprite2.setPosition(0, -800);
			right_piller_sprite1.setPosition(CAMERA_WIDTH - piler_right_textureregion.getWidth(), 0);
			right_piller_sprite2.setPosition(CAMERA_WIDTH - piler_right_textureregion.getWidth(), -800);
			
			showGameExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	/**
	 * Detaches drawable callbacks across the game layout and empties its view groups before
	 * requesting a garbage collection.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println(">>>gameDestroy");
		unbindDrawables(findViewById(R.id.GameLayout));
		System.gc();
	}
	
	/**
	 * Depth first: children are unbound before their parent removes them. Any exception, such as a
	 * missing view, is caught and ends the walk.
	 */
	private void unbindDrawables(View view) {
		
		try {
			if (view.getBackground() != null) {
				view.getBackground().setCallback(null);
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					unbindDrawables(((ViewGroup) view).getChildAt(i));
				}
				((ViewGroup) view).removeAllViews();
			}
		} catch (Exception e) {
			System.out.println("Avoid it");
		}
	}
	
	/**
	 * Losing focus without a planned exit opens the pause screen, the same guard as onPause; the
	 * quit dialog does not trigger it because onKeyDown sets isCliked first.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
			
		if (!hasFocus && !isCliked) {
			
			
			isCliked = true;

			Intent intent = new Intent(GameActivity.this,ResumeGameActivity.class);
			startActivity(intent);

		}

		super.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * Stores the android.resource URIs that playWinFunction loads into MyMediaPlayer for the grab
	 * and falling clips.
	 */
	private void loadWinMedia() {
		try {
			balloon_grab_sound = "android.resource://com.migtal.qingwa/2131034113";
			balloon_burst_sound = "android.resource://com.migtal.qingwa/2131034112";
			falling_sound = "android.resource://com.migtal.qingwa/2131034114";
		} catch (Exception e) {
		}
	}
	
	/**
	 * Plays one named effect. The clip player is released first, so a new grab or falling clip
	 * replaces one still playing; the burst uses the preloaded engine sound instead. Any other
	 * command only releases the player.
	 */
	private void playWinFunction(String command) {
		
		
			if(myPlayer!=null){
				myPlayer.releaseMedia();
			}
		
		
		if (command.equals("balloongrab")) {
			
			myPlayer.loadMedia(balloon_grab_sound);
			myPlayer.startMedia();

		}
		else if (command.equals("balloon_burst")) {
			
			burst_Sound.play();
		}
		
		else if (command.equals("falling")) {
			
			myPlayer.loadMedia(falling_sound);
			myPlayer.startMedia();
		}
		
	}
	
	/**
	 * Builds a non-cancelable dialog from the gamequit layout, so only its two buttons close it:
	 * yes finishes the activity, no resumes the engine.
	 */
	private void showGameExitDialog()
	{
		View dialogView = getLayoutInflater().inflate(R.layout.gamequit, null);
		Button yes = (Button)dialogView.findViewById(R.id.button_yes);
		Button no = (Button)dialogView.findViewById(R.id.button_no);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setView(dialogView);
	

		yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(alertDialog!=null)
				{
					alertDialog.dismiss();	
				}
				
				finish();
				
		
			}
		});
		
		
		no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				// countDownStep is reset only while a countdown could still be running. A finished countdown
				// keeps its own reset value.
				if(countDownStep<countDownImages.length)
				{
					countDownStep = 0;
				}
				
				alertDialog.dismiss();
				// Restarts the engine stopped by onKeyDown; isCliked is cleared so later pauses
				// open the pause screen again.
				mEngine.start();
		
				
				poweredFrameCount =0;
				isCliked = false;
				
			}
		});
		
		// alertDialog is assigned before show, so the button handlers, which run only after it is
		// shown, can dismiss it.
		alertDialog = builder.create();
		
		alertDialog.show();

	}

}
