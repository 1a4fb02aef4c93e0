/*
 * Text input layout that shapes what the user types into its inner EditText into a month/year
 * value such as "04/27", and reads the two parts back as numbers. On inflation it attaches a
 * TextWatcher and a focus listener to the inner EditText. Every text change runs processDate,
 * which may rewrite the text through changeSequence. changeSequence detaches the watcher during
 * each rewrite, so the rewrite does not loop back into processDate.
 */
package android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.annimon.stream.Optional;
import com.google.android.material.textfield.TextInputLayout;

public class DateTextInputLayout extends TextInputLayout implements View.OnFocusChangeListener {
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            processDate(s, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Stays empty unless the layout is inflated from XML with an EditText child; then getMonth and
     * getYear return 0 and typing is never reformatted.
     */
    private Optional<EditText> editText = Optional.empty();

    public DateTextInputLayout(Context context) {
        super(context);
    }

    public DateTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        editText = Optional.ofNullable(getEditText());
        editText.ifPresent(text -> {
            text.addTextChangedListener(textWatcher);
            text.setOnFocusChangeListener(this);
        });
    }

    /**
     * Returns the part after the slash as typed: "04/27" gives 27, not 2027. "4//27" splits into
     * "4", "" and "27", so index 1 fails to parse and 0 is returned.
     */
    public int getYear() {
        int year = 0;
        if (editText.isPresent()) {
            String text = editText.get().getText().toString().trim();
            if (text.contains("/") && text.length() == 5) {
                String[] split = text.split("/");
                try {
                    return Integer.valueOf(split[1].trim());
                } catch (Exception ignored) {
                }
            }
        }
        return year;
    }

    /**
     * Same rules on the part before the slash: "04/27" gives 4.
     */
    public int getMonth() {
        int month = 0;
        if (editText.isPresent()) {
            String text = editText.get().getText().toString().trim();
            if (text.contains("/") && text.length() == 5) {
                String[] split = text.split("/");
                try {
                    return Integer.valueOf(split[0].trim());
                } catch (Exception ignored) {
                }
            }
        }
        return month;
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        EditText edTxt = (EditText) v;
        String text = edTxt.getText().toString();
        if (hasFocus) {
            edTxt.setSelection(text.length());
        }
    }

    void processDate(CharSequence charSequence, int before, int count) {
        // getLastItem would fail on empty text, e.g. after the field is cleared.
        if (charSequence == null || charSequence.length() == 0) return;

        // before <= count marks typing (one typed character gives before 0, count 1); typing past
        // five characters is left alone.
        if (before <= count && charSequence.length() <= 5) {
            // Two characters such as "12" become "12/". forceInsertSlash then rewrites the text
            // from the same two characters, and drops the second one if it is '/', '.', '_' or
            // '-'.
            if (isMonth(charSequence)) {
                changeSequence(charSequence + getSeperator());
            }
            // A third typed character gets the slash put before it: "123" becomes "12/3".
            if (charSequence.length() == 3) {
                forceInsertSlashWithNewChar(charSequence);
            } else if (charSequence.length() == 2) {
                forceInsertSlash(charSequence);
            } else if (TextUtils.isDigitsOnly(getLastItem(charSequence) + "")) {
                changeSequence(charSequence);
            } else if (!TextUtils.isDigitsOnly(getLastItem(charSequence) + "")) {
                changeSequence(charSequence.subSequence(0, charSequence.length() - 1));
            }
        } else if (charSequence.length() == 3) {
            changeSequence(charSequence.subSequence(0, 2));
        }
    }

    private void forceInsertSlashWithNewChar(CharSequence charSequence) {
        if (invalidEntry(charSequence)) {
            changeSequence(charSequence.subSequence(0, charSequence.length() - 1));
        } else {
            char lastChar = getLastItem(charSequence);
            changeSequence(charSequence.subSequence(0, charSequence.length() - 1) + getSeperator() + lastChar);
        }
    }

    private void forceInsertSlash(CharSequence charSequence) {
        if (invalidEntry(charSequence)) {
            changeSequence(charSequence.subSequence(0, charSequence.length() - 1));
        } else {
            changeSequence(charSequence.subSequence(0, charSequence.length()) + getSeperator());
        }
    }

    private boolean invalidEntry(CharSequence charSequence) {
        char lastChar = getLastItem(charSequence);
        return lastChar == '/' || lastChar == '.' || lastChar == '_' || lastChar == '-';
    }

    private char getLastItem(CharSequence charSequence) {
        return charSequence.charAt(charSequence.length() - 1);
    }

    private boolean isMonth(CharSequence charSequence) {
        return charSequence.length() == 2;
    }

    /**
     * Removing the watcher around setText keeps this rewrite from firing onTextChanged and
     * re-entering processDate.
     */
    private void changeSequence(CharSequence charSequence) {
        editText.ifPresent(text -> {
            text.removeTextChangedListener(textWatcher);
            text.setText(charSequence);
            text.addTextChangedListener(textWatcher);
            text.setSelection(charSequence.length());
        });
    }

    private String getSeperator() {
        return "/";
    }
}
