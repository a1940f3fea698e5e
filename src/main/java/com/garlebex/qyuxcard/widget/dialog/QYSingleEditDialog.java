/*
 * Shows a modal dialog with a title, one hinted text field, and cancel and confirm buttons. The
 * caller passes the title and hint to the constructor and may register an OnConfirmListener.
 * Confirm hands the listener the field's text with surrounding whitespace trimmed, then closes the
 * dialog.
 */
package com.garlebex.qyuxcard.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.garlebex.qyuxcard.R;

/**
 * 单输入框对话框：标题、带提示的输入框、取消和确定按钮
 */
public class QYSingleEditDialog extends Dialog {

    private String hint;
    private String title;
    private OnConfirmListener confirmListener;

    public QYSingleEditDialog(Context context, String hint, String title) {
        super(context);
        this.hint = hint;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, and throws if
        // one is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_single_edit);

        TextView tv_title = (TextView) findViewById(R.id.tv_dialog_singleedit_title);
        // Declared final so the confirm click listener below can read the field when it is tapped.
        final EditText et_content = (EditText) findViewById(R.id.et_dialog_singleedit_content);
        tv_title.setText(title);
        et_content.setHint(hint);

        findViewById(R.id.btn_dialog_singleedit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_dialog_singleedit_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the dialog is shown is still
                // used. Without a listener, confirm only closes the dialog.
                if (confirmListener != null) {
                    // For example, "  1234 " is passed as "1234", and an empty or blank field is
                    // passed as "".
                    confirmListener.onConfirm(et_content.getText().toString().trim());
                }
                dismiss();
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String content);
    }
}
