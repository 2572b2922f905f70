/*
 * Wraps an AndEngine text entity whose font size is a fraction of the display width and whose
 * position is a display-fraction centre point. Constructors only build the font, from a TTF asset
 * or a Typeface, on a 256x256 texture; the entity itself is created in load or setFont. Until one
 * of those runs, setText, setColor, setPosition, the wrap setters, isVisible and visible all
 * dereference a null mText. setFont re-applies colour and position through updateOrientation,
 * while load re-applies only the colour.
 */
package fr.fenvitix.library.livewallpaper.objects.simple;

import android.graphics.Typeface;

import fr.fenvitix.library.livewallpaper.scenes.BaseSceneManager;

import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class Text implements IEntity {
    private final float mX ,mY ,mSize;
    private String mString;
    private Color mColor;
    private Font mFont;
    private final TextOptions mTextOptions;
    private org.andengine.entity.text.Text mText;

    public Text(float x ,float y, String text, String ttf, float size)
    {
        this(x ,y ,text , ttf ,size ,Color.BLACK);
    }

    public Text(float x ,float y, String text,String ttf, float size, Color color )
    {
        // By default, text wraps on words at the display width and is aligned left.
        this(x, y, text, new TextOptions(AutoWrap.WORDS, BaseSceneManager.getDisplayWidth(), HorizontalAlign.LEFT), ttf, size, color);
    }

    public Text(float x ,float y, String text, TextOptions textOptions, String ttf, float size, Color color )
    {
        final ITexture fontTexture = new BitmapTextureAtlas(BaseSceneManager.getTextureManager() ,256 ,256, TextureOptions.BILINEAR);
        // The pixel size is the display width times size, e.g. 0.05 on a 1080 display gives 54.
        mFont = FontFactory.createFromAsset(BaseSceneManager.getFontManager(), fontTexture, BaseSceneManager.getContext().getAssets(), ttf, (BaseSceneManager.getDisplayWidth()*size), true, -1);

        mX = x;
        mY = y;
        mString = text;
        mTextOptions = textOptions;
        mSize = size;
        mColor = color;
    }

    public Text(float x ,float y, String text,Typeface typeface, float size)
    {
        this(x ,y ,text, typeface, size ,Color.BLACK);
    }

    public Text(float x ,float y, String text,Typeface typeface, float size, Color color)
    {
        this(x, y, text, new TextOptions(AutoWrap.WORDS, BaseSceneManager.getDisplayWidth(), HorizontalAlign.LEFT), typeface, size, color);
    }

    public Text(float x ,float y, String text, TextOptions textOptions, Typeface typeface, float size, Color color)
    {
        mFont = FontFactory.create(BaseSceneManager.getFontManager(), BaseSceneManager.getTextureManager(), 256, 256, typeface, (BaseSceneManager.getDisplayWidth()*size), -1);

        mX = x;
        mY = y;
        mString = text;
        mTextOptions = textOptions;
        mSize = size;
        mColor = color;
    }

    public void setText(String text)
    {
        mString = text;
        // mString is kept as well, so an entity rebuilt by setFont shows the latest text.
        mText.setText(text);
    }

    public void setAutoWrap(AutoWrap autoWrap) { mText.setAutoWrap(autoWrap); }

    public void setAutoWrapWidth(float autoWrapWidth) { mText.setAutoWrapWidth(autoWrapWidth); }

    public void setHorizontalAlign(HorizontalAlign horizontalAlign) { mText.setHorizontalAlign(horizontalAlign);}

    public void setPosition(float x, float y)
    {
        // x and y are fractions for the text centre, e.g. 0.5 * 1080 - 300 / 2 = 390 for a
        // 300-wide text.
        mText.setPosition(BaseSceneManager.getDisplayWidth() * x - (mText.getWidth()/2), BaseSceneManager.getDisplayHeight() * y - (mText.getHeight()/2));
    }

    public void setFont(Font font)
    {
        mFont = font;
        mFont.load();
        // Replaces the entity with a new one at 0,0, so wrap, alignment and visibility set on the
        // previous entity are not carried over.
        mText = new org.andengine.entity.text.Text(0, 0, mFont, mString, mTextOptions,  BaseSceneManager.getVertexBufferObjectManager());
        mText.setColor(mColor);
        updateOrientation(BaseSceneManager.getDisplayWidth(), BaseSceneManager.getDisplayHeight());
    }

    public void setFont(String ttf)
    {
        final ITexture fontTexture = new BitmapTextureAtlas(BaseSceneManager.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Reuses the stored size fraction, so the new font follows the current display width.
        mFont = FontFactory.createFromAsset(BaseSceneManager.getFontManager(), fontTexture, BaseSceneManager.getContext().getAssets(), ttf, (BaseSceneManager.getDisplayWidth() * mSize), true, -1);
        setFont(mFont);
    }

    public void setColor(Color color)
    {
        mColor = color;
        mText.setColor(color);
    }

    @Override
    public void load()
    {
        mFont.load();
        // The entity stays at 0,0 with the constructor's wrap width until updateOrientation or
        // setPosition is called.
        mText = new org.andengine.entity.text.Text(0, 0, mFont, mString, mTextOptions,  BaseSceneManager.getVertexBufferObjectManager());
        setColor(mColor);
    }

    @Override
    public void updateOrientation(float width, float height) {
         // The wrap width follows the new width, and the position is recomputed from the stored
         // fractions and the resized text.
         setAutoWrapWidth(width);
         setPosition(mX ,mY);
    }

    @Override
    public ITexture getTexture() {
        // Returns the font's texture, which exists from construction, unlike the entity.
        return mFont.getTexture();
    }

    @Override
    public boolean isVisible() {
        return mText.isVisible();
    }

    @Override
    public void visible(boolean b) {
        mText.setVisible(b);
    }

    @Override
    public org.andengine.entity.IEntity getEntity() {
        // Null until load or setFont has created the entity.
        return mText;
    }
}
