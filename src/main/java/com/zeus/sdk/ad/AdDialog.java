/*
 * A plain Dialog on the given context, adding no behavior.
 */
package com.zeus.sdk.ad;

import android.app.Dialog;
import android.content.Context;

/**
 * 展示原生广告的对话框
 */
public class AdDialog extends Dialog {
    public AdDialog(Context context) {
        super(context);
    }
}
