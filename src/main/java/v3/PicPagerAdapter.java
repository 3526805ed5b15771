/*
 * Serves a ViewPager from a fixed list of views that are built beforehand. Each page's key object
 * is its view: the view is added to the container when the pager asks for that page and removed
 * again when the pager drops it.
 */
package v3;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the picture viewer: one prepared view for each picture, shown in list order.
 */
public final class PicPagerAdapter extends PagerAdapter {
    private final List<?> pageViews;

    public PicPagerAdapter(List<?> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works only because instantiateItem returns the view itself as the
        // page's key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) pageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
