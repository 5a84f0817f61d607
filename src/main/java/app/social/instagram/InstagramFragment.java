package app.social.instagram;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.settings.store.AppConfig;
import app.social.instagram.view.InstagramView;

import com.tcs.marathonproduct.social.instagram.beans.InstagramFeedsData;
import com.tcs.marathonproduct.social.instagram.beans.InstagramResponse;
import com.tcs.marathonproduct.social.instagram.model.SocialInstagramModel;
import com.tcs.tatasteel.R;

import java.util.ArrayList;

/** Instagram tab of the social hub: the marathon's posts from SocialInstagramModel. */
public class InstagramFragment extends Fragment implements InstagramView {
    public ListView list;
    public TextView errorText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.social_feed_list, container, false);
        list = view.findViewById(R.id.lv_feed);
        errorText = view.findViewById(R.id.txt_feed_error);
        new SocialInstagramModel(this).fetchInstagramData(AppConfig.tokenKey, this);
        return view;
    }

    @Override
    public void showInstagramResponse(InstagramResponse instagramResponse) {
        ArrayList<String> rows = new ArrayList<>();
        for (InstagramFeedsData post : instagramResponse.getFeeds()) {
            rows.add(post.getCaption() + " (" + post.getLikeCount() + " likes)");
        }
        list.setAdapter(new ArrayAdapter<>(getActivityContext(), android.R.layout.simple_list_item_1, rows));
        errorText.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {
        errorText.setText(error);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public Context getAppContext() {
        return getActivity().getApplicationContext();
    }
}
