package com.alvaDex.artificial_soft.helpers;

import android.widget.EditText;

/**
 * Flags each empty field of a form before anything is sent.
 */
public class FormCheck {

    public static boolean allFilled(EditText... fields) {
        boolean filled = true;
        for (EditText field : fields) {
            if (field.getText().toString().trim().isEmpty()) {
                field.setError("Required");
                filled = false;
            }
        }
        return filled;
    }
}
