/*
 * Adds no behaviour to AppCompatEditText; all three constructors pass their arguments straight to
 * the superclass, for use from code or XML layouts.
 */
package com.app.autocad.customui;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class EditTextRegular extends AppCompatEditText {

    public EditTextRegular(Context context) {
        super(context);
    }

    public EditTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
