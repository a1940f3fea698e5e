/*
 * Draws a single icon-font glyph as a Drawable, scaled to fill the height of its bounds. The
 * constructor sets up a TextPaint with the icon typeface, centred alignment, anti-aliasing and
 * opaque black. setColorRes, setAlpha and setColorFilter change that paint, and draw sizes and
 * places the glyph on every call. The alpha given to setAlpha is kept as a base value, which
 * setState halves while the state is not enabled.
 */
package com.malinskiy.materialicons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

public class IconDrawable extends Drawable {
    private final Context context;
    private final Iconify.IconValue iconValue;

    private TextPaint textPaint;
    /**
     * -1 reports no intrinsic width or height, so the drawable takes whatever size its bounds are
     * given.
     */
    private int intrinsicSize = -1;
    private int alpha = 255;

    public IconDrawable(Context context, Iconify.IconValue iconValue) {
        this.context = context;
        this.iconValue = iconValue;
        this.textPaint = new TextPaint();
        textPaint.setTypeface(Iconify.getTypeface(context));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setUnderlineText(false);
        textPaint.setColor(0xFF000000);
        textPaint.setAntiAlias(true);
    }

    public IconDrawable setColorRes(int colorResId) {
        textPaint.setColor(context.getResources().getColor(colorResId));
        invalidateSelf();
        return this;
    }

    @Override
    public void clearColorFilter() {
        textPaint.setColorFilter(null);
    }

    @Override
    public void draw(Canvas canvas) {
        textPaint.setTextSize(getBounds().height());
        Rect bounds = new Rect();
        final String string = String.valueOf(iconValue.character);
        textPaint.getTextBounds(string, 0, 1, bounds);
        // Centres the glyph's measured box vertically in the bounds and converts that to a
        // baseline. For example, bounds height 48, glyph height 40 and bottom 2 give (48-40)/2 +
        // 40 - 2 = 42.
        float centeredVerticalTextPosition = (getBounds().height() - bounds.height()) / 2.0F + bounds.height() - bounds.bottom;
        // With Align.CENTER, width / 2 places the glyph's centre at the horizontal middle of the
        // bounds.
        canvas.drawText(string, getBounds().width() / 2.0F, centeredVerticalTextPosition, textPaint);
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicSize;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicSize;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public boolean setState(int[] state) {
        int oldAlpha = textPaint.getAlpha();
        int newAlpha;
        if(Utils.isEnabled(state)) {
            newAlpha = alpha;
        } else {
            // Integer division, so a base alpha of 255 becomes 127.
            newAlpha = alpha/2;
        }

        textPaint.setAlpha(newAlpha);
        // Returns true only when the visible alpha changed, which tells the caller a redraw is
        // needed.
        return oldAlpha != newAlpha;
    }


}
