/*
 * Binds a list of news items to RecyclerView rows. Each row is colored by the region that
 * RegionHelper reports, and its title is converted to title case before it is rendered as HTML.
 * The region is read whenever a view holder is created and stored in a field that binding reads,
 * so it is set before the first bind. Each row gets an OpenLinkListener that reads this adapter's
 * public list, activity and link fields.
 */
package app.news.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.util.RegionHelper;

import com.tcs.marathonproduct.news.beans.NewsList;
import com.tcs.tatasteel.R;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter {

    /**
     * Items shown, indexed by adapter position; OpenLinkListener reads the same list when a row is
     * clicked.
     */
    public ArrayList<NewsList> newsList;
    public Activity activity;
    /**
     * Set in onCreateViewHolder and read by the switch in onBindViewHolder.
     */
    public String region;
    /**
     * Written by OpenLinkListener on each click with the clicked item's link.
     */
    public String link;

    public NewsAdapter(Activity activity, ArrayList<NewsList> newsList) {
        this.activity = activity;
        this.newsList = newsList;
    }

    /**
     * Empty list and no activity: getItemCount is 0, so onBindViewHolder never runs and the
     * missing activity is never read.
     */
    public NewsAdapter() {
        this.newsList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        if (newsList != null && newsList.size() > 0) {
            return newsList.size();
        } else return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NewsViewHolder holder = (NewsViewHolder) viewHolder;
        NewsList news = newsList.get(position);
        if (news != null) {
            try {
                // Noamundi and Bhubaneswar get white titles with light transparent secondary text.
                // Jamshedpur and any other value get black titles with dark transparent text and a
                // lighter separator.
                switch (region) {
                    case "REGION_NOAMUNDI":
                        holder.title.setTextColor(activity.getResources().getColor(R.color.white));
                        holder.description.setTextColor(activity.getResources().getColor(R.color.tata_steel_transparent_text));
                        holder.time.setTextColor(activity.getResources().getColor(R.color.tata_steel_transparent_text));
                        holder.separator.setBackgroundColor(activity.getResources().getColor(R.color.tata_steel_transparent_text));
                        break;
                    case "REGION_JAMSHEDPUR":
                        holder.title.setTextColor(activity.getResources().getColor(R.color.black));
                        holder.description.setTextColor(activity.getResources().getColor(R.color.tata_steel_transparent_black_text));
                        holder.time.setTextColor(activity.getResources().getColor(R.color.tata_steel_transparent_black_text));
                        holder.separator.setBackgroundColor(activity.getResources().getColor(R.color.tata_steel_transparent_black_text_lighter));
                        break;
                    case "REGION_BHUBANESWAR":
                        holder.title.setTextColor(activity.getResources().getColor(R.color.white));
                        holder.description.setTextColor(activity.getResources().getColor(R.color.tata_steel_transparent_text));
                        holder.time.setTextColor(activity.getResources().getColor(R.color.tata_steel_transparent_text));
                        holder.separator.setBackgroundColor(activity.getResources().getColor(R.color.tata_steel_transparent_text));
                        break;
                    default:
                        holder.title.setTextColor(activity.getResources().getColor(R.color.black));
                        holder.description.setTextColor(activity.getResources().getColor(R.color.tata_steel_transparent_black_text));
                        holder.time.setTextColor(activity.getResources().getColor(R.color.tata_steel_transparent_black_text));
                        holder.separator.setBackgroundColor(activity.getResources().getColor(R.color.tata_steel_transparent_black_text_lighter));
                        break;
                }

                if (news.getTitle() != null) {
                    String tempTitle = news.getTitle();
                    StringBuilder builder = new StringBuilder();
                    // Starting true makes the first character upper case, so "TATA steel-news"
                    // becomes "Tata Steel-News".
                    boolean isPrevWhiteSpace = true;
                    for (char c : tempTitle.toCharArray()) {
                        // Upper-case the first letter after a separator, lower-case the rest.
                        c = isPrevWhiteSpace ? Character
                                .toUpperCase(c) : Character.toLowerCase(c);
                        builder.append(c);
                        // Space, apostrophe, hyphen, slash and both parentheses count as
                        // separators; the character tested is the one already converted.
                        isPrevWhiteSpace = " '-/()".indexOf(c) >= 0;
                    }
                    String titleString = builder.toString();
                    // Case conversion runs before HTML parsing, so any tags or entities in the
                    // title are re-cased too.
                    holder.title.setText(Html.fromHtml(titleString));
                }
                if (news.getPublishDate() != null) {
                    holder.time.setText(news.getPublishDate());
                }
            } catch (Exception e) {
                // Any exception while styling or filling the row is discarded. The row keeps
                // whatever text its recycled views held, and the click listener below is still
                // attached.
                e.getMessage();
            }
        }
        // Attached even when the item is null; the position is captured now, and the item is
        // looked up only when the row is clicked.
        holder.container.setOnClickListener(new OpenLinkListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_layout_newsitem, parent, false);
        // Read again for every new holder, so rows bound after a later holder creation pick up a
        // changed region.
        region = RegionHelper.getRegion(activity);
        return new NewsViewHolder(view);
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;
        public TextView time;
        public RelativeLayout container;
        public View separator;

        public NewsViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_news_title);
            description = itemView.findViewById(R.id.tv_news_description);
            time = itemView.findViewById(R.id.tv_news_time);
            container = itemView.findViewById(R.id.rl_news_container);
            separator = itemView.findViewById(R.id.view_news);
        }
    }
}
