// Stand-in for FlycoDialog's com.flyco.dialog.widget.NormalDialog (FlycoDialog_Lib is not served by any registry):
// a real Dialog whose view (title, content, a row of buttons) is built in code; only the members this app calls.
package com.flyco.dialog.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    /** Title on the left above a coloured line, content on the left. */
    public static final int STYLE_ONE = 0;
    /** Title and content centred, no line. */
    public static final int STYLE_TWO = 1;

    private static final int ACCENT = Color.parseColor("#61AEDC");
    private static final int LINE = Color.parseColor("#E3E3E3");

    private final float density;
    private final LinearLayout root;
    private final TextView titleView;
    private final View titleLine;
    private final TextView contentView;
    private final LinearLayout buttonRow;

    private String[] btnTexts = {"取消", "确定"};
    private int[] btnTextColors = {Color.parseColor("#8a000000")};
    private float[] btnTextSizes = {15f};
    private OnBtnClickL[] listeners = new OnBtnClickL[0];
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    private boolean exiting;

    public NormalDialog(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(5));
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setText("温馨提示");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setPadding(dp(15), dp(15), dp(15), dp(10));
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleLine = new View(context);
        titleLine.setBackgroundColor(ACCENT);
        root.addView(titleLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setTextColor(Color.parseColor("#383838"));
        contentView.setPadding(dp(15), dp(10), dp(15), dp(15));
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View buttonLine = new View(context);
        buttonLine.setBackgroundColor(LINE);
        root.addView(buttonLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttonRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));

        setContentView(root);
        style(STYLE_ONE);
        buildButtons();
    }

    public NormalDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public NormalDialog titleTextSize(float sp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public NormalDialog content(String content) {
        contentView.setText(content);
        return this;
    }

    public NormalDialog contentTextSize(float sp) {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /** STYLE_ONE or STYLE_TWO. */
    public NormalDialog style(int style) {
        boolean centred = style == STYLE_TWO;
        titleView.setGravity(centred ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        titleView.setTextColor(centred ? Color.BLACK : ACCENT);
        titleLine.setVisibility(centred ? View.GONE : View.VISIBLE);
        contentView.setGravity(centred ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        return this;
    }

    /** One button per text, left to right. */
    public NormalDialog btnText(String... texts) {
        // Any number of texts is taken here, each making one button, while FlycoDialog's
        // NormalDialog allows only one to three buttons and throws IllegalStateException for other
        // counts.
        btnTexts = texts;
        buildButtons();
        return this;
    }

    /** Colour of button i; buttons past the array's end take its last colour. */
    public NormalDialog btnTextColor(int... colors) {
        if (colors.length > 0) {
            btnTextColors = colors;
            buildButtons();
        }
        return this;
    }

    /** Text size (sp) of button i; buttons past the array's end take its last size. */
    public NormalDialog btnTextSize(float... sizes) {
        if (sizes.length > 0) {
            btnTextSizes = sizes;
            buildButtons();
        }
        return this;
    }

    /** Played on the dialog's view each time it is shown. */
    public NormalDialog showAnim(BaseAnimatorSet anim) {
        showAnim = anim;
        return this;
    }

    /** Played on the dialog's view by dismiss(); the dialog closes when it ends. */
    public NormalDialog dismissAnim(BaseAnimatorSet anim) {
        dismissAnim = anim;
        return this;
    }

    /**
     * Listener i answers button i. A button without a listener (also when none are given at all) just closes the
     * dialog; a button with one leaves closing to the listener.
     */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners == null ? new OnBtnClickL[0] : listeners;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.88f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        exiting = false;
        root.setTranslationY(0f);
        root.setAlpha(1f);
        if (showAnim != null) {
            showAnim.playOn(root, null);
        }
    }

    @Override
    public void dismiss() {
        if (dismissAnim == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (exiting) {
            return;
        }
        exiting = true;
        dismissAnim.playOn(root, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                exiting = false;
                superDismiss();
            }
        });
    }

    private void superDismiss() {
        super.dismiss();
    }

    private void buildButtons() {
        buttonRow.removeAllViews();
        for (int i = 0; i < btnTexts.length; i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(LINE);
                buttonRow.addView(line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView button = new TextView(getContext());
            button.setText(btnTexts[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(btnTextColors[Math.min(i, btnTextColors.length - 1)]);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, btnTextSizes[Math.min(i, btnTextSizes.length - 1)]);
            final int index = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttonRow.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
    }

    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }
}
