/*
 * Builds and shows a drop-down popup menu in one step. Builder collects the activity, anchor,
 * items and styling, and create() runs the private constructor. That constructor makes one row per
 * item in order, shows the window below the anchor, and starts the staggered row animations.
 * Because the window is already showing when create() returns, setOnFlipClickListener is called on
 * the result. Tapping a row reports its index and dismisses the popup, which in turn fires
 * onDismiss.
 */
package com.garlebex.qyuxcard.widget.FlipSharePopView;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 锚定在某个控件下方的弹出菜单，每项一行（图标+标题），逐行翻转/滑入显示；
 * 点击某行回调onItemClick(position)并关闭，关闭时回调onDismiss()
 */
public class FlipShareView extends PopupWindow {

    /** 动画类型：纵向翻转 */
    public static final int TYPE_VERTICAL = 0;
    /** 动画类型：横向翻转 */
    public static final int TYPE_HORIZONTAL = 1;
    /** 动画类型：滑入 */
    public static final int TYPE_SLIDE = 2;

    /**
     * Read at click and dismiss time, so a listener set after create() still applies.
     */
    private OnFlipClickListener flipClickListener;

    private FlipShareView(Builder builder) {
        super(builder.activity);
        final Activity activity = builder.activity;
        float density = activity.getResources().getDisplayMetrics().density;

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);

        List<View> rows = new ArrayList<>();
        // A row's position is the item's index in the builder, which is the value passed to
        // onItemClick.
        for (int i = 0; i < builder.items.size(); i++) {
            FlipShareItem item = builder.items.get(i);
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setBackgroundColor(builder.backgroundColor);
            int padding = (int) (12 * density);
            // 12 dp on three sides and double on the end side, e.g. 36, 36, 72 and 36 px at
            // density 3.
            row.setPadding(padding, padding, padding * 2, padding);

            ImageView iconView = new ImageView(activity);
            iconView.setImageBitmap(item.icon);
            int iconSize = (int) (24 * density);
            row.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));

            TextView titleView = new TextView(activity);
            titleView.setText(item.title);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            titleView.setPadding(padding, 0, 0, 0);
            row.addView(titleView);

            // A final copy is needed because the anonymous listener cannot capture the loop
            // variable.
            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flipClickListener != null) {
                        flipClickListener.onItemClick(position);
                    }
                    // dismiss() also fires the dismiss listener set below, so a tap gives
                    // onItemClick followed by onDismiss.
                    dismiss();
                }
            });
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rows.add(row);
        }

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with a background set below, let taps outside the popup
        // or the back key close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (flipClickListener != null) {
                    flipClickListener.onDismiss();
                }
            }
        });

        showAsDropDown(builder.anchor);
        animateRows(rows, builder.itemDuration, builder.animType, density);
    }

    /** 逐行动画显示 */
    private static void animateRows(List<View> rows, int duration, int animType, float density) {
        // Each row starts hidden, rotated 90° or shifted and transparent, and animates back. Start
        // delays stagger the rows: with 300 ms, the third row (i = 2) starts at 600 ms and ends at
        // 900 ms.
        for (int i = 0; i < rows.size(); i++) {
            View row = rows.get(i);
            if (animType == TYPE_SLIDE) {
                row.setTranslationX(100 * density);
                row.setAlpha(0f);
                row.animate().translationX(0).alpha(1f);
            } else if (animType == TYPE_HORIZONTAL) {
                row.setRotationY(90);
                row.animate().rotationY(0);
            } else {
                row.setRotationX(90);
                row.animate().rotationX(0);
            }
            // View.animate() returns the same animator that received the target values above, so
            // the duration, the delay and start() apply to them together.
            row.animate().setDuration(duration).setStartDelay((long) i * duration).start();
        }
    }

    public void setOnFlipClickListener(OnFlipClickListener listener) {
        this.flipClickListener = listener;
    }

    public interface OnFlipClickListener {
        void onItemClick(int position);

        void onDismiss();
    }

    /**
     * Defaults are 300 ms per row, black rows and a vertical flip; rows appear in the order the
     * items were added.
     */
    public static class Builder {
        private Activity activity;
        private View anchor;
        private List<FlipShareItem> items = new ArrayList<>();
        private int itemDuration = 300;
        private int backgroundColor = Color.BLACK;
        private int animType = TYPE_VERTICAL;

        /**
         * The popup is shown as a drop-down below anchor, using activity for its views and
         * resources.
         */
        public Builder(Activity activity, View anchor) {
            this.activity = activity;
            this.anchor = anchor;
        }

        public Builder addItem(FlipShareItem item) {
            items.add(item);
            return this;
        }

        public Builder setItemDuration(int duration) {
            this.itemDuration = duration;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setAnimType(int animType) {
            this.animType = animType;
            return this;
        }

        /** 创建并显示 */
        public FlipShareView create() {
            return new FlipShareView(this);
        }
    }
}
