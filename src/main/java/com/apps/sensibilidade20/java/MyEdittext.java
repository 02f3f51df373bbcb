package com.apps.sensibilidade20.java;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The nickname field of the special character screen. */
public class MyEdittext extends AppCompatEditText {

    public MyEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
