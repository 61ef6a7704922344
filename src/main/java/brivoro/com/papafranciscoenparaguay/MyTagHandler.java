package brivoro.com.papafranciscoenparaguay;

import android.content.Context;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Renders the list tags that Html.fromHtml leaves to a tag handler: each li on its own line
 * behind a bullet. Other tags are ignored.
 */
public class MyTagHandler implements Html.TagHandler {
	
	public MyTagHandler(Context context) {
	}
	
	@Override
	public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
		if (tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("li")) {
			if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
				output.append("\n");
			}
			if (opening && tag.equalsIgnoreCase("li")) {
				output.append("\u2022 ");
			}
		}
	}
}
