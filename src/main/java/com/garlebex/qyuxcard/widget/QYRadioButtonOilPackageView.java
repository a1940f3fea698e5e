/*
 * A horizontal row inflated from widget_radiobutton_oilpackage. Its setters write text into the
 * package price, repayment and remark views and set the radio button. It keeps no state of its
 * own: the checked state lives only in the radio button. Nothing here listens for clicks or
 * unchecks other rows, so callers manage selection across rows.
 */
package com.garlebex.qyuxcard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garlebex.qyuxcard.R;

/**
 * 加油套餐单选条目：套餐金额、每月扣款、备注和选中状态
 */
public class QYRadioButtonOilPackageView extends LinearLayout {

    private TextView packagePriceView;
    private TextView payBackPriceView;
    private TextView remarkView;
    private RadioButton checkView;

    public QYRadioButtonOilPackageView(Context context) {
        // Both shorter constructors delegate with null attributes and style 0, so every path
        // inflates the layout.
        this(context, null);
    }

    public QYRadioButtonOilPackageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QYRadioButtonOilPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with this view as the root attaches the layout's children here, which the
        // lookups below rely on. The IDs must exist in that layout, or the setters would hit null
        // views.
        inflate(context, R.layout.widget_radiobutton_oilpackage, this);
        packagePriceView = (TextView) findViewById(R.id.tv_widget_oilpackage_price);
        payBackPriceView = (TextView) findViewById(R.id.tv_widget_oilpackage_payBack);
        remarkView = (TextView) findViewById(R.id.tv_widget_oilpackage_remark);
        checkView = (RadioButton) findViewById(R.id.rb_widget_oilpackage_check);
    }

    public void setPackagePriceText(String text) {
        packagePriceView.setText(text);
    }

    public void setPayBackPriceText(String text) {
        payBackPriceView.setText(text);
    }

    public void setRemarkText(String text) {
        remarkView.setText(text);
    }

    public void setChecked(boolean checked) {
        checkView.setChecked(checked);
    }
}
