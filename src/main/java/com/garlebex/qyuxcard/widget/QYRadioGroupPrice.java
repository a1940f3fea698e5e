/*
 * Enforces single selection across custom price buttons that sit one level down, inside child
 * layouts of this LinearLayout. A private hierarchy handler, installed in init, registers the
 * buttons of each added child layout and subscribes to their check events. When one button reports
 * itself checked, the handler unchecks the rest and forwards the view id to the optional
 * OnRadioCheckedListener. A hierarchy listener supplied from outside is chained as a delegate
 * rather than replacing the internal one.
 */
package com.garlebex.qyuxcard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class QYRadioGroupPrice extends LinearLayout {

    private static final String TAG = QYRadioGroupPrice.class.getSimpleName();

    //保存所有的单选按钮
    private List<QYRadioButtonPriceView> radioButtons = new ArrayList<>();


    private HierarchyChangeHandler hierarchyListener;

    private OnRadioCheckedListener checkedChangeListener;

    public QYRadioGroupPrice(Context context) {
        this(context, null);
    }

    public QYRadioGroupPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        hierarchyListener = new HierarchyChangeHandler();
        // This calls super directly because this class's own override only stores a delegate;
        // calling the override here would leave the handler uninstalled.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }


    /**
     * This method only notifies the listener; no checked id is stored, so the group cannot report
     * its current selection later.
     */
    private void setCheckedId(int id) {
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, id);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        Log.i(TAG, "onFinishInflate: QYRadioGroup加载完毕=====================================");
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // Stores the caller's listener as a delegate so that the internal handler keeps receiving
        // add and remove events and then forwards them.
        hierarchyListener.delegateListener = listener;
    }

    public void setQYOnCheckedChangeListener(OnRadioCheckedListener listener) {
        this.checkedChangeListener = listener;
    }

    public interface OnRadioCheckedListener {
        void onCheckedChanged(QYRadioGroupPrice radioGroup, int id);
    }

    private class HierarchyChangeHandler implements OnHierarchyChangeListener,
            QYRadioButtonPriceView.OnRadioButtonCheckedChangeListener {

        private OnHierarchyChangeListener delegateListener;

        @Override
        public void onRadioButtonChecked(QYRadioButtonPriceView view) {
            Log.i(TAG, "选中触发: onCheckedChanged===============================" + radioButtons.size());
            // Every other registered button is unchecked; the sender is left alone because it has
            // already reported itself checked.
            for (QYRadioButtonPriceView item : radioButtons) {
                if (item != view) {
                    item.setChecked(false);
                }
            }
            // If the button has no id set, getId returns View.NO_ID (-1) and that value reaches
            // the listener.
            setCheckedId(view.getId());

            for (QYRadioButtonPriceView item : radioButtons) {
                Log.i(TAG, "选中触发: item===========================" + item.isChecked());
            }
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only direct children that are ViewGroups are scanned, and only their immediate
            // children. Each of those must be a QYRadioButtonPriceView, or the cast throws
            // ClassCastException. For example, a row layout holding three price buttons registers
            // all three.
            if (parent == QYRadioGroupPrice.this && child instanceof ViewGroup) {
                int count = ((ViewGroup) child).getChildCount();
                for (int i = 0; i < count; i++) {
                    QYRadioButtonPriceView radioButton = (QYRadioButtonPriceView) ((ViewGroup) child).getChildAt(i);
                    if (!radioButtons.contains(radioButton)) {
                        radioButtons.add(radioButton);
                    }
                    // The listener is set even on buttons that are already listed, so re-adding a
                    // layout re-subscribes its buttons.
                    radioButton.setOnQYRadioButtonCheckedChangeListener(this);
                }
            }

            // The delegate is called only after internal registration is done, so it sees the
            // updated button list.
            if (delegateListener != null) {
                delegateListener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (parent == QYRadioGroupPrice.this && child instanceof ViewGroup) {
                int count = ((ViewGroup) child).getChildCount();
                for (int i = 0; i < count; i++) {
                    QYRadioButtonPriceView radioButton = (QYRadioButtonPriceView) ((ViewGroup) child).getChildAt(i);
                    // Unsubscribing before removal keeps a detached button from unchecking the
                    // buttons still in the group.
                    radioButton.setOnQYRadioButtonCheckedChangeListener(null);
                    radioButtons.remove(radioButton);
                }
            }

            if (delegateListener != null) {
                delegateListener.onChildViewRemoved(parent, child);
            }
        }
    }
}
