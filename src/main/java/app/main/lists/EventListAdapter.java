/*
 * Shows event titles as a list with one highlighted row. A tap records the row as selectedPosition
 * and rebinds both the old and the new row so their styles swap. It then reports the picked event
 * and position to the EventClickListener. With exactly one event, the EventListComponentLayout is
 * told to hide its indicator, and that row gets no click handler or highlight styling.
 */
package app.main.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tcs.marathonproduct.common.beans.CommonEventBean;
import com.tcs.tatasteel.R;
import com.tcs.tatasteel.common.fragments.EventListComponentLayout;

import java.util.ArrayList;
import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter {

    public ArrayList<CommonEventBean> events = new ArrayList<>();
    public Context context;
    /**
     * This is the index of the highlighted row, and row 0 starts out highlighted.
     */
    public int selectedPosition = 0;
    /**
     * It stays -1 until the first tap and afterwards holds the last tapped position.
     */
    public int pendingPosition = -1;
    public final EventListAdapter.EventClickListener listener;
    public EventListComponentLayout layout;

    /**
     * context, layout and listener stay null here, while onBindViewHolder reads context and
     * layout.
     */
    public EventListAdapter() {
        listener = null;
    }

    public EventListAdapter(Context context, List<CommonEventBean> commonEventBean, EventListComponentLayout layout, EventListAdapter.EventClickListener listener) {
        this.context = context;
        // The caller's list is kept rather than copied. It must be an ArrayList, or this cast
        // throws ClassCastException.
        this.events = (ArrayList<CommonEventBean>) commonEventBean;
        this.listener = listener;
        this.layout = layout;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_event_row_layout, parent, false);

        return new EventViewHolder(v);
    }

    public interface EventClickListener {
        void onEventClick(CommonEventBean retrieveBanner, int position);
    }

    public static class EventViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RelativeLayout container;

        public EventViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txt_event_name);
            container = view.findViewById(R.id.rl_event_container);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EventViewHolder myholder = (EventViewHolder) holder;
        final CommonEventBean commonEventBean = events.get(position);

        myholder.nameText.setText(commonEventBean.getTitle());

        // With one event there is no selection UI. Otherwise the row becomes tappable and is
        // styled by whether it is selected.
        if (events.size() == 1) {
            layout.hideIndicator();
        } else if (events.size() > 0) {
            myholder.container.setSelected(selectedPosition == position);

            myholder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        try {
                            // The old row is notified before selectedPosition changes, so it
                            // rebinds unhighlighted. For example, tapping 2 while 0 is selected
                            // rebinds rows 0 and 2. The listener runs last, inside the try, so
                            // exceptions it throws are swallowed.
                            pendingPosition = position;
                            notifyItemChanged(selectedPosition);
                            selectedPosition = pendingPosition;
                            notifyItemChanged(selectedPosition);
                            listener.onEventClick(commonEventBean, position);

                        } catch (Exception e) {
                            e.getMessage();
                        }

                }
            });

            // Both branches set the background, text colour and selected state, because recycled
            // holders keep the previous row's styling.
            if (selectedPosition == position) {
                myholder.container.setSelected(true);
                myholder.container.setBackground(context.getResources().getDrawable(R.drawable.bottom_border_selected));
                myholder.nameText.setTextColor(context.getResources().getColor(R.color.tata_steel_yellow));
            } else {
                myholder.container.setBackground(context.getResources().getDrawable(R.drawable.common_event_layout_row_background));
                myholder.nameText.setTextColor(context.getResources().getColor(R.color.tata_steel_blue));
                myholder.container.setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

}
