/*
 * Renders the messages screen from eighteen raw HTML resources and shares a fixed text from its
 * menu. Each resource is read as ISO-8859-1 into a string and parsed by Html.fromHtml, with a
 * MyTagHandler for tags the parser does not handle itself. The result is added as a TextView to
 * layoutContent. Separators from ViewHelper are placed between entries, and the share item sends a
 * string resource through a chooser.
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

public class MessagesActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messages);
		
		int[] msg_contents = {
				R.raw.messages_content_1,
				R.raw.messages_content_2,
				R.raw.messages_content_3,
				R.raw.messages_content_4,
				R.raw.messages_content_5,
				R.raw.messages_content_6,
				R.raw.messages_content_7,
				R.raw.messages_content_8,
				R.raw.messages_content_9,
				R.raw.messages_content_10,
				R.raw.messages_content_11,
				R.raw.messages_content_12,
				R.raw.messages_content_13,
				R.raw.messages_content_14,
				R.raw.messages_content_15,
				R.raw.messages_content_16,
				R.raw.messages_content_17,
				R.raw.messages_content_18,
		};
		
		LinearLayout layoutContent = (LinearLayout) this.findViewById(R.id.layoutContent);
		
		for (int i = 0; i < msg_contents.length; i++) {
			TextView txtMsgContent = new TextView(this);
			txtMsgContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			
			StringWriter sw = new StringWriter();
			// A read failure is rethrown unchecked, so onCreate stops instead of showing a partial
			// list.
			try (InputStream in = getResources().openRawResource(msg_contents[i])) {
				IOUtils.copy(in, sw, Charset.forName("ISO-8859-1"));
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			
			// Unlike the biography and anecdotes screens, this call passes a tag handler; no image
			// getter is given.
			txtMsgContent.setText(Html.fromHtml(sw.toString(), null, new MyTagHandler(this)));
			layoutContent.addView(txtMsgContent);
			// Eighteen entries give seventeen separators, none after the last message.
			if (i != msg_contents.length - 1) {
				layoutContent.addView(ViewHelper.createDefaultSeparator(this));
			}
		}
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		// Only share is answered here; its branch returns true so the event is consumed.
		if (item.getItemId() == R.id.action_share) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getText(R.string.share_messages_text));
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_via)));
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
    }

}
