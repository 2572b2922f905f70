package com.smartadserver.android.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smartadserver.android.library.model.SASAdElement;

/**
 * Stand-in for the ad banner SDK: a view that asks for an ad. There is no ad service here, so every
 * request fails.
 */
public abstract class SASAdView extends FrameLayout
{
	public SASAdView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadAd(final int siteId, final String pageId, final int formatId, final boolean master, final String target, final AdResponseHandler handler)
	{
		// Always fails at once; the real SDK requests an ad from its server and can complete.
		handler.adLoadingFailed(new Exception("No ad to give for site " + siteId + ", page " + pageId + ", format " + formatId));
	}

	public interface AdResponseHandler
	{
		public void adLoadingCompleted(SASAdElement adElement);

		public void adLoadingFailed(Exception e);
	}
}
