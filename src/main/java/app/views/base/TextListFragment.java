/*
 * Base for tabs that list text. onCreateView inflates the shared feed layout and binds the list
 * and the error text before calling the subclass's load(). The model's answer then comes back
 * through showRows or showError. load() has to come after binding, because rows or errors
 * delivered straight away would otherwise find null views.
 */
package app.views.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tcs.tatasteel.R;

import java.util.List;

/** A tab that shows text rows from its model, or the model's message. */
public abstract class TextListFragment extends Fragment {
    public ListView list;
    public TextView errorText;

    /** Asks the tab's model for its rows. */
    protected abstract void load();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.social_feed_list, container, false);
        list = view.findViewById(R.id.lv_feed);
        errorText = view.findViewById(R.id.txt_feed_error);
        // Called on every view creation, so each new view fetches again.
        load();
        return view;
    }

    public void showRows(List<String> rows) {
        // A new adapter on each call replaces the earlier rows instead of appending to them.
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        errorText.setVisibility(View.GONE);
    }

    public void showError(String message) {
        // Leaves any rows already shown in place beneath the error text.
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    public Context getActivityContext() {
        return getActivity();
    }

    public Context getAppContext() {
        // Gives the application context, which outlives this fragment's activity.
        return getActivity().getApplicationContext();
    }
}
