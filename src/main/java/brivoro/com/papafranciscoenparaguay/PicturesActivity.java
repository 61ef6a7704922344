/*
 * Shows a gallery of 24 photos as a grid of thumbnails and opens a full-size ViewPager over it
 * when one is tapped. It can share the photo currently in the pager as a PNG. Three parallel
 * arrays hold the full image, the thumbnail and a separate share version for each position, so
 * they must keep the same length and order. The pager's visibility is the shared state: back hides
 * it before leaving, and the share item sends a picture only while it is shown, otherwise showing
 * a dialog. A banner image opens a web address in a viewer app.
 */
package brivoro.com.papafranciscoenparaguay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.GridLayout;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class PicturesActivity extends ActionBarActivity {
	
	/**
	 * Holds the most recently inflated grid cell; each loop pass in onCreate replaces it.
	 */
	private View _cell;
	private GridLayout _layoutContent;
	private ViewPager _pager;
	/**
	 * Full-size images shown by the pager; index i matches _thumbs[i] and _sharePics[i].
	 */
	private int[] _images = new int[]{
			R.drawable.pope_picture_1,
			R.drawable.pope_picture_2,
			R.drawable.pope_picture_3,
			R.drawable.pope_picture_4,
			R.drawable.pope_picture_5,
			R.drawable.pope_picture_6,
			R.drawable.pope_picture_7,
			R.drawable.pope_picture_8,
			R.drawable.pope_picture_9,
			R.drawable.pope_picture_10,
			R.drawable.pope_picture_11,
			R.drawable.pope_picture_12,
			R.drawable.pope_picture_13,
			R.drawable.pope_picture_14,
			R.drawable.pope_picture_15,
			R.drawable.pope_picture_16,
			R.drawable.pope_picture_17,
			R.drawable.pope_picture_18,
			R.drawable.pope_picture_19,
			R.drawable.pope_picture_20,
			R.drawable.pope_picture_21,
			R.drawable.pope_picture_22,
			R.drawable.pope_picture_23,
			R.drawable.pope_picture_24,
	};
	
	private int[] _thumbs = new int[]{
			R.drawable.pope_picture_1_t,
			R.drawable.pope_picture_2_t,
			R.drawable.pope_picture_3_t,
			R.drawable.pope_picture_4_t,
			R.drawable.pope_picture_5_t,
			R.drawable.pope_picture_6_t,
			R.drawable.pope_picture_7_t,
			R.drawable.pope_picture_8_t,
			R.drawable.pope_picture_9_t,
			R.drawable.pope_picture_10_t,
			R.drawable.pope_picture_11_t,
			R.drawable.pope_picture_12_t,
			R.drawable.pope_picture_13_t,
			R.drawable.pope_picture_14_t,
			R.drawable.pope_picture_15_t,
			R.drawable.pope_picture_16_t,
			R.drawable.pope_picture_17_t,
			R.drawable.pope_picture_18_t,
			R.drawable.pope_picture_19_t,
			R.drawable.pope_picture_20_t,
			R.drawable.pope_picture_21_t,
			R.drawable.pope_picture_22_t,
			R.drawable.pope_picture_23_t,
			R.drawable.pope_picture_24_t,
	};
	
	/**
	 * Share versions, decoded and written to a file only when the user shares the pager's current
	 * page.
	 */
	private int[] _sharePics = new int[]{
			R.drawable.pope_picture_1_s,
			R.drawable.pope_picture_2_s,
			R.drawable.pope_picture_3_s,
			R.drawable.pope_picture_4_s,
			R.drawable.pope_picture_5_s,
			R.drawable.pope_picture_6_s,
			R.drawable.pope_picture_7_s,
			R.drawable.pope_picture_8_s,
			R.drawable.pope_picture_9_s,
			R.drawable.pope_picture_10_s,
			R.drawable.pope_picture_11_s,
			R.drawable.pope_picture_12_s,
			R.drawable.pope_picture_13_s,
			R.drawable.pope_picture_14_s,
			R.drawable.pope_picture_15_s,
			R.drawable.pope_picture_16_s,
			R.drawable.pope_picture_17_s,
			R.drawable.pope_picture_18_s,
			R.drawable.pope_picture_19_s,
			R.drawable.pope_picture_20_s,
			R.drawable.pope_picture_21_s,
			R.drawable.pope_picture_22_s,
			R.drawable.pope_picture_23_s,
			R.drawable.pope_picture_24_s,
	};

	@Override
	public void onBackPressed() {
		// An open pager is closed first, so back returns to the grid; a second press leaves the
		// activity.
		if (_pager != null && _pager.isShown()) {
			_pager.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pictures);
		
		_pager = (ViewPager) findViewById(R.id.imgPager);
		
		_layoutContent = (GridLayout) this.findViewById(R.id.layoutContent);
		Display display = getWindowManager().getDefaultDisplay();
		// Each thumbnail is a square one third of the display width; a 720-pixel-wide screen gives
		// 240 by 240 cells.
		int imgViewSize = display.getWidth() / 3;
		for (int i = 0; i < _images.length; i++) {
			_cell = getLayoutInflater().inflate(R.layout.cell, null);

            ImageView imageView = (ImageView) _cell.findViewById(R.id.img);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new adapter over the full images is set on every tap, then the pager jumps
                    // to the tapped position.
                    _pager.setVisibility(View.VISIBLE);
                    _pager.setAdapter(new GalleryPagerAdapter(PicturesActivity.this, _images));
                    // The page index is the view id, which equals the thumbnail's grid position.
                    _pager.setCurrentItem(v.getId());
                }
            });

            // The listener reads the id only at click time, so assigning it after the listener
            // still gives the right page.
            imageView.setId(i);

            imageView.setImageResource(_thumbs[i]);
            
            imageView.getLayoutParams().width = imgViewSize;
            imageView.getLayoutParams().height = imgViewSize;
            
            _layoutContent.addView(_cell);
        }
		
		ImageView imgAd = (ImageView) findViewById(R.id.imgAd);
		
		imgAd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("http://www.sponsor.example/");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		
		// Starts as true so the share branch, in both its dialog and send cases, reports the item
		// as handled.
		boolean handled = true;
		if (item.getItemId() == R.id.action_share) {
			
			// With no visible pager there is no current picture, so a dialog explains this instead
			// of sharing.
			if (_pager == null || !_pager.isShown()) {
				AlertDialog.Builder adb = new AlertDialog.Builder(this);
				adb.setTitle(getResources().getString(R.string.share_pic_dialog_title));
				adb.setMessage(getResources().getString(R.string.share_pic_dialog_message));
				adb.setPositiveButton(getResources().getString(R.string.share_pic_dialog_ok), null);
				adb.create();
				adb.show();
			} else {
				// The pager position indexes _sharePics directly, which relies on the pager
				// showing _images in the same order.
				int currentIndex = _pager.getCurrentItem();
				Bitmap icon = BitmapFactory.decodeResource(getResources(), _sharePics[currentIndex]);
				
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/png");

				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				icon.compress(Bitmap.CompressFormat.PNG, 100, bytes);

				// One file per picture position: sharing page 4 writes temporary_file4.png,
				// replacing any earlier copy.
				String filename = "temporary_file" + currentIndex + ".png";
				// The file is in the directory openFileOutput writes to. The receiving app gets a
				// content URI from the FileProvider, not the file itself.
				File file = new File(getFilesDir(), filename);
				// getUriForFile maps the file to a content URI through the FileProvider registered
				// under this authority; the URI is built before the file is rewritten.
				Uri fileuri = FileProvider.getUriForFile(this, "brivoro.com.papafranciscoenparaguay.fileprovider", file);
				try {
					if (file.exists()) {
						file.delete();
					}
					// The file stays private; the receiving app reads it through the URI grant below
					OutputStream os = this.openFileOutput(filename, Context.MODE_PRIVATE);
				    bytes.writeTo(os);
				    os.close();
				} catch (IOException e) {
					e.printStackTrace();
					throw new RuntimeException(e);
				}

				share.putExtra(Intent.EXTRA_STREAM, fileuri);
				// The read grant lets the app picked in the chooser open the content URI.
				share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(Intent.createChooser(share, getResources().getText(R.string.share_via)));
			}
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
    }
}
