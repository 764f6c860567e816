/*
 * Small replacement for the (unserved) popup library, written for this project: only the members
 * the project calls. A confirm popup is a plain AlertDialog.
 */
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A confirm dialog with title and content; the confirm button calls confirm, the cancel
         * button (left out when isHideCancel) and cancelling the dialog call cancel. Empty button
         * texts become 确定 / 取消. Call show() on the result.
         */
        public AlertDialog asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                     CharSequence confirmText, final OnConfirmListener confirm,
                                     final OnCancelListener cancel, boolean isHideCancel) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, (d, w) -> {
                        if (confirm != null) confirm.onConfirm();
                    })
                    .setOnCancelListener(d -> {
                        if (cancel != null) cancel.onCancel();
                    });
            if (!isHideCancel) {
                builder.setNegativeButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, (d, w) -> {
                    if (cancel != null) cancel.onCancel();
                });
            }
            return builder.create();
        }
    }
}
