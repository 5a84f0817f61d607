/*
 * Shows a countdown to race start as days, hours, minutes and seconds, or an after-race message
 * once that time has passed. setTimer takes the stored race time, falling back to
 * AppConfig.timeEventBeginning and saving it. It subtracts either a given server time or the
 * device clock, fills the four fields and starts a TimerCountdown. That countdown first runs out
 * the leftover seconds, then restarts every 60 seconds, borrowing down through minutes, hours and
 * days until days drop below zero. The IS_TIMER_GONE flag in storage records which state was last
 * shown.
 */
package com.tcs.marathonproduct.common.features.timer;

import app.common.util.RegionHelper;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.android.common.helper.util.StorageUtils;
import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.settings.store.SessionPrefs;
import app.settings.store.AppConfig;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimerWidget extends LinearLayout {
  public Context context;
  public TextView dayView, hourView, minuteView, secondView, afterRaceText;
  public TextView daysLabel;
  /**
   * Remaining-time fields that setTimer sets and TimerCountdown decrements on each minute
   * boundary.
   */
  public int days, hours, minutes, seconds;
  public RelativeLayout timerContainer;
  /**
   * setTimer sets a minimum of two integer digits, so 5 formats as "05". onTick's "60" and "01"
   * checks depend on this padding.
   */
  public NumberFormat numberFormat = NumberFormat.getInstance();
  public TimerCountdown countdown;

  public TimerWidget(Context context) {
    super(context);
    this.context = context;
    initViews(context);
  }

  public TimerWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initViews(context);
  }

  public TimerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initViews(context);
  }

  /**
   * Inflates with this widget as the root, so the layout's views become its children. All three
   * constructors call it.
   */
  public final void initViews(Context context) {
    View view = View.inflate(context, LayoutIds.view_landing_page_timer, this);

    dayView = view.findViewById(ViewIds.day);
    hourView = view.findViewById(ViewIds.hour);
    minuteView = view.findViewById(ViewIds.min);
    secondView = view.findViewById(ViewIds.sec);

    daysLabel = view.findViewById(ViewIds.lbl_timer_days);

    timerContainer = view.findViewById(ViewIds.rl_timer_container_inner);
    afterRaceText = view.findViewById(ViewIds.tv_after_race_txt);
    afterRaceText.setTypeface(null, Typeface.ITALIC);
  }

  /**
   * Swaps the timer and the after-race text. INVISIBLE keeps the hidden view's space, so the
   * layout does not shift.
   */
  public final void setTimerVisible(boolean visible) {
    if (visible) {
      timerContainer.setVisibility(View.VISIBLE);
      afterRaceText.setVisibility(View.INVISIBLE);

    } else {
      timerContainer.setVisibility(View.INVISIBLE);
      afterRaceText.setVisibility(View.VISIBLE);
    }
  }

  /**
   * RaceTime is a "now" in "yyyy-MM-dd HH:mm:ss" read as UTC, and null means the device clock. The
   * race time is parsed with a trailing zone ("z"), so the stored value must end with one. Any
   * parse failure is swallowed, leaving the views as they were.
   */
  public void setTimer(String RaceTime) {

    try {
      String featureRaceTime;
      if (SessionPrefs.getRaceTime(context) != null) {
        featureRaceTime = SessionPrefs.getRaceTime(context);
      } else {
        featureRaceTime = AppConfig.timeEventBeginning;
        SessionPrefs.setRaceTime(context, AppConfig.timeEventBeginning);
      }
      SimpleDateFormat dateFormatUTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK);
      dateFormatUTC.setLenient(true);
      dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
      SimpleDateFormat dateFormatUTCZone = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.UK);
      dateFormatUTCZone.setLenient(true);
      dateFormatUTCZone.setTimeZone(TimeZone.getTimeZone("UTC"));
      long difference;
      Date raceDate, serverDate;
      numberFormat.setMinimumIntegerDigits(2);

      if (RaceTime == null) {

        // Formatting and re-parsing the current time drops its milliseconds, so both dates have
        // whole-second precision.
        serverDate = dateFormatUTC.parse(dateFormatUTC.format(new Date()));
        raceDate = dateFormatUTCZone.parse(SessionPrefs.getRaceTime(context));
      } else {

        serverDate = dateFormatUTC.parse(RaceTime);
        if (RegionHelper.isNotEmpty(featureRaceTime))
          raceDate = dateFormatUTCZone.parse(featureRaceTime);
        else
          raceDate = dateFormatUTCZone.parse(SessionPrefs.getRaceTime(context));
      }

      // The difference is in milliseconds; a positive value means the race is still ahead.
      difference = raceDate.getTime() - serverDate.getTime();

      // Once the race time has passed, the after-race text is shown: the stored region message, or
      // the built-in offline string if none is stored.
      if (difference < 0) {
        StorageUtils.putBoolean(context, "IS_TIMER_GONE", true);
        String str_after_race_txt = StorageUtils.getString(context, RegionHelper.toRegionKey("message"));
        if (difference < -66600000) {
          setTimerVisible(false);
          if (str_after_race_txt != null)
            afterRaceText.setText(str_after_race_txt);
          else
            afterRaceText.setText(getResources().getString(StringIds.timer_offline_text));

        } else {
          setTimerVisible(false);
          if (str_after_race_txt != null)
            afterRaceText.setText(str_after_race_txt);
          else
            afterRaceText.setText(getResources().getString(StringIds.timer_offline_text));
        }
      } else {
        StorageUtils.putBoolean(context, "IS_TIMER_GONE", false);
        // Example: 90,061,000 ms is 90,061 s, giving 1 day (86,400 s) with 3,661 s left, then 1
        // hour with 61 s left, then 1 minute and 1 second.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(difference);

        days = (int) (seconds / (24 * 60 * 60));
        long rem = seconds % (24 * 60 * 60);
        hours = (int) (rem / (60 * 60));
        long rem2 = rem % (60 * 60);
        minutes = (int) (rem2 / 60);
        this.seconds = (int) (rem2 % 60);
        String strDef;
        // Single-digit days are padded by hand. "Day" is used only for exactly one day, so 0 shows
        // "00 Days".
        if (String.valueOf(days).length() == 1) {
          strDef = "0" + String.valueOf(days);
          dayView.setText(strDef);
          if (days == 1) {
            daysLabel.setText(StringIds.Day);
          } else {
            daysLabel.setText(StringIds.Days);
          }

        } else {
          strDef = String.valueOf(days);
          dayView.setText(strDef);
          daysLabel.setText(StringIds.Days);
        }

        String hourStr = String.valueOf(numberFormat.format(hours));
        hourView.setText(hourStr);

        String minuteStr = String.valueOf(numberFormat.format(minutes));
        minuteView.setText(minuteStr);
        String secondStr = String.valueOf(numberFormat.format(this.seconds));
        secondView.setText(secondStr);

        // Cancelling first means repeated setTimer calls never leave two timers writing the same
        // views.
        if (countdown != null) {
          countdown.cancel();
        }

        // Counts down the remaining seconds of the current minute
        countdown = new TimerCountdown((this.seconds * 1000), 1000);
        // With 0 seconds left the timer finishes at once, and onFinish moves straight to the next
        // minute.
        countdown.start();
        setTimerVisible(true);
      }

    } catch (Exception e) {
      e.getMessage();
    }
  }

  /**
   * Inner class, so it reads and changes the widget's fields and views directly.
   */
  public class TimerCountdown extends CountDownTimer {

    public TimerCountdown(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);

    }

    @Override
    public void onFinish() {
      // Assumes the widget's context is an Activity. Updates stop once that Activity is finishing.
      if (context != null && !((Activity) context).isFinishing()) {
        // Chains the next full minute before adjusting the fields, so each minute boundary
        // schedules the following one.
        countdown = new TimerCountdown(60000, 1000);
        countdown.start();
        // Borrow example: 1 day 0 h 0 m becomes minutes -1 → 59, hours -1 → 23 and days 0, shown
        // as 00 23 59.
        minutes--;
        if (minutes > -1) {
          minuteView.setText(String.format("%s ", numberFormat.format(minutes)));
        } else {
          minutes = 59;
          minuteView.setText(String.format("%s ", numberFormat.format(minutes)));
          hours--;

          if (hours > -1) {
            hourView.setText(String.valueOf(numberFormat.format(hours) + " "));
          } else {
            hours = 23;
            hourView.setText(String.format("%s ", numberFormat.format(hours)));
            days--;
            if (days > -1) {
              if (String.valueOf(days).length() == 1) {
                dayView.setText(String.format("0%s ", String.valueOf(days)));
              } else {
                dayView.setText(String.format("%s ", String.valueOf(days)));
              }
            } else {
              dayView.setText("");
              hourView.setText("");
              minuteView.setText("");
              secondView.setText("");
              timerContainer.setVisibility(GONE);
              String str_after_race_txt = StorageUtils.getString(context, RegionHelper.toRegionKey("message"));
              afterRaceText.setText(str_after_race_txt != null ? str_after_race_txt : getResources().getString(StringIds.timer_offline_text));
              setTimerVisible(false);
              // Cancels the 60-second timer just started above, so no further minute runs after
              // the countdown ends.
              countdown.cancel();
              StorageUtils.putBoolean(context, "IS_TIMER_GONE", true);
            }
          }

        }
      }

    }

    @Override
    public void onTick(long millisUntilFinished) {
      if (context != null && !((Activity) context).isFinishing()) {
        // Rounding up makes 4,990 ms read as 5. The "60" that a fresh 60-second timer first yields
        // is skipped, so the seconds field shows 59 down to 01.
        double sec = millisUntilFinished / 1000.0;
        double sec_val = Math.ceil(sec);
        if (!String.valueOf(numberFormat.format(sec_val)).equals("60")) {
          if (secondView != null)
            secondView.setText(String.valueOf(numberFormat.format(sec_val)));
        }

        // CountDownTimer does not tick at zero, so "00" is posted one second after "01" is shown.
        if (String.valueOf(numberFormat.format(sec_val)).equals("01")) {
          new Handler().postDelayed(() -> {

            if (secondView != null)
              secondView.setText("00");
          }, 1000);
        }
      }

    }
  }
}
