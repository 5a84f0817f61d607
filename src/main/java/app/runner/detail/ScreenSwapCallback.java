/*
 * Picasso request callback tied to a SearchRunnerFragment. On success it reveals the content
 * layout and hides the placeholder layout. On failure it passes the owner to the fragment's static
 * dismissShareDialogFrom.
 */
package app.runner.detail;

import android.view.View;
import android.widget.RelativeLayout;

import com.squareup.picasso.Callback;

/**
 * Shows the loaded view once loading succeeds; on error hands control back to the fragment.
 */
public class ScreenSwapCallback implements Callback {

  public final SearchRunnerFragment owner;
  public final RelativeLayout loadedView;
  public final RelativeLayout loadingView;

  public ScreenSwapCallback(SearchRunnerFragment owner, RelativeLayout loadedView,
                            RelativeLayout loadingView){
    this.owner = owner;
    this.loadedView = loadedView;
    this.loadingView = loadingView;
  }

  @Override public void onSuccess() {
    loadedView.setVisibility(View.VISIBLE);
    // GONE rather than INVISIBLE, so the loading view also stops taking up layout space.
    loadingView.setVisibility(View.GONE);
  }

  @Override public void onError(Exception e) {
    SearchRunnerFragment.dismissShareDialogFrom(owner);
  }
}
