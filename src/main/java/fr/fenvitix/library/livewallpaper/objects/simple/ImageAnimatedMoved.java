/*
 * Animated image that drifts right one unit per timer tick, wraps back to just off the left edge
 * after passing mXMax, and can bob vertically on a sine wave. In portrait the drawn x also adds a
 * share of the wallpaper scroll, which offsetsChanged stores in mXOffsetOld for the timer callback
 * to reuse. mPosX and mPosY hold the unshifted drift position shared by both paths. createSprite
 * must run before update, because update registers its timer on the sprite.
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

public class ImageAnimatedMoved extends ImageAnimated implements IOffsetsChanged {
    private float mXMax;
    private float mDuration;
    private float mPosX;
    private float mPosY;
    private int mAngle;
    private float mXOffsetOld;
    private final OffsetDirection mOffsetDirection;

    public ImageAnimatedMoved(int idRessource, OffsetDirection offsetDirection, float pos_x, float pos_y, float size, int nbColumns, int nbRows) {
        super(idRessource, pos_x, pos_y, size, nbColumns, nbRows);
        mXOffsetOld = 0.0f;
        mAngle = 0;
        mOffsetDirection = offsetDirection;
    }

    @Override
    public void createSprite() {
        super.createSprite();
        // Starts the drift centred on the base fractions of the display; mPosX is truncated to an
        // int.
        mPosX = (int) ((BaseSceneManager.getDisplayWidth() * mBaseX) - (getWidth() / 2));
        mPosY = (int) (BaseSceneManager.getDisplayHeight() * mBaseY) - (getHeight() / 2);
        setPosition(mPosX, mPosY);
    }

    @Override
    public void offsetsChanged(float xOffset, float xOffsetStep) {
        if (BaseSceneManager.getOrientation() == Orientation.PORTRAIT) {
            if (mOffsetDirection == OffsetDirection.INVERSE) {
                // INVERSE mirrors the scroll offset, so 0.25 becomes 0.75.
                xOffset = (-1.0f * xOffset) + 1.0f;
            }

            // Adds the spare screen span times the offset, e.g. width 1080, mXMax 720, offset 0.5
            // gives +180; landscape ignores scroll offsets entirely.
            setPosition((BaseSceneManager.getDisplayWidth() - mXMax) * xOffset + mPosX, mPosY);
            mXOffsetOld = xOffset;
        }
    }

    public void update(final float duration, final float x_max, final Moving moving, final int ...args)
    {
        // A new timer is registered only when duration or x_max differ from the stored values;
        // both start at 0, so a call passing 0 for both registers nothing.
        if(mDuration != duration || mXMax != x_max)
        {
            mDuration = duration;
            mXMax = x_max;

            // One tick moves one unit, so crossing mXMax units takes about mDuration seconds, e.g.
            // 20 / 800 = 0.025 s per tick.
            final float time = mDuration/mXMax;
            // Clearing first leaves a single repeating drift timer, but it also removes every
            // other update handler on the sprite.
            getSprite().clearUpdateHandlers();
            getSprite().registerUpdateHandler(new TimerHandler(time, true, new ITimerCallback()
            {
                @Override
                public void onTimePassed(TimerHandler pTimerHandler)
                {
                    mPosX = mPosX+1;
                    if(mPosX>mXMax)
                    {
                        // Restarts just off the left edge, one element width to the left of x = 0.
                        mPosX = -getWidth();
                    }
                    if (moving == Moving.SINUSOIDAL)
                    {
                        // The angle advances one degree per tick, so a full wave spans 360 ticks.
                        mAngle++;
                        if (mAngle >= 360)
                            mAngle = 0;

                        // amplitude defaults to 10 when none is given
                        final int amplitude = args.length == 0 ? 10 : args[0];
                        // The sine term ranges over plus or minus amplitude around the centred
                        // base y.
                        mPosY = (amplitude * FloatMath.sin((float) Math.toRadians(mAngle)));
                        mPosY += (BaseSceneManager.getDisplayHeight() * mBaseY) - (getHeight() / 2);
                    }
                    else
                    {
                        // Without SINUSOIDAL, y is recomputed every tick, so a change in display
                        // height is picked up.
                        mPosY = (BaseSceneManager.getDisplayHeight() * mBaseY) - (getHeight() / 2);
                    }
                    if (BaseSceneManager.getOrientation() == Orientation.PORTRAIT) {
                        setPosition((BaseSceneManager.getDisplayWidth() - mXMax) * mXOffsetOld + mPosX, mPosY);
                    } else {
                        setPosition(mPosX, mPosY);
                    }
                }
            }));
        }
    }

    @Override
    public void updateOrientation(final float width, final float height) {
        if (BaseSceneManager.getOrientation() == Orientation.PORTRAIT)
        {
            final float ratioSize = (mSize * width) / getBaseWidth();
            // Height keeps the texture's aspect, e.g. mSize 0.2, width 1000 and a 100x50 base give
            // 200x100.
            setSize(mSize * width, getBaseHeight() * ratioSize);
        }
        else
        {
            // For 1920x1080 this factor is 0.5625, so with mSize 0.2 the width becomes 0.2 * 1080
            // * 0.5625 = 121.5.
            final float ratioSizeDisplay = height/width;

            final float ratioSize = (mSize * height) / getBaseWidth();
            setSize(mSize * height * ratioSizeDisplay, getBaseHeight() * ratioSize * ratioSizeDisplay);
        }
    }
}
