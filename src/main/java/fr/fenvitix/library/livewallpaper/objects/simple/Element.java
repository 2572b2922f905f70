/*
 * Turns a drawable resource into an AndEngine sprite for a scene. load creates a 1024x1024
 * bilinear atlas, cuts the texture region from it, loads the atlas and builds the sprite.
 * Subclasses change the kind of region and sprite by overriding createTextureRegion and
 * createSprite. The texture and engine managers come from BaseSceneManager's static state, so a
 * manager must exist before load, and the sprite accessors need load to have run.
 */
package fr.fenvitix.library.livewallpaper.objects.simple;

import fr.fenvitix.library.livewallpaper.scenes.BaseSceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * A sprite made from a drawable resource, placed by screen fractions (mBaseX, mBaseY).
 */
public abstract class Element implements IEntity
{
    protected final int mIdRessource;
    protected float mBaseX;
    protected float mBaseY;
    protected Sprite mSprite;
    private BitmapTextureAtlas mBitmapTextureAtlas;
    private TextureRegion mTextureRegion;

    /**
     * Without a position, the element is centred at 0.5 of the display on both axes.
     */
    public Element(final int idRessource)
    {
        this(idRessource, 0.5f, 0.5f);
    }

    public Element(final int idRessource, final float pos_x, final float pos_y)
    {
        mIdRessource = idRessource;
        mBaseX = pos_x;
        mBaseY = pos_y;
    }

    @Override
    public void load()
    {
        // The image is placed at 0,0 of a fixed 1024x1024 atlas, so a drawable larger than that on
        // either side does not fit.
        mBitmapTextureAtlas = new BitmapTextureAtlas(BaseSceneManager.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // The region must be cut before the atlas is loaded, and the sprite is built afterwards
        // because it is made from that region.
        mTextureRegion = createTextureRegion();
        mBitmapTextureAtlas.load();
        createSprite();
    }

    protected TextureRegion createTextureRegion()
    {
        return BitmapTextureAtlasTextureRegionFactory.createFromResource(mBitmapTextureAtlas, BaseSceneManager.getContext(), mIdRessource, 0, 0);
    }

    public void createSprite()
    {
        mSprite = new Sprite(0, 0, mTextureRegion, BaseSceneManager.getVertexBufferObjectManager());
    }

    public Sprite getSprite() { return mSprite; }

    /**
     * getWidth and getHeight include the sprite's scale, while getBaseWidth and getBaseHeight give
     * the unscaled region size. For example, a 48-wide region at scale 2 gives 96 and 48.
     */
    public float getWidth() { return mSprite.getWidthScaled(); }

    public float getHeight() { return mSprite.getHeightScaled(); }

    public float getBaseWidth() { return mTextureRegion.getWidth(); }

    public float getBaseHeight() { return mTextureRegion.getHeight(); }

    public void setScale(final float scale) { mSprite.setScale(scale); }

    public void setSize(final float width, final float height) { mSprite.setSize(width, height); }

    public void setPosition(final float x, final float y) { mSprite.setPosition(x, y); }

    public float getAlpha() { return mSprite.getAlpha(); }

    public void setAlpha(final float alpha) { mSprite.setAlpha(alpha); }

    @Override
    public boolean isVisible() { return mSprite.isVisible(); }

    @Override
    public void visible(final boolean visible) { mSprite.setVisible(visible); }

    @Override
    public ITexture getTexture() { return mBitmapTextureAtlas; }

    @Override
    public org.andengine.entity.IEntity getEntity() { return mSprite; }

    public BitmapTextureAtlas getBitmapTextureAtlas() { return mBitmapTextureAtlas; }

    public void setBitmapTextureAtlas(final BitmapTextureAtlas bitmapTextureAtlas) { mBitmapTextureAtlas = bitmapTextureAtlas; }

    public TextureRegion getTextureRegion() { return mTextureRegion; }

    public void setTextureRegion(final TextureRegion textureRegion) { mTextureRegion = textureRegion; }
}
