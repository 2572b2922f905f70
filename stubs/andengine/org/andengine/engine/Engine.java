package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for the AndEngine drawing engine: nothing is drawn. While started, engine time passes on
 * the main looper, running the update handlers and the scene.
 */
public class Engine implements Runnable
{
	private static final long TICK_MS = 20;

	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;
	private long mLastTick = -1;

	public void start()
	{
		if (mLastTick < 0)
		{
			mLastTick = SystemClock.uptimeMillis();
			// Here, ticks run every 20 ms on the main looper, unlike AndEngine, whose engine
			// updates on its own update thread.
			mHandler.postDelayed(this, TICK_MS);
		}
	}

	public void stop()
	{
		mHandler.removeCallbacks(this);
		mLastTick = -1;
	}

	@Override
	public void run()
	{
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - mLastTick) / 1000f;
		mLastTick = now;
		onUpdate(secondsElapsed);
		mHandler.postDelayed(this, TICK_MS);
	}

	public void onUpdate(final float pSecondsElapsed)
	{
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
		{
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null)
		{
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler)
	{
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void clearUpdateHandlers()
	{
		mUpdateHandlers.clear();
	}

	public int getUpdateHandlerCount()
	{
		return mUpdateHandlers.size();
	}

	public Scene getScene()
	{
		return mScene;
	}

	public void setScene(final Scene pScene)
	{
		mScene = pScene;
	}

	public TextureManager getTextureManager()
	{
		return mTextureManager;
	}

	public FontManager getFontManager()
	{
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager()
	{
		return mVertexBufferObjectManager;
	}
}
