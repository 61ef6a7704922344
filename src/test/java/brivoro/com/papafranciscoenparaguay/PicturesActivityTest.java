/*
 * Robolectric tests of PicturesActivity: a grid of 24 thumbnails, a ViewPager that opens on the
 * tapped thumbnail and closes on Back, sharing the open picture as a PNG through a content URI,
 * and the sponsor image. setUp builds a fresh activity for each test, so pager state and recorded
 * intents don't carry over between tests.
 */
package brivoro.com.papafranciscoenparaguay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayout;
import android.view.View;

import java.io.File;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PicturesActivityTest {

	private PicturesActivity activity;
	private ViewPager pager;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(PicturesActivity.class).setup().get();
		pager = (ViewPager) activity.findViewById(R.id.imgPager);
	}

	@Test
	public void gridShowsTwentyFourThumbnailsThreeAcross() {
		GridLayout grid = (GridLayout) activity.findViewById(R.id.layoutContent);
		assertEquals(24, grid.getChildCount());
		assertEquals(3, grid.getColumnCount());
		// Thumbnails are found by view ID 5, so the activity must give each thumbnail its grid
		// index as its ID. Each thumbnail is one third of the display width.
		assertEquals(activity.getWindowManager().getDefaultDisplay().getWidth() / 3,
				activity.findViewById(5).getLayoutParams().width);
	}

	@Test
	public void thumbnailOpensPagerAndBackClosesItBeforeLeaving() {
		assertFalse(pager.isShown());
		activity.findViewById(5).performClick();
		assertTrue(pager.isShown());
		// Tapping thumbnail 5 opens page 5, which ties the thumbnail's ID to the pager index.
		assertEquals(5, pager.getCurrentItem());
		assertEquals(24, pager.getAdapter().getCount());

		// The first Back only sets the pager to GONE and keeps the activity open; only the second
		// Back finishes it.
		activity.onBackPressed();
		assertEquals(View.GONE, pager.getVisibility());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareWithoutOpenPictureShowsDialogOnly() {
		shadowOf(activity).clickMenuItem(R.id.action_share);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.share_pic_dialog_title), shadowOf(dialog).getTitle().toString());
		// With no picture open, Share only shows the dialog and starts no intent.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void shareWithOpenPictureSendsItsPng() throws Exception {
		activity.findViewById(5).performClick();
		shadowOf(activity).clickMenuItem(R.id.action_share);

		// The share writes the open page to the files dir as temporary_file followed by the page
		// index and .png, so page 5 gives temporary_file5.png.
		File file = new File(activity.getFilesDir(), "temporary_file5.png");
		assertTrue(file.length() > 0);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/png", share.getType());
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", stream.getScheme());
		// The stream must be a content URI with read permission granted, not a raw file path.
		// Reading it back must return as many bytes as the file holds.
		assertTrue(stream.getPath().endsWith("/" + file.getName()));
		assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
			assertEquals(file.length(), IOUtils.toByteArray(in).length);
		}
	}

	@Test
	public void sponsorTapOpensItsSite() {
		// Tapping the sponsor image must start an ACTION_VIEW intent for its site.
		activity.findViewById(R.id.imgAd).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.sponsor.example/", intent.getDataString());
	}
}
