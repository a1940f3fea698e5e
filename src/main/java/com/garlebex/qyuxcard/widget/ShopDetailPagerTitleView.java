/*
 * A pager tab title with a name, a tip and an icon, built for the magicindicator navigator's
 * IPagerTitleView callbacks. While a page is dragged, the navigator calls onEnter and onLeave to
 * blend the text colors between normal and selected. onSelected and onDeselected set the final
 * colors and swap the icon background. Colors and icon resources come only from the setters, so
 * they should be set before the navigator first calls back. Until then they stay 0.
 */
package com.garlebex.qyuxcard.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlebex.qyuxcard.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ShopDetailPagerTitleView extends LinearLayout implements IPagerTitleView {


    TextView nameView;
    ImageView iconView;
    TextView tipView;
    String nameText;
    String tipText;

    /**
     * ARGB color ints; left at 0 they are fully transparent, so text would not show.
     */
    protected int selectedColor;
    protected int normalColor;

    int selectImageRes;
    int normalImageRes;


    public ShopDetailPagerTitleView(Context context) {
        this(context, null);
    }

    public ShopDetailPagerTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopDetailPagerTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){

        // Inflating with this as root attaches the layout's views as children, so the lookups
        // below find them inside this view.
        inflate(context, R.layout.widget_shopdetailpagertitleview,this);
        iconView = (ImageView) findViewById(R.id.iv_widget_shopdetailpagertitleview_icon);
        tipView = (TextView) findViewById(R.id.tv_widget_shopdetailpagertitleview_tip);
        nameView = (TextView) findViewById(R.id.tv_widget_shopdetailpagertitleview_name);

    }

    @Override
    public void onSelected(int index, int totalCount) {

        nameView.setTextColor(selectedColor);
        tipView.setTextColor(selectedColor);
        // Only these two callbacks touch the icon; onEnter and onLeave fade text colors and leave
        // the icon as it is.
        iconView.setBackgroundResource(selectImageRes);

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

        // enterPercent moves from 0 to 1 as the tab comes in; at 0.5 each ARGB channel lies
        // halfway between the normal and selected values.
        int color = net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor);
        nameView.setTextColor(color);
        tipView.setTextColor(color);

    }

    @Override
    public void onDeselected(int index, int totalCount) {

        nameView.setTextColor(normalColor);
        tipView.setTextColor(normalColor);
        iconView.setBackgroundResource(normalImageRes);

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

        // Arguments are reversed from onEnter: leavePercent 0 gives selectedColor and 1 gives
        // normalColor.
        int color = net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder.eval(leavePercent, selectedColor, normalColor);
        nameView.setTextColor(color);
        tipView.setTextColor(color);

    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setNameText(String nameText) {
        this.nameText = nameText;
        nameView.setText(nameText);
    }


    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setNormalImageLogo(int imageResId){
        this.normalImageRes = imageResId;
        // Resource id 0 means no icon, and GONE frees its space; setSelectImageLogo has no such
        // check, so visibility follows only the normal icon.
        if (imageResId == 0){
            iconView.setVisibility(View.GONE);
        }else{
            iconView.setVisibility(View.VISIBLE);
        }
    }

    public void setSelectImageLogo(int imageResId){
        this.selectImageRes = imageResId;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        // INVISIBLE still reserves the tip's space, and the previous text is left in the view,
        // just hidden.
        if (TextUtils.isEmpty(tipText)){
            tipView.setVisibility(View.INVISIBLE);
        }else{
            tipView.setText(tipText);
            tipView.setVisibility(View.VISIBLE);
        }
    }
}
