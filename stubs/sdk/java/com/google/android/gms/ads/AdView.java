// Stand-in for the Google Play services banner view: loads nothing, draws a placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws a solid rectangle with the word "Ad" centred, measured to the ad size, and keeps the last
 * request it was asked to load.
 */
public class AdView extends View {
	private final Paint backgroundPaint = new Paint();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private AdSize adSize;
	private AdRequest lastAdRequest;

	public AdView(Context context) {
		super(context);
		backgroundPaint.setColor(0xFF607D8B);
		textPaint.setColor(0xFFFFFFFF);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(20 * context.getResources().getDisplayMetrics().density);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		requestLayout();
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Keeps the request; no ad is fetched.
	 */
	public void loadAd(AdRequest request) {
		this.lastAdRequest = request;
		invalidate();
	}

	/**
	 * Read-back of the last request given to {@link #loadAd(AdRequest)}; null before any.
	 */
	public AdRequest getLastAdRequest() {
		return lastAdRequest;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = 0;
		int height = 0;
		if (adSize != null) {
			float density = getResources().getDisplayMetrics().density;
			width = Math.round(adSize.getWidth() * density);
			height = Math.round(adSize.getHeight() * density);
		}
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
		// The baseline sits half the text height below the centre line.
		float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
		canvas.drawText("Ad", getWidth() / 2f, y, textPaint);
	}
}
