/*
 * Robolectric tests of the text screens. Bio, Messages, Anecdotes and Tourist each fill
 * layoutContent with text views that have one separator view between each pair. Each screen must
 * decode its accented text correctly and share a fixed string through a chooser. The last test
 * drives MyTagHandler the way Html does for ul and li tags.
 */
package brivoro.com.papafranciscoenparaguay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {

	@Test
	public void bioShowsItsTextsAndShares() {
		// Seven texts and no trailing view give 2*7-1 = 13 children.
		showsTextsAndShares(BioActivity.class, 7, 0, R.string.share_bio_text);
	}

	@Test
	public void messagesShowItsTextsAndShare() {
		showsTextsAndShares(MessagesActivity.class, 18, 0, R.string.share_messages_text);
	}

	@Test
	public void anecdotesShowItsTextsAndShare() {
		showsTextsAndShares(AnecdotesActivity.class, 23, 0, R.string.share_anecdotes_text);
	}

	@Test
	public void touristShowsTappableLinksThenTheImage() {
		// Three texts plus one trailing view give 2*3-1+1 = 6 children, with the image at index 5.
		LinearLayout content = showsTextsAndShares(TouristActivity.class, 3, 1, R.string.share_tourist_text);
		TextView first = (TextView) content.getChildAt(0);
		assertTrue(first.getMovementMethod() instanceof LinkMovementMethod);
		// The first text must hold exactly one URLSpan, and LinkMovementMethod is what makes that
		// link respond to taps.
		assertEquals(1, ((Spanned) first.getText()).getSpans(0, first.length(), URLSpan.class).length);
		assertTrue(content.getChildAt(5) instanceof ImageView);
	}

	/** As Html calls it on the Android versions that pass list tags on; other tags add nothing. */
	@Test
	public void tagHandlerPutsListItemsOnBulletedLines() {
		// The handler's constructor ignores its Context, so null is enough here.
		MyTagHandler handler = new MyTagHandler(null);
		Editable out = new SpannableStringBuilder("Lista:");
		handler.handleTag(true, "ul", out, null);
		for (String item : new String[] { "uno", "dos" }) {
			handler.handleTag(true, "li", out, null);
			out.append(item);
			handler.handleTag(false, "li", out, null);
		}
		handler.handleTag(false, "ul", out, null);
		handler.handleTag(true, "hr", out, null);
		// Trace: the opening ul adds "\n" because "Lista:" doesn't end in one. Each opening li
		// finds a newline already there and adds only the bullet, and each closing li adds "\n"
		// after its item. The closing ul adds nothing, because the text already ends in a newline.
		// hr is not handled at all.
		assertEquals("Lista:\n\u2022 uno\n\u2022 dos\n", out.toString());
	}

	/** texts TextViews with a separator between two, then trailing views, ISO-8859-1 decoded; Share sends shareText. */
	private static LinearLayout showsTextsAndShares(Class<? extends Activity> screen, int texts, int trailing, int shareText) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		LinearLayout content = (LinearLayout) activity.findViewById(R.id.layoutContent);
		// The first 2*texts-1 children alternate, with TextViews at even indices and separators at
		// odd ones. Trailing views come after them and are not type-checked here.
		assertEquals(2 * texts - 1 + trailing, content.getChildCount());
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < 2 * texts - 1; i++) {
			View child = content.getChildAt(i);
			assertEquals(i % 2 == 0, child instanceof TextView);
			if (child instanceof TextView) {
				all.append(((TextView) child).getText());
			}
		}
		// 'Ã' is what UTF-8 encoded accents become when read as ISO-8859-1. At least one accented
		// letter and no 'Ã' shows the text was decoded with the matching charset.
		assertTrue(all.toString().matches("(?s).*[áéíóúñ].*"));
		assertFalse(all.toString().contains("Ã"));

		// The menu is filled by the activity's own onCreateOptionsMenu, so action_share must come
		// from its menu resource, and the handler must return true.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_share)));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(activity.getText(shareText).toString(), send.getStringExtra(Intent.EXTRA_TEXT));
		return content;
	}
}
