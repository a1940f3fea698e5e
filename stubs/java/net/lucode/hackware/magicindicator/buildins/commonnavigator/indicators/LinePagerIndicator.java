// Stand-in for MagicIndicator's ...buildins.commonnavigator.indicators.LinePagerIndicator (not served by any
// registry): a line along the bottom under the current title; only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Integer[] colors = {0xffff0000};
    private float lineHeight;
    private float left;
    private float right;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    /** Colour under page i is colors[i % colors.length], blended while scrolling. */
    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            this.colors = colors;
            invalidate();
        }
    }

    /** Thickness in pixels. */
    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, float left, float right) {
        int from = colors[position % colors.length];
        int to = colors[(position + 1) % colors.length];
        paint.setColor(ArgbEvaluatorHolder.eval(positionOffset, from, to));
        this.left = left;
        this.right = right;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
