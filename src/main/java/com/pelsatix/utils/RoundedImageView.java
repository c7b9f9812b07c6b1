/*
 * Draws the image as a centred circle. onDraw turns the drawable into a bitmap through getBitmap,
 * scales it so the bitmap covers a circle as wide as the content's shorter side, moves it to the
 * content centre, and paints that circle with the bitmap as a shader. A non-bitmap drawable is
 * rendered into mBitmap once and reused until a different drawable object is set.
 */
package com.pelsatix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its image as a circle: the image is scaled to cover the largest circle
 * that fits inside the padding, centred, and everything outside that circle is left out.
 */
public class RoundedImageView extends ImageView {

    /**
     * Reused on every draw, with only its shader replaced; anti-aliasing smooths the circle's edge
     * and bitmap filtering smooths the scaled pixels.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix mMatrix = new Matrix();

    /**
     * Drawable that mBitmap was last made from, so a non-bitmap drawable is rendered only once.
     */
    private Drawable mSourceDrawable;
    private Bitmap mBitmap;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With no image or no room inside the padding there is nothing to draw, and a zero size
        // would also make the scale below divide into infinity.
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = getBitmap(drawable, width, height);
        float diameter = Math.min(width, height);
        // The larger of the two ratios makes the image cover the circle rather than fit inside it:
        // a 200x100 bitmap in a 100x150 area gives diameter 100, ratios 0.5 and 1.0, scale 1.0, so
        // the height fills the circle and the sides are cut off.
        float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;

        mMatrix.setScale(scale, scale);
        // The translation is applied after the scale and uses the scaled size, so the bitmap's
        // centre lands on the content centre; with the numbers above the x offset is centerX minus
        // 100.
        mMatrix.postTranslate(centerX - bitmap.getWidth() * scale / 2f, centerY - bitmap.getHeight() * scale / 2f);
        // CLAMP would stretch edge pixels past the bitmap, but the covering scale keeps every
        // point of the circle inside the bitmap.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(mMatrix);
        mPaint.setShader(shader);
        canvas.drawCircle(centerX, centerY, diameter / 2f, mPaint);
    }

    /**
     * The bitmap of a BitmapDrawable as it is; any other drawable (a shape, a vector, a
     * transition) is drawn once into a bitmap of its own size, or of the view's size when it has
     * none.
     */
    private Bitmap getBitmap(Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A new bitmap is made only when a different drawable object arrives or none exists yet.
        if (drawable != mSourceDrawable || mBitmap == null) {
            int bitmapWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
            int bitmapHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            // The drawable's current bounds are saved and restored, so drawing it at the origin
            // into the bitmap does not move it from where ImageView placed it.
            Rect bounds = drawable.copyBounds();
            drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
            drawable.draw(new Canvas(bitmap));
            drawable.setBounds(bounds);
            mBitmap = bitmap;
            mSourceDrawable = drawable;
        }
        return mBitmap;
    }
}
