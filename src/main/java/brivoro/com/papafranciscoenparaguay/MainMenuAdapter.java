/*
 * Supplies the rows of the main menu list, one per MainMenuItem constant in declaration order.
 * getView inflates a row layout only when no recycled view is given and stores its icon and title
 * views in a MainMenuItemHolder tag. Later calls reuse that holder, so only the image and text are
 * rebound.
 */
package brivoro.com.papafranciscoenparaguay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MainMenuAdapter extends ArrayAdapter<MainMenuItem> {

	public MainMenuAdapter(Context context) {
		super(context, R.layout.main_menu_item_layout, MainMenuItem.values());
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MainMenuItemHolder holder = null;
		View item = convertView;
		
		if (item == null) {
			item = LayoutInflater.from(getContext()).inflate(R.layout.main_menu_item_layout, null);
			
			holder = new MainMenuItemHolder();
			holder.logo = (ImageView) item.findViewById(R.id.mainMenuItemLogo);
			holder.title = (TextView) item.findViewById(R.id.mainMenuItemTitle);
			
			item.setTag(holder);
		} else {
			holder = (MainMenuItemHolder) item.getTag();
		}
		
		holder.logo.setImageResource(getItem(position).getIconId());
		// The title is kept as a string resource id and resolved to text here.
		holder.title.setText(getContext().getResources().getString(getItem(position).getTitleId()));
		return item;
	}

}
