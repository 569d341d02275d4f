/*
 * Builds one ImageView per page from the asset URLs, decoding each bitmap when the pager asks for
 * that position and removing the view when it is destroyed. The object returned for a page is the
 * view itself, which is why isViewFromObject compares by identity.
 */
package quran.taj.tajquran15line.Adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page for each image URL, read from the assets: the URLs are file:///android_asset/....
 */
public class ViewPagerAdapter extends PagerAdapter {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private final Context context;
    private final String[] imageUrls;

    public ViewPagerAdapter(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        try (InputStream in = context.getAssets().open(imageUrls[position].substring(ASSET_PREFIX.length()))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // If the asset cannot be opened, the ImageView is still added, but without a bitmap.
            e.printStackTrace();
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
