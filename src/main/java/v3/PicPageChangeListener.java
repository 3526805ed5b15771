/*
 * Whenever the pager settles on a page, the viewer's counter label is set to that page's 1-based
 * number over the number of prepared page views.
 */
package v3;

import androidx.viewpager.widget.ViewPager;

import com.view.CommonPicDialog;

/**
 * Keeps the picture viewer's "page/pages" counter on the picture shown.
 */
public final class PicPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final CommonPicDialog dialog;

    public PicPageChangeListener(CommonPicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageSelected(int position) {
        // With one page or none the counter is left untouched; otherwise index 2 of 5 shows "3/5".
        if (dialog.pageViews.size() > 1) {
            dialog.countView.setText((position + 1) + "/" + dialog.pageViews.size());
        }
    }
}
