/*
 * Shows a ListView of menu rows built by MainMenuAdapter. Tapping a row starts the activity class
 * that the row's MainMenuItem returns from getActivity, using an explicit Intent.
 */
package brivoro.com.papafranciscoenparaguay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class MainActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// The adapter is final so the anonymous listener can read it. The clicked position indexes
		// this same adapter, so rows and their targets stay aligned.
		final MainMenuAdapter adapter = new MainMenuAdapter(this);
		ListView mainMenuList = (ListView) findViewById(R.id.mainMenuList);
		mainMenuList.setAdapter(adapter);
		// Each row opens the activity of its MainMenuItem.
		mainMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(MainActivity.this, adapter.getItem(position).getActivity()));
			}
		});
	}
}
