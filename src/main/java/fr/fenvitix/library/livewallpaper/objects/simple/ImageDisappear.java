/*
 * Image that fades out by lowering its alpha one step per timer tick once a life span, counted
 * from construction, has passed, and hides itself when alpha reaches zero. The two-argument update
 * has to be called repeatedly, since it does nothing until the life span is over. clone makes a
 * copy that shares this instance's texture and is centred on a given point.
 */
package fr.fenvitix.library.livewallpaper.objects.simple;

import android.util.Log;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public class ImageDisappear extends Image
{
    private float mDuration;
    private final float mDurationLife;
    private final long mCreate;

    public ImageDisappear(int idRessource, float size, float duration)
    {
        super(idRessource, size);
        // Seconds become milliseconds so they can be compared with System.currentTimeMillis.
        mDurationLife = duration * 1000;
        mCreate = System.currentTimeMillis();
    }

    public ImageDisappear(int idRessource, float pos_x, float pos_y, float size, float duration)
    {
        super(idRessource, pos_x, pos_y, size);
        mDurationLife = duration * 1000;
        mCreate = System.currentTimeMillis();
    }

    public void update(final float pas_alpha)
    {
        float pas;

        // A step outside 0..1 falls back to 0.1.
        if(pas_alpha <0 || pas_alpha > 1)
            pas = 0.1f ;
        else
            pas = pas_alpha;

        float alpha = getAlpha() - pas;

        // visible(false) resets alpha to 1, but the setAlpha that follows sets it back to 0, so a
        // hidden image ends fully transparent.
        if(alpha<=0)
        {
            alpha = 0;
            visible(false);
        }

        setAlpha(alpha);
    }

    @Override
    public void visible( boolean visible)
    {
        super.visible(visible);
        // Every visibility change restores full opacity, so an image shown again starts opaque.
        setAlpha(1.0f);
    }

    public void update(final float pas_alpha, final float duration)
    {
        final long now = System.currentTimeMillis();
        if((now - mCreate) >= mDurationLife)
        {
            // mDuration starts at 0, so a duration of 0 never registers a timer; the same duration
            // twice does not reset the fade.
            if(duration != mDuration)
            {
                Log.e("TEST", "test update");
                mDuration = duration;
                getSprite().clearUpdateHandlers();
                // Each tick lowers alpha by the pas_alpha captured at registration.
                getSprite().registerUpdateHandler(new TimerHandler(mDuration, true, new ITimerCallback()
                {
                    @Override
                    public void onTimePassed(TimerHandler pTimerHandler)
                    {
                        update(pas_alpha);
                    }
                }));
            }
        }
    }

    public ImageDisappear clone(final float x, final float y)
    {
        // mDurationLife is stored in milliseconds, the constructor expects seconds
        return clone(x, y, mSize, mDurationLife / 1000);
    }

    public ImageDisappear clone(final float x, final float y, final float size, final float duration)
    {
        // The copy counts its life span from its own construction.
        final ImageDisappear imageDisappear = new ImageDisappear(mIdRessource , x, y, size, duration);
        // The atlas and region must be set before createSprite, so the copy draws with this
        // instance's texture.
        imageDisappear.setBitmapTextureAtlas(getBitmapTextureAtlas());
        imageDisappear.setTextureRegion(getTextureRegion());
        imageDisappear.createSprite();
        // Offsets by half the copy's size so that (x, y) is its centre.
        imageDisappear.setPosition(x - (imageDisappear.getWidth()/2), y - (imageDisappear.getHeight()/2));
        return imageDisappear;
    }
}
