package app.runner.detail;

import android.view.View;
import android.widget.RelativeLayout;

import c.g.a.e_2;

/**
 * Shows the loaded view once loading succeeds; on error hands control back to the fragment.
 */
public class ViewSwapCallback implements e_2 {

  public final RunnerDetailFragment owner;
  public final RelativeLayout loadedView;
  public final RelativeLayout loadingView;

  public ViewSwapCallback(RunnerDetailFragment owner, RelativeLayout loadedView,
                          RelativeLayout loadingView){
    this.owner = owner;
    this.loadedView = loadedView;
    this.loadingView = loadingView;
  }

  @Override public void a() {
    loadedView.setVisibility(View.VISIBLE);
    loadingView.setVisibility(View.GONE);
  }

  @Override public void a(Exception e) {
    RunnerDetailFragment.dismissShareDialogFor(owner);
  }
}
