package com.zalmenia.footballlivescores.pagerslidingstabstrip;

import android.view.View;

/**
* A {@link android.view.View.OnClickListener} that listens for clicks
* on the tab items.
*/
class TabClickListener implements View.OnClickListener {
    private final int position;
    final PagerSlidingTabStrip strip;

    /**
     * Each tab holds its own index; a click only switches the pager to that page.
     */
    TabClickListener(final PagerSlidingTabStrip strip, final int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        strip.pager.setCurrentItem(position);
    }
}
