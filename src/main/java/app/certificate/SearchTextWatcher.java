/*
 * Shows the fragment's clear button while the search field holds any text and removes it from the
 * layout when the field is emptied. The before and after callbacks do nothing. It relies on
 * clearButton being bound, which onCreateView does before attaching this watcher.
 */
package app.certificate;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SearchTextWatcher implements TextWatcher {
    public final CertificateFragment fragment;

    public SearchTextWatcher(CertificateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.length() > 0) {
            fragment.clearButton.setVisibility(View.VISIBLE);
        } else if (charSequence.length() <= 0) {
            fragment.clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
