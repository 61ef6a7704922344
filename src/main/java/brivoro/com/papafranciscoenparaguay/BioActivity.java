/*
 * Shows the biography as seven raw HTML resources stacked in a LinearLayout and lets the user
 * share a fixed text. Each resource is read as ISO-8859-1 and rendered with Html.fromHtml into a
 * new TextView. Each one is followed by a ViewHelper separator unless it is the last. The share
 * menu item builds an ACTION_SEND text intent and opens it through a chooser.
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

public class BioActivity extends ActionBarActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bio);
		
		int[] bio_contents = {
				R.raw.biography_content_1,
				R.raw.biography_content_2,
				R.raw.biography_content_3,
				R.raw.biography_content_4,
				R.raw.biography_content_5,
				R.raw.biography_content_6,
				R.raw.biography_content_7,
		};
		
		LinearLayout layoutContent = (LinearLayout) this.findViewById(R.id.layoutContent);
		
		// With seven entries this yields seven text views and six separators; the index test keeps
		// a trailing separator off the end.
		for (int i = 0; i < bio_contents.length; i++) {
			TextView txtBioContent = new TextView(this);
			txtBioContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			
			StringWriter sw = new StringWriter();
			try (InputStream in = getResources().openRawResource(bio_contents[i])) {
				IOUtils.copy(in, sw, Charset.forName("ISO-8859-1"));
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			
			txtBioContent.setText(Html.fromHtml(sw.toString()));
			layoutContent.addView(txtBioContent);
			if (i != bio_contents.length - 1) {
				layoutContent.addView(ViewHelper.createDefaultSeparator(this));
			}
		}
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true makes the inflated share item visible.
        return true;
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		if (item.getItemId() == R.id.action_share) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getText(R.string.share_bio_text));
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_via)));
			handled = true;
		} else {
			// Any item other than share is left to the superclass, whose result is returned
			// unchanged.
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
    }
	
	
}
