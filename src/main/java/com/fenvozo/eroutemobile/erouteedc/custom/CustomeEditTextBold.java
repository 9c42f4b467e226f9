/*
 * An EditText that, when running in the app rather than the layout editor, draws its text in a
 * bold font loaded from the app's assets and in a fixed grey color. Two static helpers read its
 * text with surrounding whitespace trimmed.
 */
package com.fenvozo.eroutemobile.erouteedc.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class CustomeEditTextBold extends EditText {

    public CustomeEditTextBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomeEditTextBold(Context context) {
        super(context);
        init();
    }


    private void init() {
        // isInEditMode is true in layout editor previews, so previews skip the asset font and
        // color.
        if (!isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "SWISS 721 BOLD SWA_3.TTF");
            setTypeface(tf);
            setTextColor(Color.parseColor("#92938D"));

        }
    }

    public static boolean editTextIsEmpty(CustomeEditTextBold edt_text) {
        // Whitespace-only input counts as empty: "  " trims to length 0, so this returns true.
        if (edt_text.getText().toString().trim().length() < 1) {
            return true;
        } else {
            return false;
        }
    }

    public static String getValue(CustomeEditTextBold customeEditText) {
        return customeEditText.getText().toString().trim();
    }
}
