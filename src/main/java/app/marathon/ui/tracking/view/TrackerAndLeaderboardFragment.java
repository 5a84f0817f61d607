package app.marathon.ui.tracking.view;

import androidx.fragment.app.Fragment;

/** The tracking and leaderboard screen of the drawer. */
public class TrackerAndLeaderboardFragment extends Fragment {
    public boolean panelOpen;

    /** Whether a runner's split panel is open (the back key closes it first). */
    public boolean isPanelStateSet() {
        return panelOpen;
    }

    public void hideSlidingPanel() {
        panelOpen = false;
    }
}
