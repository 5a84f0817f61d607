package app.social.twitter;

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
import app.social.twitter.view.TwitterView;

import com.tcs.marathonproduct.social.twitter.beans.TwitterResponse;
import com.tcs.marathonproduct.social.twitter.model.TwitterModel;
import com.tcs.tatasteel.R;

import java.util.ArrayList;

/** Twitter tab of the social hub: the marathon's tweets from TwitterModel. */
public class TwitterFragment extends Fragment implements TwitterView {
    public ListView list;
    public TextView errorText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.social_feed_list, container, false);
        list = view.findViewById(R.id.lv_feed);
        errorText = view.findViewById(R.id.txt_feed_error);
        new TwitterModel(this).getData(AppConfig.tokenKey, AppConfig.language);
        return view;
    }

    @Override
    public void showTweets(ArrayList<TwitterResponse> tweets) {
        ArrayList<String> rows = new ArrayList<>();
        for (TwitterResponse tweet : tweets) {
            rows.add("@" + tweet.getScreen_name() + ": " + tweet.getText());
        }
        list.setAdapter(new ArrayAdapter<>(getActivityContext(), android.R.layout.simple_list_item_1, rows));
        errorText.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }
}
