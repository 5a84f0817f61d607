/*
 * Lists runner search results and lets the user save or unsave each runner as a favourite from the
 * row's icon. The region string picks the row layout, through getItemViewType whose result
 * onCreateViewHolder inflates directly, and whether plain or white icons are drawn. Saving appends
 * the runner as JSON to the list stored under AppConfig.raceName, capped at AppConfig.raceId
 * entries, and claims a free colour in the "SAVE_HASHMAP_FOR_RUNNERS" map by storing the runner's
 * chip code as that colour's value. Removing deletes the runner and its checkpoints, and both
 * paths set the "update_push_runner" flag.
 */
package app.tracking.runners.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.base.utils.logging.LogUtils;
import app.resources.StringIds;
import app.search.types.RunnerIndividualListType;
import app.settings.store.AppConfig;
import app.common.util.AnalyticsEvent;
import app.base.android.common.helper.util.StorageUtils;
import com.google.gson.Gson;

import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;
import com.tcs.tatasteel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RunnerSearchAdapter extends RecyclerView.Adapter

{
    /**
     * Backing list used by reference; getItemCount reads its size directly, so it must not be
     * null.
     */
    public ArrayList<RunnerIndividual> runners;
    public Context context;
    public Map<Integer, Boolean> favourites = new HashMap<>();
    /**
     * Compared against "REGION_JAMSHEDPUR" and "REGION_BHUBANESWAR" to choose layout and icon
     * style.
     */
    public String region;

    public RunnerSearchAdapter(ArrayList<RunnerIndividual> runners, Context applicationContext, String region) {
        this.runners = runners;
        this.context = applicationContext;
        this.region = region;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType here is a layout resource id, because getItemViewType returns layout ids rather
        // than small type codes.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);
        return new RunnerSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        RunnerSearchViewHolder myHolder = (RunnerSearchViewHolder) holder;
        // Any exception while binding is swallowed, so fields after the failing one keep whatever
        // a recycled row showed before.
        try
        {
            // Appending "" makes the emptiness check work on the bib's string form.
            if (!TextUtils.isEmpty(runners.get(position).getBib_no()+""))
                myHolder.bib.setText(String.format(" %s", runners.get(position).getBib_no()));
            else
                myHolder.bib.setText(context.getString(R.string.NA));

            // Nation, name and event are trimmed both for the check and for display; gender is
            // only checked for emptiness, so whitespace-only gender text is shown as is.
            if (!TextUtils.isEmpty(runners.get(position).getNation().trim()))
                myHolder.citizenship.setText(String.format(" %s", runners.get(position).getNation().trim()));
            else
                myHolder.citizenship.setText(context.getString(R.string.NA));

            if (!TextUtils.isEmpty(runners.get(position).getName().trim()))
                myHolder.name.setText(String.format("%s", runners.get(position).getName().trim()));
            else
                myHolder.name.setText(context.getString(R.string.NA));

            if (!runners.get(position).getEvent().trim().isEmpty())
                myHolder.race.setText(String.format(" %s", runners.get(position).getEvent().trim()));
            else
                myHolder.race.setText(context.getString(R.string.NA));

            if (!runners.get(position).getGender().isEmpty())
                myHolder.gender.setText(runners.get(position).getGender());
            else
                myHolder.gender.setText(context.getString(R.string.NA));

            myHolder.favouriteIcon.setVisibility(View.VISIBLE);

            // Icon reflects stored state, not the favourites map: saved runners get the selected
            // icon, and Jamshedpur uses the plain drawables while every other region uses the
            // white ones.
            if (StorageUtils.isRunnerSaved(runners.get(position), context, AppConfig.raceName)) {
                if(region.equalsIgnoreCase("REGION_JAMSHEDPUR")) {
                    myHolder.favouriteIcon.setImageResource(R.drawable.fav_icon_selected);
                } else {
                    myHolder.favouriteIcon.setImageResource(R.drawable.fav_icon_selected_white);
                }
            } else {
                if(region.equalsIgnoreCase("REGION_JAMSHEDPUR")) {
                    myHolder.favouriteIcon.setImageResource(R.drawable.fav_icon);
                } else {
                    myHolder.favouriteIcon.setImageResource(R.drawable.fav_icon_white);
                }
            }

            // The listener captures the bind-time position and rereads saved state on each click,
            // so the icon acts as a toggle between adding and removing.
            myHolder.favouriteIcon.setOnClickListener(v -> {
                if (!StorageUtils.isRunnerSaved(runners.get(position), context, AppConfig.raceName)) {
                    boolean isAdded = false;
                    favourites.put(position, true);
                    // Adding is allowed only when no list is stored yet or it holds fewer than
                    // AppConfig.raceId runners; e.g. with raceId 5 and 5 saved, the else branch
                    // shows the max_num_search message formatted with 5.
                    ArrayList<RunnerIndividual> list = new Gson().fromJson(StorageUtils.getString(context, AppConfig.raceName), new RunnerIndividualListType().getType());
                    if (list == null || list.size() < AppConfig.raceId) {
                        isAdded = true;
                    }
                    if (isAdded) {
                        RunnerIndividual runnerIndividual = (RunnerIndividual) runners.get(position);
                        Context c = context;
                        String raceName = AppConfig.raceName;
                        Gson gsonObj = new Gson();
                        // The list is read again for appending, and a missing stored value becomes
                        // a new empty list.
                        ArrayList<RunnerIndividual> savedRunnerList = (ArrayList) gsonObj.fromJson(StorageUtils.getString(c, raceName), new RunnerIndividualListType().getType());
                        if (savedRunnerList == null) {
                            savedRunnerList = new ArrayList();
                        }
                        // Picks the first colour key, in the loaded map's iteration order, whose
                        // value is "NO_PID", meaning no runner holds it yet; if none is free,
                        // colour stays null and the runner is saved without one.
                        LinkedHashMap<String, String> loadMap = StorageUtils.loadMap(context, "SAVE_HASHMAP_FOR_RUNNERS");
                        String colour = null;
                        Iterator colourIterator = loadMap.entrySet().iterator();
                        while (colourIterator.hasNext()) {
                            Map.Entry<String, String> mapEntry = (Map.Entry) colourIterator.next();
                            if ("NO_PID".equalsIgnoreCase((String) mapEntry.getValue())) {
                                colour = (String) mapEntry.getKey();
                                LogUtils.log("Runner Color", colour);
                                break;
                            }
                        }
                        runnerIndividual.setColor(colour);
                        savedRunnerList.add(runnerIndividual);
                        // The whole updated list is written back as JSON under the race-name key,
                        // replacing the previous value.
                        StorageUtils.putString(context, AppConfig.raceName, gsonObj.toJson(savedRunnerList));
                        String selectedColour = runnerIndividual.getColor();
                        String runnerPID = runnerIndividual.getChip_code();
                        // Reloads the colour map and writes the runner's chip code as the value of
                        // the chosen colour key, marking it taken; with a null colour,
                        // equalsIgnoreCase never matches and the map is left unchanged.
                        LinkedHashMap<String, String> newHashMap = StorageUtils.loadMap(context, "SAVE_HASHMAP_FOR_RUNNERS");
                        Iterator entryIterator = newHashMap.entrySet().iterator();

                        while (entryIterator.hasNext()) {
                            Map.Entry<String, String> mapEntry = (Map.Entry) entryIterator.next();
                            if (((String) mapEntry.getKey()).equalsIgnoreCase(selectedColour)) {
                                // Replacing the value of an existing key does not change the map's
                                // structure, so continuing the iteration after put is allowed.
                                newHashMap.put(mapEntry.getKey(), runnerPID);
                                StorageUtils.saveMap(context, newHashMap, "SAVE_HASHMAP_FOR_RUNNERS");
                            }
                        }
                        String msg = runnerIndividual.getName() + " " + context.getResources().getString(StringIds.added);
                        if(region.equalsIgnoreCase("REGION_JAMSHEDPUR")) {
                            myHolder.favouriteIcon.setImageResource(R.drawable.fav_icon_selected);
                        } else {
                            myHolder.favouriteIcon.setImageResource(R.drawable.fav_icon_selected_white);
                        }

                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        // Set after a successful add, and again in the remove branch, so both
                        // changes raise the same flag.
                        StorageUtils.putBoolean(context, "update_push_runner", true);
                    }
                    else
                    {
                        String number = String.format(context.getResources().getString(R.string.max_num_search), String.valueOf(AppConfig.raceId));
                        Toast.makeText(context, number, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String name = runners.get(position).getName();
                    if(region.equalsIgnoreCase("REGION_JAMSHEDPUR")) {
                        myHolder.favouriteIcon.setImageResource(R.drawable.fav_icon);
                    } else {
                        myHolder.favouriteIcon.setImageResource(R.drawable.fav_icon_white);
                    }
                    // Removal uses the chip code as the key, from the runner list under the race
                    // name and from checkpoint data under the race year.
                    StorageUtils.removeRunner(context, runners.get(position).getChip_code(), AppConfig.raceName);
                    StorageUtils.removeCheckpoint(context, runners.get(position).getChip_code(), AppConfig.raceYear);
                    StorageUtils.putBoolean(context, "update_push_runner", true);
                }

                // Analytics event for the favourite button
                if (StorageUtils.isNetworkAvailable(context))
                { StorageUtils.trackEvent((Activity) context, AnalyticsEvent.Android_Tracking_FavouriteButton); }
            });
        }
        catch (Exception e)
        {
            // any exception is ignored
            e.getMessage();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The returned layout id doubles as the view type; any region other than Jamshedpur,
        // including Bhubaneswar, gets the Bhubaneswar row layout.
        switch (region) {
            case "REGION_JAMSHEDPUR":
                return R.layout.search_runner_row_new;
            case "REGION_BHUBANESWAR":
                return R.layout.search_runner_row_new_bhubaneswar;
        }
        return R.layout.search_runner_row_new_bhubaneswar;
    }

    @Override
    public int getItemCount() {
        return runners.size();
    }

    /**
     * Holds the five text fields and the favourite icon found once per inflated row; both layouts
     * must define these ids.
     */
    public class RunnerSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView bib, gender, name, citizenship, race;
        public ImageView favouriteIcon;

        public RunnerSearchViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            citizenship = itemView.findViewById(R.id.tv_citizenship_value);
            bib = itemView.findViewById(R.id.tv_bib_value);
            favouriteIcon = itemView.findViewById(R.id.iv_add_runner);
            race = itemView.findViewById(R.id.tv_race_value);
            gender = itemView.findViewById(R.id.tv_gender_value);
        }
    }

}
