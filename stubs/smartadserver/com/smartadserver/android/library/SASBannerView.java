package com.smartadserver.android.library;

import android.content.Context;
import android.util.AttributeSet;

import com.smartadserver.android.library.ui.SASAdView;

/**
 * Stand-in for the ad banner SDK: the banner that layout pref holds.
 */
public class SASBannerView extends SASAdView
{
	public SASBannerView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}
}
