package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for the AndEngine drawing engine (no renderer): a sprite that steps through the tiles of
 * its region with the given frame times, looping or staying on the last.
 */
public class AnimatedSprite extends Sprite
{
	private long[] mFrameDurations;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private int mCurrentTileIndex;
	private long mFrameMillisPassed;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * AndEngine throws IllegalArgumentException when the number of durations differs from the
	 * region's tile count, but this stub accepts any number and steps through that many tiles.
	 */
	public void animate(final long[] pFrameDurations, final boolean pLoop)
	{
		mFrameDurations = pFrameDurations;
		mLoop = pLoop;
		mCurrentTileIndex = 0;
		mFrameMillisPassed = 0;
		mAnimationRunning = true;
	}

	public void stopAnimation()
	{
		mAnimationRunning = false;
	}

	public int getCurrentTileIndex() { return mCurrentTileIndex; }

	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		super.onUpdate(pSecondsElapsed);
		if (!mAnimationRunning)
		{
			return;
		}
		mFrameMillisPassed += Math.round(pSecondsElapsed * 1000);
		while (mAnimationRunning && mFrameMillisPassed >= mFrameDurations[mCurrentTileIndex])
		{
			mFrameMillisPassed -= mFrameDurations[mCurrentTileIndex];
			if (mCurrentTileIndex + 1 < mFrameDurations.length)
			{
				mCurrentTileIndex++;
			}
			else if (mLoop)
			{
				mCurrentTileIndex = 0;
			}
			else
			{
				mAnimationRunning = false;
			}
		}
	}
}
