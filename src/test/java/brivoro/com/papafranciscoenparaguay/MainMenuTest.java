/*
 * Robolectric tests of startup and the main menu. The manifest's launcher must be the splash
 * screen, and one touch on it must open MainActivity exactly once. Back during the splash must
 * keep anything from starting later. Every menu row must show its title and open an activity that
 * the manifest declares.
 */
package brivoro.com.papafranciscoenparaguay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/** Starts the launcher activity that the manifest names, touches it, and enters the main menu. */
	@Test
	public void launcherSplashOpensMainMenuOnTouch() throws Exception {
		// Resolving the launcher through the package manager tests the manifest's launcher entry
		// instead of assuming which class it is.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		assertEquals(SplashScreenActivity.class, splash.getClass());
		// getNextStartedActivity consumes the intent it returns, so each later call sees only
		// newer starts; null here means nothing started before the touch.
		assertNull(shadowOf(splash).getNextStartedActivity());

		touch(splash);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertNotNull(splash.getPackageManager().resolveActivity(next, 0));
		assertTrue(splash.isFinishing());
		// A second touch after finishing must start nothing, so MainActivity is never opened
		// twice.
		touch(splash);
		assertNull(shadowOf(splash).getNextStartedActivity());

		// MainActivity is built from the exact intent the splash sent, as it would be on a device.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(10, ((ListView) main.findViewById(R.id.mainMenuList)).getCount());
	}

	/** Leaving the splash with Back before the delay ends opens nothing afterwards. */
	@Test
	public void backDuringSplashOpensNothingLater() throws Exception {
		ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		// This is a real-time sleep, so the check only proves something if the splash delay is
		// shorter than 5.5 seconds.
		Thread.sleep(5500);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	/** Ten rows in enum order; each opens its screen, and the five plain screens show their text. */
	@Test
	public void eachMenuRowOpensItsScreen() {
		// Only these five items have a txtContent text to compare; the other items' screens are
		// only started and set up.
		Map<MainMenuItem, Integer> contents = new HashMap<>();
		contents.put(MainMenuItem.ITINERARY, R.string.itinerary_content);
		contents.put(MainMenuItem.USEFUL_INFORMATION, R.string.info_content);
		contents.put(MainMenuItem.NEWS, R.string.news_content);
		contents.put(MainMenuItem.SONGS, R.string.songs_content);
		contents.put(MainMenuItem.INFO_APP, R.string.info_app_content);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.mainMenuList);
		MainMenuItem[] items = MainMenuItem.values();
		for (int i = 0; i < items.length; i++) {
			// Passing a null convertView makes the adapter build a fresh row, so recycling plays
			// no part in the title check.
			TextView title = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.mainMenuItemTitle);
			assertEquals(main.getString(items[i].getTitleId()), title.getText().toString());

			// A null view is enough because the MainActivity listener uses only the position.
			list.performItemClick(null, i, i);
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(items[i].getActivity().getName(), started.getComponent().getClassName());
			// A non-null resolveActivity means the target is declared in the manifest; the message
			// names the failing item.
			assertNotNull(items[i].name(), main.getPackageManager().resolveActivity(started, 0));

			Activity screen = Robolectric.buildActivity(items[i].getActivity().asSubclass(Activity.class), started).setup().get();
			if (contents.containsKey(items[i])) {
				assertEquals(main.getString(contents.get(items[i])),
						((TextView) screen.findViewById(R.id.txtContent)).getText().toString());
			}
		}
	}

	/**
	 * Dispatches a single ACTION_DOWN at (10, 10) with no matching UP, so the splash must react to
	 * the down event alone. The event is recycled back to the pool after dispatch.
	 */
	private static void touch(Activity activity) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}
}
