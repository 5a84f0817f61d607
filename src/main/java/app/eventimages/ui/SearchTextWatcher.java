/*
 * Shows or hides the owner fragment's clear button on each edit of the search field, depending
 * only on whether the new text is empty.
 */
package app.eventimages.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SearchTextWatcher implements TextWatcher {

    /**
     * The fragment's public clearButton field is read directly, so it must be bound before any
     * text can change.
     */
    public final EventImageFragment owner;

    public SearchTextWatcher(EventImageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No-op
    }

    // The clear button is shown only while the search field has text
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            owner.clearButton.setVisibility(View.VISIBLE);

        } else if (s.length() <= 0) {
            owner.clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No-op
    }
}
