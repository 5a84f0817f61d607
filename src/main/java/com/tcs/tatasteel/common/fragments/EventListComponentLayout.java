/*
 * Builds a collapsible event list with a title row, holding an event name and a plus/minus
 * indicator, above a vertical RecyclerView. Each constructor calls init, which inflates the
 * layout, wires the title click toggle and attaches a default EventListAdapter. collapseView and
 * expandView animate the list's height over 500 ms. setAdapter swaps in a new adapter only when it
 * has more than one item.
 */
package com.tcs.tatasteel.common.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.lists.EventListAdapter;

import com.tcs.tatasteel.R;

public class EventListComponentLayout extends RelativeLayout {
    public RecyclerView recyclerView;
    public EventListAdapter adapter;
    public TextView eventNameHeader;
    public ImageView drawerIndicator;

    public EventListComponentLayout(Context context) {
        super(context);
        init(context);
    }

    public EventListComponentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EventListComponentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {

        inflate(context, R.layout.fragment_event_list_component, this);

        eventNameHeader = findViewById(R.id.globalcommon_tv_event_name_header);
        drawerIndicator = findViewById(R.id.globalcommon_iv_drawer_open_indicator);
        RelativeLayout eventTitleLayout = findViewById(R.id.globalcommon_rl_event_list_title);

        recyclerView = findViewById(R.id.globalcommon_rv_event_list);
        // Current visibility decides the direction. The list is animated only when the adapter
        // holds more than one item, but the indicator icon flips on every click.
        eventTitleLayout.setOnClickListener(view -> {
            if (recyclerView.getVisibility() == VISIBLE) {
                if (null != adapter && adapter.getItemCount() > 1) {
                    collapseView(recyclerView);
                }
                drawerIndicator.setImageDrawable(getContext().getResources().getDrawable(R.drawable.common_eventlist_icon_plus));
            } else {
                if (null != adapter && adapter.getItemCount() > 1) {
                    expandView(recyclerView);
                }
                drawerIndicator.setImageDrawable(getContext().getResources().getDrawable(R.drawable.common_eventlist_icon_minus));
            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new EventListAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void collapse() {
        drawerIndicator.setImageDrawable(getResources().getDrawable(R.drawable.common_eventlist_icon_plus));
        collapseView(recyclerView);
    }

    public void collapseView(final View view) {
        final int height = view.getMeasuredHeight();

        Animation anim = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is hidden rather than set to zero height; its layout
                // height stays at the last value set.
                if (interpolatedTime == 1.0f) {
                    view.setVisibility(View.GONE);
                } else {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    // Linear shrink from the height captured at the start: with 400 px,
                    // interpolatedTime 0.25 gives 400 - 100 = 300.
                    params.height = height - (int) (height * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        anim.setDuration(500);
        view.startAnimation(anim);
    }

    public void hideIndicator() {
        drawerIndicator.setVisibility(View.GONE);
    }

    public void expandView(final View view) {
        // Measures the list at this layout's exact width with unbounded height to learn its full
        // content height before it is shown.
        view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int height = view.getMeasuredHeight();
        // Height is zeroed before the view is made visible, so it appears to grow from nothing
        // instead of flashing at full size.
        view.getLayoutParams().height = 0;
        view.setVisibility(VISIBLE);

        Animation anim = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Grows linearly, so 400 px at 0.5 gives 200. The last frame switches to
                // WRAP_CONTENT so the list can resize with later content changes.
                view.getLayoutParams().height = interpolatedTime == 1 ? LinearLayout.LayoutParams.WRAP_CONTENT : (int) (height * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        anim.setDuration(500);
        view.startAnimation(anim);
    }

    /**
     * Takes the new adapter only when it has more than one item. With exactly one item it only
     * hides the indicator, and with none it does nothing but notify. In both of those cases the
     * previous adapter stays attached and is the one notified.
     */
    public void setAdapter(EventListAdapter adapter) {
        if (adapter.getItemCount() > 1) {
            this.adapter = adapter;
            recyclerView.setAdapter(this.adapter);
        } else if (adapter.getItemCount() == 1) {
            drawerIndicator.setVisibility(GONE);
        }
        this.adapter.notifyDataSetChanged();
    }

    public void setEventNameHeaderText(String eventNameHeaderText) {
        eventNameHeader.setText(eventNameHeaderText);
    }

}
