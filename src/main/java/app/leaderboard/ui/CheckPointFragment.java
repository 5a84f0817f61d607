package app.leaderboard.ui;

import android.view.View;

import app.coursemap.BaseFragment;
import app.search.view.SearchView;
import app.views.base.ContextBaseView;

public class CheckPointFragment extends BaseFragment implements ContextBaseView, SearchView,
        View.OnClickListener{

}
