/*
 * A TextView that, after the normal attribute handling in its constructor, sets the platform's
 * sans-serif-light family, overriding any typeface the XML gave.
 */
package com.soldavel.forronaldo.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in the system's light sans-serif.
 */
public class TextViewRobotoLight extends TextView {

    public TextViewRobotoLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }
}
