/*
 * Serves HomeNewFragment's fragments list to its ViewPager2, so the page count and pages follow
 * that list.
 */
package iot.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

// Adapter类
class HomePagerAdapter(val fragment: HomeNewFragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragment.fragments.size

    override fun createFragment(position: Int): Fragment = fragment.fragments[position]
}
