/*
 * Keeps a PagerSlidingTabStrip in step with its ViewPager. It writes the strip's current position
 * and offset, scrolls the tab row and redraws, then hands each callback to the strip's delegate
 * listener when one is set.
 */
package com.zalmenia.footballlivescores.pagerslidingstabstrip;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final PagerSlidingTabStrip strip;

    PageChangeListener(final PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Once scrolling settles, snap the tab row to the selected page with no partial offset.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            strip.scrollToChild(strip.pager.getCurrentItem(), 0);
        }

        if (strip.delegatePageListener != null) {
            strip.delegatePageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        strip.currentPosition = position;
        strip.currentPositionOffset = positionOffset;
        // The pixel offset is the fraction of the current tab's width; e.g. offset 0.5 on a 200 px
        // tab scrolls by 100.
        strip.scrollToChild(position, (int) (positionOffset * strip.tabsContainer.getChildAt(position).getWidth()));

        // Redraw so the indicator follows the new position and offset.
        strip.invalidate();

        if (strip.delegatePageListener != null) {
            strip.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (strip.delegatePageListener != null) {
            strip.delegatePageListener.onPageSelected(position);
        }
    }
}
