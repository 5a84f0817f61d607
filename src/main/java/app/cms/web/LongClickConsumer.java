/*
 * A single shared long-click listener that reports every long press as handled, so the event goes
 * no further.
 */
package app.cms.web;

import android.view.View;

public final class LongClickConsumer implements View.OnLongClickListener {
    public static final LongClickConsumer INSTANCE = new LongClickConsumer();

    private LongClickConsumer() {
    }

    @Override
    public final boolean onLongClick(View view) {
        CmsFragment.consumeLongClick(view);
        return true;
    }
}
