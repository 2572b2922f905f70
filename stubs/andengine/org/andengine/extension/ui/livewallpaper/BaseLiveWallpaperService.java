package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for the AndEngine live-wallpaper extension: nothing is drawn. Its wallpaper engine hands
 * the host's callbacks on: the surface size, visibility (as onResume / onPause, starting and stopping
 * engine time), touches (to the scene's touch listener) and offset changes.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService
{
	private org.andengine.engine.Engine mEngine;

	@Override
	public void onCreate()
	{
		super.onCreate();
		// AndEngine's service builds its engine from onCreateEngineOptions and then runs the
		// resource and scene callbacks; this stub just makes a plain engine.
		mEngine = new org.andengine.engine.Engine();
	}

	public org.andengine.engine.Engine getEngine()
	{
		return mEngine;
	}

	@Override
	public WallpaperService.Engine onCreateEngine()
	{
		return new BaseWallpaperEngine();
	}

	protected void onSurfaceChanged(final int pWidth, final int pHeight)
	{
	}

	public void onResume()
	{
		mEngine.start();
	}

	public void onPause()
	{
		mEngine.stop();
	}

	public void onOffsetsChanged(final float pXOffset, final float pYOffset, final float pXOffsetStep, final float pYOffsetStep, final int pXPixelOffset, final int pYPixelOffset)
	{
	}

	@Override
	public void onDestroy()
	{
		mEngine.stop();
		super.onDestroy();
	}

	protected class BaseWallpaperEngine extends WallpaperService.Engine
	{
		@Override
		public void onCreate(final SurfaceHolder pSurfaceHolder)
		{
			super.onCreate(pSurfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceChanged(final SurfaceHolder pHolder, final int pFormat, final int pWidth, final int pHeight)
		{
			BaseLiveWallpaperService.this.onSurfaceChanged(pWidth, pHeight);
		}

		@Override
		public void onVisibilityChanged(final boolean pVisible)
		{
			if (pVisible)
			{
				onResume();
			}
			else
			{
				onPause();
			}
		}

		@Override
		public void onTouchEvent(final MotionEvent pMotionEvent)
		{
			if (mEngine.getScene() != null)
			{
				mEngine.getScene().onSceneTouchEvent(new TouchEvent(pMotionEvent));
			}
		}

		@Override
		public void onOffsetsChanged(final float pXOffset, final float pYOffset, final float pXOffsetStep, final float pYOffsetStep, final int pXPixelOffset, final int pYPixelOffset)
		{
			BaseLiveWallpaperService.this.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
		}
	}
}
