/*
 * Feeds a ViewPager one ImageView per drawable ID. instantiateItem builds each page and adds it to
 * the container, and destroyItem removes it again. The ImageView itself serves as the page key, so
 * isViewFromObject is a plain identity comparison.
 */
package brivoro.com.papafranciscoenparaguay;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One full-size page per drawable in images, in array order.
 */
public class GalleryPagerAdapter extends PagerAdapter {
	
	private Context _context;
	/**
	 * Drawable resource IDs: getCount reads the array's length and each position indexes it
	 * directly, so the array must not be null.
	 */
	private int[] _images;
	
	public GalleryPagerAdapter(Context context, int[] images) {
		_context = context;
		_images = images;
	}
	
	@Override
	public int getCount() {
		return _images.length;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(_context);
		imageView.setImageResource(_images[position]);
		container.addView(imageView);
		return imageView;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
