/*
 * Adds no behaviour to AppCompatTextView; its three constructors forward unchanged to the
 * superclass, so it can be built in code or inflated from XML.
 */
package com.app.autocad.customui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TextViewBold extends AppCompatTextView {

    public TextViewBold(Context context) {
        super(context);
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
