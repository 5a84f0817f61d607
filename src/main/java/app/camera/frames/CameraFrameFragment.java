/*
 * Shows a horizontal strip of selectable frame images and passes the chosen index to the hosting
 * activity. onCreate stores the activity as context. onCreateView builds the RecyclerView and its
 * FrameAdapter. onResume pushes the remembered selectedPosition back into the adapter so the
 * highlight is restored when the screen returns. The adapter's click handler casts its listener
 * back to this fragment and writes adapter, selectedPosition and the activity callback directly,
 * so these public fields are state shared by the two classes.
 */
package app.camera.frames;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.coursemap.BaseFragment;
import app.common.util.RegionHelper;

import com.tcs.tatasteel.R;

public class CameraFrameFragment extends BaseFragment implements FrameAdapter.FrameSelectListener,FrameHost {

    /**
     * Starts at 0, so the first frame is highlighted on the first resume, unlike the adapter's own
     * -1 "none" default.
     */
    public int selectedPosition = 0;
    public Context context;
    public RecyclerView recyclerView;
    public FrameAdapter adapter;
    public FrameChangeListener listener;

    @Override
    public void onResume() {
        super.onResume();
        adapter.setSelectedPosition(selectedPosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_camera_frame, container, false);
        recyclerView = view.findViewById(R.id.rv_images);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        try{
            // context is the activity captured in onCreate, which the fragment lifecycle runs
            // before onCreateView.
            adapter = new FrameAdapter(context,this);
            recyclerView.setAdapter(adapter);

        } catch(Exception e){
            e.printStackTrace();
        }



        return view;
    }

    public void setAvailableWidth(int availableWidth) {
        // Square cell edge is the given width minus a 10 dp margin; if dpToPx returns 20 for 10
        // dp, a width of 300 px gives 280 px. The adapter applies it only at 40 dp or more.
        adapter.frameSize = (int)(availableWidth - RegionHelper.dpToPx(adapter.context,10.0F));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Frame clicks report to the activity, so an activity that doesn't implement
            // FrameChangeListener is rejected here with a readable message.
            listener = (FrameChangeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement FrameChangeListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }
}
