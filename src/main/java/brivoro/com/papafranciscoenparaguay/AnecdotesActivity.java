/*
 * Fills the anecdotes screen from 23 raw HTML resources and offers a share action. onCreate reads
 * each resource as ISO-8859-1 text, turns it into styled text with Html.fromHtml, and appends it
 * as its own TextView to the layoutContent container. A separator view from ViewHelper goes
 * between consecutive entries. The options menu adds the share item, and selecting it sends a
 * fixed string resource through the system chooser.
 */
package brivoro.com.papafranciscoenparaguay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.Charset;

import org.apache.commons.io.IOUtils;

public class AnecdotesActivity extends ActionBarActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anecdotes);
		
		// The order of these ids is the display order; adding or removing one changes how many
		// text blocks and separators are built.
		int[] anec_contents = {
				R.raw.anecdotes_content_1,
				R.raw.anecdotes_content_2,
				R.raw.anecdotes_content_3,
				R.raw.anecdotes_content_4,
				R.raw.anecdotes_content_5,
				R.raw.anecdotes_content_6,
				R.raw.anecdotes_content_7,
				R.raw.anecdotes_content_8,
				R.raw.anecdotes_content_9,
				R.raw.anecdotes_content_10,
				R.raw.anecdotes_content_11,
				R.raw.anecdotes_content_12,
				R.raw.anecdotes_content_13,
				R.raw.anecdotes_content_14,
				R.raw.anecdotes_content_15,
				R.raw.anecdotes_content_16,
				R.raw.anecdotes_content_17,
				R.raw.anecdotes_content_18,
				R.raw.anecdotes_content_19,
				R.raw.anecdotes_content_20,
				R.raw.anecdotes_content_21,
				R.raw.anecdotes_content_22,
				R.raw.anecdotes_content_23,
		};
		
		LinearLayout layoutContent = (LinearLayout) this.findViewById(R.id.layoutContent);
		
		for (int i = 0; i < anec_contents.length; i++) {
			TextView txtAnecContent = new TextView(this);
			txtAnecContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			
			StringWriter sw = new StringWriter();
			// The text is decoded as ISO-8859-1, so accented characters appear correctly only if
			// the raw files use that encoding. A read failure aborts onCreate with an unchecked
			// exception.
			try (InputStream in = getResources().openRawResource(anec_contents[i])) {
				IOUtils.copy(in, sw, Charset.forName("ISO-8859-1"));
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			
			txtAnecContent.setText(Html.fromHtml(sw.toString()));
			layoutContent.addView(txtAnecContent);
			// Separators go only between entries: with 23 resources the loop adds 23 text views
			// and 22 separators, none after the last.
			if (i != anec_contents.length - 1) {
				layoutContent.addView(ViewHelper.createDefaultSeparator(this));
			}
		}
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		// Only the share item is handled here; every other item falls through to the superclass,
		// whose result is returned.
		if (item.getItemId() == R.id.action_share) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getText(R.string.share_anecdotes_text));
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_via)));
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
    }

}
