/*
 * Stand-in for the SweetAlertDialog fork (com.ontbee.legacyforks), which no registry here serves.
 * A plain dialog with only the members the app calls: it shows a title (red for errors, orange
 * for warnings), a text and a confirm button that calls the confirm listener.
 */
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {

    public static final int ERROR_TYPE = 1;
    public static final int WARNING_TYPE = 3;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    private final TextView title, content;
    private final Button confirm;
    private OnSweetClickListener confirmListener;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        title = new TextView(context);
        title.setTextSize(20);
        title.setTextColor(Color.parseColor(alertType == ERROR_TYPE ? "#E12929" : "#E08A00"));
        content = new TextView(context);
        confirm = new Button(context);
        confirm.setText("OK");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmListener != null) {
                    confirmListener.onClick(SweetAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        layout.addView(title);
        layout.addView(content);
        layout.addView(confirm);
        setContentView(layout);
    }

    public SweetAlertDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        content.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirm.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public void dismissWithAnimation() {
        dismiss();
    }
}
