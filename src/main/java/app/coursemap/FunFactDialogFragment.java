/*
 * Shows a fun-fact string in a dialog with no title bar. newInstance stores the text in the
 * arguments bundle, which is kept when the fragment is recreated. onCreateDialog reads the text
 * back under the same key to fill the layout's text view.
 */
package app.coursemap;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tcs.tatasteel.R;

public class FunFactDialogFragment extends DialogFragment {

    public static FunFactDialogFragment newInstance(String string) {
        Bundle bundle = new Bundle();
        bundle.putString("fun-fact-bundle-key", string);
        FunFactDialogFragment funFactDialogFragment = new FunFactDialogFragment();
        funFactDialogFragment.setArguments(bundle);
        return funFactDialogFragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstance)
    {
        FragmentActivity activity = getActivity();

        final Dialog dialog = new Dialog(activity);
        View view = View.inflate(activity, R.layout.landing_popup_fun_fact, null);
        TextView txtFunFactText = view.findViewById(R.id.txt_fun_fact_text);
        txtFunFactText.setVisibility(View.VISIBLE);
        // The key must match the one written in newInstance. Arguments exist only when the
        // fragment was built through newInstance.
        txtFunFactText.setText(getArguments().getString("fun-fact-bundle-key"));
        // requestFeature has to run before setContentView, otherwise the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(view);

        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }
}
