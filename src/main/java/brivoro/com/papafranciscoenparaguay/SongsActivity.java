/*
 * Displays the activity_songs layout; the screen keeps no state and adds no behavior of its own.
 */
package brivoro.com.papafranciscoenparaguay;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class SongsActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_songs);
	}
}
