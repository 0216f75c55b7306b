// Stand-in for EasyKeyboard's SystemKeyBoardEditText (not served): the app only declares it in a
// layout and binds it as a text field, so it is a plain AppCompat EditText.
package com.jay.easykeyboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SystemKeyBoardEditText extends AppCompatEditText {

    public SystemKeyBoardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
