/*
 * Renders social feed posts with a picture, text, a relative age, like and share counts, and
 * region-specific separators. The region is read when a holder is created and is used on every
 * bind to choose which separator view shows. Binding runs in guarded blocks: a failure while
 * loading the picture does not stop the rest, but any exception in the second block skips the
 * steps after it for that row. Each row gets a FacebookPostClickListener that opens the post.
 */
package app.social.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.common.util.RegionHelper;

import com.tcs.marathonproduct.social.facebook.beans.FacebookFeedsData;
import com.tcs.tatasteel.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class FacebookFeedAdapter extends RecyclerView.Adapter {

    public ArrayList<FacebookFeedsData> feeds;
    public Context context;
    /**
     * Filled in onCreateViewHolder, which runs before any bind, so the region switch in
     * onBindViewHolder sees a value.
     */
    public String region;

    public FacebookFeedAdapter() {
        this.feeds = new ArrayList<>();
    }

    public FacebookFeedAdapter(Context context, ArrayList<FacebookFeedsData> feeds) {
        this.context = context;
        this.feeds = feeds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.social_facebook_row_layout, parent, false);
        // Read when each holder is created rather than once in the constructor, so rows bound
        // after a new holder use the latest region.
        region = RegionHelper.getRegion(context);
        return new FacebookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FacebookViewHolder facebookHolder = (FacebookViewHolder) holder;
        FacebookFeedsData facebookData = feeds.get(position);

        try {
            // Glide loads the image asynchronously into the view. Posts without a picture URL
            // collapse the image view, so the row leaves no empty space.
            if (RegionHelper.isNotEmpty(facebookData.getPicture())) {
                Glide.with(context)
                        .load(facebookData.getPicture())
                        .into(facebookHolder.pictureView);
                facebookHolder.pictureView.setScaleType(ImageView.ScaleType.FIT_XY);
                facebookHolder.pictureView.setVisibility(View.VISIBLE);
                facebookHolder.pictureView.setPadding(2, 2, 2, 2);
                facebookHolder.pictureView.setBackgroundResource(R.drawable.border_white);
            } else {
                facebookHolder.pictureView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        try {

            if (facebookData.getLikes() != null) {
                // A likes object without a total count shows the zero string, and a present count
                // shows its string value. In either case the like count and the share layout
                // become visible.
                if (facebookData.getLikes().getSummary().getTotalCount() == null) {
                    facebookHolder.likeCountText.setText(R.string.zero);
                    facebookHolder.likeCountText.setVisibility(View.VISIBLE);
                    facebookHolder.shareLayout.setVisibility(View.VISIBLE);
                } else if (facebookData.getLikes().getSummary().getTotalCount() != null) {
                    String totalCount = String.valueOf(facebookData.getLikes().getSummary().getTotalCount());

                    facebookHolder.likeCountText.setText(totalCount);
                    facebookHolder.likeCountText.setVisibility(View.VISIBLE);
                    facebookHolder.shareLayout.setVisibility(View.VISIBLE);
                }
            }

            // The text falls back from message to link: a post with no message shows its link, and
            // a post with neither hides the description.
            if (facebookData.getMessage() == null || facebookData.getMessage().isEmpty()) {
                if (!RegionHelper.isNotEmpty(facebookData.getLink())) {
                    facebookHolder.descriptionText.setVisibility(View.GONE);
                } else {
                    facebookHolder.descriptionText.setText(facebookData.getLink());
                    facebookHolder.descriptionText.setVisibility(View.VISIBLE);
                }

            } else {
                facebookHolder.descriptionText.setText(facebookData.getMessage());
                facebookHolder.descriptionText.setVisibility(View.VISIBLE);
            }
            if (facebookData.getCreatedTime() == null || facebookData.getCreatedTime().isEmpty()) {
                facebookHolder.dateText.setVisibility(View.GONE);
            } else{
                // Stays true unless a relative age or a reformatted date has been written. When
                // true, the raw created-time text is shown as it is, which covers every parse
                // failure.
                boolean setDate = true;
                try {
                    // Parses the created time using a numeric zone offset. A ParseException lands
                    // in the outer catch, which falls back to the raw text.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                    Date date = sdf.parse(facebookData.getCreatedTime());
                    Calendar cal = Calendar.getInstance();


                    Date dateC = cal.getTime();
                    // Milliseconds from the post's time to now. A post dated in the future, or at
                    // exactly now, gives zero or less and takes the else branch below.
                    long diff = dateC.getTime() - date.getTime();
                    if (diff > 0) {
                        String time = null;
                        long millis = diff;
                        long time_date_millis = 1;
                        if (millis >= time_date_millis) {
                            // Unit lengths in milliseconds, held as floats: DAY is 86,400,000, a
                            // month is taken as 30 days and a year as 365 days.
                            float second = (float) 1000;
                            float minute = second * 60;
                            float hour = minute * 60;
                            float DAY = (float) 8.64E7;
                            float MONTH = DAY * 30;
                            float YEAR = DAY * 365;
                            int value;
                            // Each level checks whether the age reaches one of the next larger
                            // unit and descends if it does, then rounds the age in the largest
                            // unit reached. For a diff of 90 minutes, time_hours is 1.5 and
                            // time_days is below 1. The hours branch then rounds to 2 and shows 2
                            // followed by the hours_ago string.
                            float time_minutes = (float) diff / minute;

                            if (time_minutes >= 1) {
                                float time_hours = (float) diff / hour;
                                if (time_hours >= 1) {
                                    float time_days = (float) diff / DAY;
                                    if (time_days >= 1) {
                                        float time_months = (float) diff / MONTH;
                                        if (time_months >= 1) {
                                            float time_years = (float) diff / YEAR;
                                            if (time_years >= 1) {
                                                // A rounded count of exactly 1 uses the singular
                                                // a_year_ago string; larger counts show the number
                                                // followed by years_ago.
                                                value = Math.round(time_years);
                                                if (value > 0)
                                                    time = value != 1 ? value + " " + context.getString(R.string.years_ago) :
                                                            context.getString(R.string.a_year_ago);
                                            } else {//less than a year
                                                value = Math.round(time_months);
                                                if (value > 0) {
                                                    // Twelve 30-day months are only 360 days, so an age
                                                    // of 360 to 364 days reaches this branch with about
                                                    // 12 months. Ages from 11.5 months also round to 12.
                                                    // Clamping to 11 keeps the month label below a year.
                                                    value = value > 11 ? 11 : value;
                                                    time = value != 1 ? value + " " + context.getString(R.string.months_ago) :
                                                            context.getString(R.string.a_month_ago);
                                                }
                                            }
                                        } else {//less than a month
                                            // For example, an age of 29.6 days rounds to 30, and
                                            // the clamp below turns it into 29.
                                            value = Math.round(time_days);
                                            if (value > 0) {
                                                //a month has 30 days, so days go up to 29
                                                value = value == 30 ? 29 : value;
                                                time = value != 1 ? value + " " + context.getString(R.string.days_ago) :
                                                        context.getString(R.string.a_day_ago);
                                            }
                                        }
                                    } else {//less than a day
                                        value = Math.round(time_hours);
                                        if (value > 0)
                                            time = value != 1 ? value + " " + context.getString(R.string.hours_ago) :
                                                    context.getString(R.string.an_hour_ago);
                                    }
                                } else {//less than a hour
                                    value = Math.round(time_minutes);
                                    if (value > 0)
                                        time = value != 1 ? value + " " + context.getString(R.string.minutes_ago) :
                                                context.getString(R.string.a_minute_ago);
                                }
                            } else {//less than a minute
                                float time_secs = (float) diff / second;
                                // Below one second the count is forced to 1, so any age from 1 ms
                                // up to just under 1.5 s shows the bare second_ago string. Larger
                                // counts put the number in front of it.
                                value = time_secs >= 1 ? Math.round(time_secs) : 1;
                                time = value == 1 ? context.getString(R.string.second_ago) :
                                        value + " " + context.getString(R.string.second_ago);
                            }
                        }

                        // A computed label replaces the raw text; otherwise setDate stays true and
                        // the raw created time is shown.
                        if (time != null) {
                            setDate = false;
                            facebookHolder.dateText.setText(time);
                        }
                    } else {
                        try {
                            // For times not in the past, the text is re-parsed with a general
                            // time-zone pattern and shown as a GMT string. This overwrites the
                            // bean's createdTime, so a later bind of the same post parses the GMT
                            // text instead of the original.
                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz");
                            Date date2 = sdf1.parse(facebookData.getCreatedTime());
                            facebookData.setCreatedTime(date2.toGMTString());
                            facebookHolder.dateText.setText(facebookData.getCreatedTime());
                            setDate = false;
                        } catch (Exception e) {
                            e.getMessage();
                            // If re-parsing fails, the raw text is shown below.
                            setDate = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setDate = true;
                }
                if(setDate) {
                    facebookHolder.dateText.setText(facebookData.getCreatedTime());
                }

                facebookHolder.dateText.setVisibility(View.VISIBLE);
            }

            // Separator style depends on the region. The REGION_BHUBANESWAR and REGION_NOAMUNDI
            // keys hide the line separator and show the image below the row. The REGION_JAMSHEDPUR
            // key and any unknown region show the line instead.
            switch (region) {
                case "REGION_BHUBANESWAR":
                    facebookHolder.facebookSeparator.setVisibility(View.GONE);
                    facebookHolder.belowSeparatorImage.setVisibility(View.VISIBLE);
                    break;
                case "REGION_JAMSHEDPUR":
                    facebookHolder.facebookSeparator.setVisibility(View.VISIBLE);
                    facebookHolder.belowSeparatorImage.setVisibility(View.GONE);
                    break;
                case "REGION_NOAMUNDI":
                    facebookHolder.facebookSeparator.setVisibility(View.GONE);
                    facebookHolder.belowSeparatorImage.setVisibility(View.VISIBLE);
                    break;
                default:
                    facebookHolder.facebookSeparator.setVisibility(View.VISIBLE);
                    facebookHolder.belowSeparatorImage.setVisibility(View.GONE);
                    break;
            }


            // The listener keeps this adapter for its context, and the post for its id and link.
            facebookHolder.rowLayout.setOnClickListener(new FacebookPostClickListener(this, facebookData));
            facebookHolder.dateText.setVisibility(View.VISIBLE);
            // The share count shows "0" when the shares object or its count is missing.
            facebookHolder.shareCountsText.setText(facebookData.getShares() != null && facebookData.getShares().getCount() != null ? facebookData.getShares().getCount() : "0");
        } catch (Exception e) {
            // Any exception in this block skips the remaining steps for the row; the message is
            // read and not reported.
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        if (feeds != null && feeds.size() > 0)
            return feeds.size();
        else
            return 0;
    }

    public static class FacebookViewHolder extends RecyclerView.ViewHolder {

        public TextView descriptionText, dateText, likeCountText, shareCountsText;
        public ImageView pictureView, belowSeparatorImage;
        public RelativeLayout rowLayout;
        public LinearLayout shareLayout;
        public View facebookSeparator;


        public FacebookViewHolder(View view) {
            super(view);

            dateText = view.findViewById(R.id.tv_date);
            rowLayout = view.findViewById(R.id.rl_row_content_facebook);
            descriptionText = view.findViewById(R.id.tv_description);
            // The like count goes into the view with the tv_share_count id, while share counts use
            // the separate tv_share_counts view.
            likeCountText = view.findViewById(R.id.tv_share_count);
            shareLayout = view.findViewById(R.id.ll_share_fb_post);
            pictureView = view.findViewById(R.id.iv_fbdetail);
            shareCountsText = view.findViewById(R.id.tv_share_counts);
            facebookSeparator = view.findViewById(R.id.view_fb);
            belowSeparatorImage = view.findViewById(R.id.iv_below_separator);
        }
    }

}
