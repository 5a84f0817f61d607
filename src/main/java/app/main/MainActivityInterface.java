/*
 * The hosting activity supplies the fragment manager, both contexts and an optional no-op creation
 * hook.
 */
package app.main;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public interface MainActivityInterface {
    FragmentManager getMainFragmentManager();
    Context getActivityContext();
    Context getAppContext();

    default void onFragmentCreated() {
    }
}
