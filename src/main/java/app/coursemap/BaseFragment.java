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

import b.l.a.c_2;

import com.tcs.tatasteel.R;
import com.tcs.tatasteel.common.activity.MainActivity;

public class BaseFragment extends Fragment implements ContextProvider {

    @Override
    public void a(Bundle savedInstanceState) {
        H = true;
        // Tints the toolbar's image buttons white.
        if (f() instanceof MainActivity) {
            MainActivity mActivity = (MainActivity) f();
            ViewGroup toolbar = mActivity.getToolbar();
            PorterDuffColorFilter mColorFilter = new PorterDuffColorFilter(x().getColor(R.color.white), PorterDuff.Mode.
                    SRC_ATOP);
            for (int i = 0; i < toolbar.getChildCount(); i++) {

                View toolbarChildView = toolbar.getChildAt(i);
                if (toolbarChildView instanceof ImageButton)
                    ((ImageButton) toolbarChildView).setColorFilter(mColorFilter);
            }

        }


    }

    @Override
    public void a(Context context) {
        super.a(context);
        try {

            //Make sure that container activity implement the callback interface
            if (!(context instanceof MainActivityInterface)) {
                throw new RuntimeException(context.toString()
                        + " must implement FragmentMainActivityInterface");
            }

            MainActivityInterface mainActivityInterface = (MainActivityInterface) context;
        } catch (RuntimeException e) {
            e.getMessage();
        }

    }

    @Override
    public void b(Bundle savedInstanceState) {
        c_2 activity = f();
        super.b(savedInstanceState);
    }
}
