package inputtype;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;

/**
 * Input-type presets for the spindle inputs. The {@code spindleInputType} attribute holds an
 * {@link InputType} ordinal, so the order of the values is part of the layouts' contract: 0 is
 * plain text, the default.
 */
public final class InputTypes {

    public enum InputType {
        TEXT(android.text.InputType.TYPE_CLASS_TEXT),
        EMAIL(android.text.InputType.TYPE_CLASS_TEXT
                | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
        PASSWORD(android.text.InputType.TYPE_CLASS_TEXT
                | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD),
        NUMBER(android.text.InputType.TYPE_CLASS_NUMBER),
        PHONE(android.text.InputType.TYPE_CLASS_PHONE);

        private final int flags;

        InputType(int flags) {
            this.flags = flags;
        }

        public int getFlags() {
            return flags;
        }
    }

    private InputTypes() {
    }

    /**
     * Sets the preset's input type on the field. A password type makes EditText switch to a
     * monospace face, so the field's own typeface is put back afterwards.
     */
    public static void apply(Context context, InputType type, EditText editText) {
        final Typeface typeface = editText.getTypeface();
        editText.setInputType(type.getFlags());
        editText.setTypeface(typeface);
    }
}
