/*
 * Binds one row per frame image and marks the selected row with a selection drawable; the row
 * count and image resources come from RegionHelper. A cell is resized to frameSize only once that
 * value reaches 40 dp, so the -1 default leaves the layout's own size. A tap updates both this
 * adapter and the owning CameraFrameFragment, scrolls to the tapped row and forwards its position
 * to the fragment's FrameChangeListener.
 */
package app.camera.frames;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.RegionHelper;

import com.tcs.tatasteel.R;

public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * -1 means no row is highlighted; onBindViewHolder checks for it before comparing with the row
     * position.
     */
    public int selectedPosition =-1;
    /**
     * Written by CameraFrameFragment.setAvailableWidth; it stays -1 until then, which is below the
     * resize threshold.
     */
    public int frameSize=-1;
    public FrameAdapter.FrameSelectListener listener;

    /**
     * Has no methods; the click path instead casts the listener to CameraFrameFragment.
     */
    public interface FrameSelectListener {
    }

    public FrameAdapter(Context context, FrameAdapter.FrameSelectListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_camera_frame, parent, false);
        return new FrameViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final FrameAdapter.FrameViewHolder frameHolder = (FrameAdapter.FrameViewHolder) holder;

        try {
            // The threshold keeps an unset (-1) or very small size from shrinking the cell.
            if(frameSize >= RegionHelper.dpToPx(context,40.0F)) {
                frameHolder.container.getLayoutParams().height = frameSize;
                frameHolder.container.getLayoutParams().width =  frameSize;
            }

            frameHolder.frameImage.setImageResource(RegionHelper.getFrameResource(context,position));

            // Every bind sets the background one way or the other, so a recycled view never keeps
            // a stale highlight.
            if(selectedPosition != -1 && selectedPosition == position){
                frameHolder.getSelectedImage().setBackground(context.getResources().getDrawable(R.drawable.row_grid_selection));
            }else{
                frameHolder.getSelectedImage().setBackgroundColor(Color.TRANSPARENT);
            }

            frameHolder.container.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after rows shift.
                int adapterPosition = frameHolder.getAdapterPosition();
                // The listener given to the constructor must be a CameraFrameFragment; otherwise
                // this cast throws ClassCastException inside the click handler.
                CameraFrameFragment fragment = (CameraFrameFragment) listener;
                fragment.adapter.setSelectedPosition(adapterPosition);
                // A full refresh rebinds every row, which clears the old highlight and draws the
                // new one.
                fragment.adapter.notifyDataSetChanged();
                fragment.recyclerView.smoothScrollToPosition(adapterPosition);
                // Mirrors the selection in the fragment so its onResume can restore it.
                fragment.selectedPosition = adapterPosition;
                FrameChangeListener changeListener = fragment.listener;
                if (changeListener != null) {
                    changeListener.onFrameSelected(adapterPosition);
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        // Rows 0 to count-1 are the positions passed to getFrameResource in onBindViewHolder.
        return RegionHelper.getFrameCount(context);
    }
    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView frameImage;
        public ImageView selectedImage;
        public RelativeLayout container;

        public FrameViewHolder(View itemView) {
            super(itemView);
            frameImage =  itemView.findViewById(R.id.iv_frame);
            selectedImage =  itemView.findViewById(R.id.iv_selected_img);
            container = itemView.findViewById(R.id.rl_frames_main_layout);
        }

        public ImageView getSelectedImage() {
            return selectedImage;
        }
    }
}
