/*
 * Image that drifts right one unit per timer tick, wraps to just off the left edge past mXMax, and
 * can follow a sine wave vertically. offsetsChanged stores the portrait wallpaper scroll in
 * mXOffsetOld, and the timer callback adds that same share to each drawn x. mPosX and mPosY are
 * the unshifted drift coordinates that both paths read and write. createSprite has to precede
 * update, which attaches its timer to the sprite.
 */
package fr.fenvitix.library.livewallpaper.objects.simple;

import android.util.FloatMath;

import fr.fenvitix.library.livewallpaper.interactions.IOffsetsChanged;
import fr.fenvitix.library.livewallpaper.objects.moving.Moving;
import fr.fenvitix.library.livewallpaper.objects.moving.OffsetDirection;
import fr.fenvitix.library.livewallpaper.scenes.BaseSceneManager;
import fr.fenvitix.library.livewallpaper.scenes.Orientation;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public class ImageMoved extends Image implements IOffsetsChanged
{
    private float mXMax;
    private float mDuration;
    private final OffsetDirection mOffsetDirection;
    private float mPosX;
    private float mPosY;
    private int mAngle;
    private float mXOffsetOld;

    public ImageMoved(int idRessource, OffsetDirection offsetDirection, float pos_x, float pos_y, float size)
    {
        super(idRessource, pos_x, pos_y, size);
        mXOffsetOld = 0.0f;
        mAngle = 0;
        mOffsetDirection = offsetDirection;
    }

    @Override
    public void createSprite()
    {
        super.createSprite();
        // Centres the starting position on the base fractions of the display, truncating x to an
        // int.
        mPosX = (int) ((BaseSceneManager.getDisplayWidth() * mBaseX) - (getWidth() / 2));
        mPosY = (int) (BaseSceneManager.getDisplayHeight() * mBaseY) - (getHeight() / 2);
        setPosition(mPosX, mPosY);
    }

    @Override
    public void offsetsChanged(float xOffset, float xOffsetStep)
    {
        if (BaseSceneManager.getOrientation() == Orientation.PORTRAIT)
        {
            if (mOffsetDirection == OffsetDirection.INVERSE)
            {
                // INVERSE flips the offset, e.g. 0.2 becomes 0.8.
                xOffset = (-1.0f*xOffset) + 1.0f;
            }

            // The spare width beyond mXMax is spread over the scroll, e.g. width 1080, mXMax 880,
            // offset 1.0 gives +200; landscape leaves the position alone.
            setPosition((BaseSceneManager.getDisplayWidth() - mXMax) * xOffset + mPosX, mPosY);
            mXOffsetOld = xOffset;
        }
    }

    public void update(final float duration, final float x_max, final Moving moving, final int ...args)
    {
        // The timer is rebuilt only when duration or x_max change; both fields start at 0.
        if(mDuration != duration || mXMax != x_max)
        {
            mDuration = duration;
            mXMax = x_max;

            // Interval for a one-unit step, e.g. 30 s over 600 units gives 0.05 s per tick.
            final float time = mDuration/mXMax;
            // Clearing keeps a single drift timer but drops any other update handler on the
            // sprite.
            getSprite().clearUpdateHandlers();
            getSprite().registerUpdateHandler(new TimerHandler(time, true, new ITimerCallback()
            {
                @Override
                public void onTimePassed(TimerHandler pTimerHandler)
                {
                    mPosX = mPosX+1;
                    if(mPosX>mXMax)
                    {
                        // Wraps to one element width left of x = 0.
                        mPosX = -getWidth();
                    }
                    if (moving == Moving.SINUSOIDAL)
                    {
                        // One degree per tick, reset at 360, so one wave takes 360 ticks.
                        mAngle++;
                        if (mAngle >= 360)
                            mAngle = 0;

                        // amplitude defaults to 10 when none is given
                        final int amplitude = args.length == 0 ? 10 : args[0];
                        // Adds a vertical swing of at most plus or minus amplitude to the centred
                        // base y.
                        mPosY = (amplitude * FloatMath.sin((float) Math.toRadians(mAngle)));
                        mPosY += (BaseSceneManager.getDisplayHeight() * mBaseY) - (getHeight() / 2);
                    }
                    else
                    {
                        mPosY = (BaseSceneManager.getDisplayHeight() * mBaseY) - (getHeight() / 2);
                    }
                    if (BaseSceneManager.getOrientation() == Orientation.PORTRAIT)
                    {
                        setPosition((BaseSceneManager.getDisplayWidth() - mXMax) * mXOffsetOld + mPosX, mPosY);
                    }
                    else
                    {
                        setPosition(mPosX, mPosY);
                    }
                }
            }));
        }
    }

    @Override
    public void updateOrientation(final float width, final float height)
    {
        if (BaseSceneManager.getOrientation() == Orientation.PORTRAIT)
        {
            final float ratioSize = (mSize * width) / getBaseWidth();
            // Width becomes mSize of the display width and height scales by the same factor, e.g.
            // mSize 0.1, width 1200 and a 60x30 base give 120x60.
            setSize(mSize * width, getBaseHeight() * ratioSize);
        }
        else
        {
            // Landscape scales both sides by height / width, e.g. 1080 / 1920 = 0.5625.
            final float ratioSizeDisplay = height/width;

            final float ratioSize = (mSize * height) / getBaseWidth();
            setSize(mSize * height * ratioSizeDisplay, getBaseHeight() * ratioSize * ratioSizeDisplay);
        }
    }
}
