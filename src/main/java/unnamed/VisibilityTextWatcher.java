/*
 * Toggles a view's visibility from an edit field's text. In mode 0 the target is a layout that is
 * hidden while the text is empty. In any other mode the target is the cast search screen, whose
 * clear button is hidden while the text is empty. Only onTextChanged does anything; the other
 * callbacks and the private helpers are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.brademex.madp2.Acts.activity_search_cast;

public final class VisibilityTextWatcher implements TextWatcher {

    public final int mode;
    /**
     * Cast by mode on each text change, so a target of the wrong type for its mode throws
     * ClassCastException on the first change.
     */
    public final KeyEvent.Callback view;

    public VisibilityTextWatcher(KeyEvent.Callback view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            default:
                break;
        }
    }

    /**
     * Hides the target view while the text is empty and shows it otherwise.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                // s holds the whole new text, so emptiness is judged after the edit: deleting the
                // last character hides the target, and typing the first one shows it. GONE also
                // frees the layout space, so neighbouring views shift.
                if (s.toString().isEmpty()) {
                    ((LinearLayout) this.view).setVisibility(View.GONE);
                } else {
                    ((LinearLayout) this.view).setVisibility(View.VISIBLE);
                }
                break;
            default:
                if (s.toString().isEmpty()) {
                    ((activity_search_cast) this.view).clearSearchButton.setVisibility(View.GONE);
                } else {
                    ((activity_search_cast) this.view).clearSearchButton.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.mode) {
            default:
                break;
        }
    }

    private final void onEditableChanged(Editable editable) {
    }

    private final void onEditableEdited(Editable editable) {
    }

    private final void onTextEdit(int pos, int deleted, int added, CharSequence oldText) {
    }

    private final void onTextReplace(int pos, int replaced, int added, CharSequence oldText) {
    }
}
