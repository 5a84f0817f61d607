/*
 * A base fragment that gives its host activity and application context through ContextProvider.
 * Once the host activity exists and it is a MainActivity, the fragment tints the icon buttons of
 * that activity's toolbar white.
 */
package app.coursemap;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import app.mvp.base.ContextProvider;
import app.main.MainActivityInterface;

import com.tcs.tatasteel.R;
import com.tcs.tatasteel.common.activity.MainActivity;

public class BaseFragment extends Fragment implements ContextProvider {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tints the toolbar's image buttons white.
        if (getActivity() instanceof MainActivity) {
            MainActivity mActivity = (MainActivity) getActivity();
            ViewGroup toolbar = mActivity.getToolbar();
            // SRC_ATOP recolours only the icon's opaque pixels, so each icon keeps its shape. A
            // single filter instance is shared by every button.
            PorterDuffColorFilter mColorFilter = new PorterDuffColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.
                    SRC_ATOP);
            // Only direct children of the toolbar are scanned, so image buttons nested inside
            // child groups keep their original colour.
            for (int i = 0; i < toolbar.getChildCount(); i++) {

                View toolbarChildView = toolbar.getChildAt(i);
                if (toolbarChildView instanceof ImageButton)
                    ((ImageButton) toolbarChildView).setColorFilter(mColorFilter);
            }

        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {

            //Make sure that container activity implement the callback interface
            if (!(context instanceof MainActivityInterface)) {
                throw new RuntimeException(context.toString()
                        + " must implement FragmentMainActivityInterface");
            }
        } catch (RuntimeException e) {
            e.getMessage();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public Context getAppContext() {
        // getActivity is null before attach and after detach, so this returns null then instead of
        // throwing.
        return getActivity() == null ? null : getActivity().getApplicationContext();
    }
}
