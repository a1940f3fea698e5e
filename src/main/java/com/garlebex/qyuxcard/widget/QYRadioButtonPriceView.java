/*
 * A selectable card showing a face value and a sale price; its border and face-value color follow
 * its own checked flag. Construction inflates widget_radiobutton_price, copies any android:text
 * from the layout into the face value, and paints the unchecked look. Clicking selects the card
 * only once a checked-change listener is registered. The view never unchecks itself, so the
 * listener must clear the other cards.
 */
package com.garlebex.qyuxcard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlebex.qyuxcard.R;

/**
 * 面值单选按钮：面值（可用 android:text 在布局中给出）+ 售价，选中时橙色边框
 */
public class QYRadioButtonPriceView extends LinearLayout {

    private TextView originalPriceView;
    /** 售价文字（充值类型为预购时由调用方隐藏） */
    public TextView sellPriceView;

    /**
     * Changed only through setChecked, which the click handler also uses; the look is redrawn on
     * each change.
     */
    private boolean checked;
    private OnRadioButtonCheckedChangeListener checkedChangeListener;

    public QYRadioButtonPriceView(Context context) {
        this(context, null);
    }

    public QYRadioButtonPriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QYRadioButtonPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.widget_radiobutton_price, this);
        originalPriceView = (TextView) findViewById(R.id.tv_widget_radiobuttonprice_value);
        sellPriceView = (TextView) findViewById(R.id.tv_widget_radiobuttonprice_sell);

        // Reads only android:text. getText gives null when the attribute is absent, leaving the
        // layout's own text. recycle() returns the TypedArray once it has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        if (text != null) {
            originalPriceView.setText(text);
        }
        // Applies the unchecked look at construction, since checked starts as false.
        updateCheckedState();
    }

    public void setOriginalPriceText(String text) {
        originalPriceView.setText(text);
    }

    public void setSellPriceText(String text) {
        sellPriceView.setText(text);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        updateCheckedState();
    }

    private void updateCheckedState() {
        // A new rounded white background is built on each change, with an orange stroke when
        // checked and gray otherwise. E.g. at density 2.5 the corner radius is 10 px and the
        // stroke max(1, 2.5) truncates to 2 px.
        int color = getResources().getColor(checked ? R.color.orange : R.color.gray);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        background.setStroke((int) Math.max(1, getResources().getDisplayMetrics().density), color);
        setBackgroundDrawable(background);
        // Only the face value changes color: orange when checked, black otherwise; the sale price
        // keeps its color.
        originalPriceView.setTextColor(checked ? color : getResources().getColor(R.color.black));
    }

    /**
     * 在QYRadioGroupPrice中使用时由其设置：点击即选中并通知；为null时不处理点击（如GridView中由条目点击处理）
     */
    public void setOnQYRadioButtonCheckedChangeListener(OnRadioButtonCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
        // setOnClickListener makes a view clickable even when given null, so clickable is reset
        // afterwards and touches reach the containing view's item handling.
        if (listener == null) {
            setOnClickListener(null);
            setClickable(false);
        } else {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click always checks and never toggles off; the listener is told even if
                    // the card was already checked.
                    setChecked(true);
                    if (checkedChangeListener != null) {
                        checkedChangeListener.onRadioButtonChecked(QYRadioButtonPriceView.this);
                    }
                }
            });
        }
    }

    public interface OnRadioButtonCheckedChangeListener {
        void onRadioButtonChecked(QYRadioButtonPriceView view);
    }
}
