/*
 * Caches one menu row's icon and title views for reuse by MainMenuAdapter.
 */
package brivoro.com.papafranciscoenparaguay;

import android.widget.ImageView;
import android.widget.TextView;

class MainMenuItemHolder {
	ImageView logo;
	TextView title;
}
