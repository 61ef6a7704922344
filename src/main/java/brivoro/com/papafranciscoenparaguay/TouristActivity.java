/*
 * Builds the tourist information screen when it is created: onCreate reads three raw HTML
 * resources in array order, renders each into a new TextView with tappable links, adds a
 * ViewHelper separator between consecutive texts, and appends an image at the end. The action bar
 * offers a share item that sends fixed text through the system chooser, and every other item is
 * passed to the superclass.
 */
package brivoro.com.papafranciscoenparaguay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.Charset;

import org.apache.commons.io.IOUtils;

public class TouristActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourist);

        // The order of this array sets the order of the sections on screen, and the separator
        // check below adapts to its length.
        final int[] tourist_contents = { R.raw.tourist_content_1, R.raw.tourist_content_2, R.raw.tourist_content_3 };

        LinearLayout layoutContent = (LinearLayout) findViewById(R.id.layoutContent);

        for (int i = 0; i < tourist_contents.length; i++) {
            TextView txtTouristContent = new TextView(this);
            txtTouristContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            StringWriter sw = new StringWriter();
            // try-with-resources closes the stream even when the copy fails; the read error is
            // rethrown unchecked, so an unreadable resource aborts screen creation.
            try (InputStream in = getResources().openRawResource(tourist_contents[i])) {
                // Bytes are decoded as ISO-8859-1, so non-ASCII characters show correctly only if
                // the raw files use that encoding.
                IOUtils.copy(in, sw, Charset.forName("ISO-8859-1"));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            txtTouristContent.setText(Html.fromHtml(sw.toString()));
            // Links from Html.fromHtml are displayed but do not respond to taps unless this
            // movement method is set.
            txtTouristContent.setMovementMethod(LinkMovementMethod.getInstance());
            layoutContent.addView(txtTouristContent);
            // If there are more views need to add a separator
            if (i != tourist_contents.length - 1) {
                // With three entries, separators follow indexes 0 and 1 only, so the image comes
                // straight after the last text.
                layoutContent.addView(ViewHelper.createDefaultSeparator(this));
            }
        }

        ImageView imgJesuitRoute = new ImageView(this);
        imgJesuitRoute.setImageResource(R.drawable.ruta_jesuitica);
        imgJesuitRoute.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layoutContent.addView(imgJesuitRoute);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean response = false;
        int id = item.getItemId();
        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getText(R.string.share_tourist_text));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_via)));
            // Returning true tells the framework the share selection was handled.
            response = true;
        } else {
            response = super.onOptionsItemSelected(item);
        }

        return response;

    }
}
