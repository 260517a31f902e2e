package com.zalmenia.footballlivescores.pagerslidingstabstrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tab titles above a ViewPager, one tab per page. A click on a tab switches the pager to
 * that page, and a bar under the tabs follows the pager as it is swiped. When all tabs fit, they
 * share the width equally; otherwise the row scrolls so the current tab stays in view.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/** Colour of the bar under the current tab. */
	private static final int INDICATOR_COLOR = 0xFFF5A623;
	/** Colour of the thin line under the whole row. */
	private static final int UNDERLINE_COLOR = 0x1A000000;
	/** Colour of the tab titles. */
	private static final int TAB_TEXT_COLOR = 0xFF666666;

	/** Holds the tab views, one per page, in page order. */
	LinearLayout tabsContainer;
	/** The pager this strip follows; null until setViewPager. */
	ViewPager pager;
	/** Gets every page event after the strip has handled it, when it is not null. */
	ViewPager.OnPageChangeListener delegatePageListener;
	/** Page the pager is scrolled from, and the fraction scrolled towards the next page. */
	int currentPosition = 0;
	float currentPositionOffset = 0f;

	private final PageChangeListener pageListener = new PageChangeListener(this);
	private final Paint rectPaint = new Paint();
	private int tabCount;
	private int indicatorHeight;
	private int underlineHeight;
	private int tabPadding;
	/** How far left of the current tab the row stops, so the previous tab still peeks in. */
	private int scrollOffset;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Lets the tab row stretch to the strip's width, so weighted tabs can share it.
		setFillViewport(true);
		// A ScrollView skips onDraw by default; the indicator is drawn there.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);

		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
		underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
		tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, dm);

		rectPaint.setAntiAlias(true);
		rectPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * Links the strip to pager, which must already have its adapter: listens to its page events
	 * and builds one tab per page, titled with the adapter's page title.
	 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.addOnPageChangeListener(pageListener);
		currentPosition = pager.getCurrentItem();
		currentPositionOffset = 0f;

		tabsContainer.removeAllViews();
		tabCount = pager.getAdapter().getCount();
		for (int i = 0; i < tabCount; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			tab.setTextColor(TAB_TEXT_COLOR);
			tab.setFocusable(true);
			tab.setOnClickListener(new TabClickListener(this, i));
			// Width 0 and weight 1: equal shares when the tabs fit, their own widths otherwise.
			tabsContainer.addView(tab, i, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
		}
		requestLayout();
		invalidate();
	}

	/**
	 * Scrolls the row so the tab at position, moved right by offset pixels, stays in view. Does
	 * nothing when there are no tabs.
	 */
	void scrollToChild(int position, int offset) {
		if (tabCount == 0 || position >= tabCount) {
			return;
		}
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		if (position > 0 || offset > 0) {
			newScrollX -= scrollOffset;
		}
		scrollTo(newScrollX, 0);
	}

	/**
	 * Brings the current tab into view once the tabs have their sizes, e.g. after a rotation.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed && pager != null) {
			scrollToChild(pager.getCurrentItem(), 0);
		}
	}

	/**
	 * Draws the indicator bar under the current tab, moved towards the next tab by the fraction
	 * the pager is scrolled, and a thin line under the whole row.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isInEditMode() || tabCount == 0 || currentPosition >= tabCount) {
			return;
		}
		final int height = getHeight();

		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// Halfway to the next tab, for example, the bar spans half of each tab's edges.
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
			lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
		}
		rectPaint.setColor(INDICATOR_COLOR);
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

		rectPaint.setColor(UNDERLINE_COLOR);
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
	}
}
