package brivoro.com.papafranciscoenparaguay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreenActivity extends Activity {
	
	/**
	 * Delay in milliseconds: 5 seconds.
	 */
	private static final long SPLASH_SCREEN_DELAY = 5000;
	
	private Timer timer = new Timer();
	
	private TimerTask task = new TimerTask() {
		// Guards against starting MainActivity twice when both a touch and the timer call run.
		private boolean processed = false;
		
		@Override
		public synchronized void run() {
			if (!processed) {
				processed = true;
				// Start the activity
				Intent mainIntent = new Intent().setClass(SplashScreenActivity.this, MainActivity.class);
				startActivity(mainIntent);
				finish();
			}
		}
	};

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Set portrait orientation
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// Hide window title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Draw the splash screen
	    setContentView(R.layout.activity_splash_screen);
	    
	    // Schedule the end of the splash screen
	    timer.schedule(task, SPLASH_SCREEN_DELAY);
	}
	
	@Override
	protected void onDestroy() {
		// The main screen must not open after the user has left the splash screen.
		timer.cancel();
		super.onDestroy();
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
		// A touch skips the wait: the timer is cancelled and the task runs right away. After the
		// first touch, later touches find processed set and do nothing.
		timer.cancel();
		timer.purge();
		task.run();
		return super.onTouchEvent(event);
	}
}
