/*
 * Keeps the dialog's page indicator in step with the pager by redrawing it with the page count and
 * the new position whenever a page is selected.
 */
package iot.fragment

import androidx.viewpager.widget.ViewPager

class SceneDialogPageListener(private val fragment: SceneDialogFragment) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        fragment.binding.indicator.updateIndicator(fragment.fragments.size, position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
