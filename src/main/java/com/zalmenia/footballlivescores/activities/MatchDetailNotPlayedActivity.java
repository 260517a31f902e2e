/*
 * Shows an upcoming match taken from the static currentMatch and lets the user set reminders of
 * four types, keyed check15, check30, check60 and checkOntime. onCreate binds the views, parses
 * the kick-off text into matchDate, fills names and logos from AppState.clubs and shows a label
 * for each stored reminder. The alarm icon opens a dialog whose check boxes all route through
 * onReminderToggled. That method records a reminder in Preferences under its type plus the match
 * id and schedules an AlarmManager broadcast to AlarmMatchService. Opening the dialog starts a
 * looping sound and a vibration, which are stopped once a reminder is scheduled or refused as
 * elapsed.
 */
package com.zalmenia.footballlivescores.activities;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.data.Preferences;
import com.zalmenia.footballlivescores.fragments.ScheduleFragment;
import com.zalmenia.footballlivescores.image.loader.ImageLoader;
import com.zalmenia.footballlivescores.model.MatchInfo;
import com.zalmenia.footballlivescores.services.AlarmMatchService;
import com.zalmenia.footballlivescores.util.DateUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class MatchDetailNotPlayedActivity extends ActionBarActivity {

	private Preferences preferenceStore;
	private ImageLoader imageLoader;
	private ImageView alarmIcon;
	/**
	 * Match shown by this screen. It must be non-null before onCreate runs, and it is static so
	 * AlarmIconClickListener can read it through the class.
	 */
	public static MatchInfo currentMatch;
	private ImageView homeClubLogo;
	private ImageView awayClubLogo;
	private TextView stadiumLabel;
	private TextView dateLabel;
	private TextView timeLabel;
	private TextView homeTeamLabel;
	private TextView awayTeamLabel;
	private TextView scoresLabel;
	private TextView ontimeLabel;
	private TextView reminder15Label;
	private TextView reminder30Label;
	private TextView reminder60Label;
	/**
	 * Seconds from now until the requested reminder fires. onReminderToggled computes it and the
	 * value is kept afterwards, so the log at the end of that method shows the previous value when
	 * parsing fails.
	 */
	private Long secondsLeft;
	/**
	 * Kick-off time built in initViews. It is used for the dialog title and for the date and time
	 * labels.
	 */
	private Date matchDate;
	MediaPlayer mediaPlayer;
	/**
	 * True while mediaPlayer has been started and not yet released. onReminderToggled checks it so
	 * it stops and releases the player only once.
	 */
	boolean alarmActive = true;
	
	/**
	 * Schedules a one-shot wall-clock alarm at startTime, given in epoch milliseconds. The alarm
	 * broadcasts to AlarmMatchService with the reminder text, match id and reminder type as
	 * extras.
	 */
	private void scheduleAlarm(long startTime, String content, String matchId, String type)
    {
    	// Broadcast to AlarmMatchService when the alarm fires
			Random rand = new Random();
    	    Intent intentResult = new Intent(MatchDetailNotPlayedActivity.this, AlarmMatchService.class);
    	    // reminder details read by the receiver
    	    Bundle extras = new Bundle();
    	    extras.putString("titleReminder",  content); 
    	    extras.putString("matchId", matchId);
    	    extras.putString("type", type);
    	    intentResult.putExtras(extras);
    	    // a random request code keeps each reminder's PendingIntent separate
			PendingIntent pendingIntentResult = PendingIntent
					.getBroadcast(MatchDetailNotPlayedActivity.this, rand.nextInt(),
							intentResult, 0);

		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
 
    	   // RTC_WAKEUP: wakes up the device when it goes off.
		alarmManager.set(AlarmManager.RTC_WAKEUP, startTime,
				pendingIntentResult);
    }
	
	/**
	 * Shared handler for the reminder check boxes. checkKey is both the Preferences key prefix and
	 * the type extra, and minutesEarly is how long before kick-off the alarm fires. A reminder
	 * counts as set when the int stored under checkKey plus match id equals the match id, so the
	 * id must parse as an int or Integer.valueOf throws NumberFormatException. The three alternate
	 * boxes only decide whether the reset button is hidden on uncheck.
	 */
	final void onReminderToggled(Button resetButton, String checkKey, String toastText, String date, int minutesEarly, Vibrator vibrator, String alarmMessage, CheckBox currentBox, CheckBox alternateBox1, CheckBox alternateBox2, CheckBox alternateBox3) {
		if (currentBox.isChecked()) {
			int reminderExists = preferenceStore.getInt(checkKey + currentMatch.getMatchId());
			// A stored entry means this reminder is already set, so only the toast is shown and
			// nothing is scheduled.
			if (reminderExists == Integer.valueOf(currentMatch.getMatchId())) {
				Toast.makeText(MatchDetailNotPlayedActivity.this, toastText, Toast.LENGTH_LONG).show();
			} else {
				// date must match yyyy-MM-dd HH:mm in the default time zone. Otherwise parse
				// throws ParseException and nothing is stored or scheduled.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
				Date startTimeDate = null;
				try {
					startTimeDate = formatter.parse(date);
					// Example: kick-off at 20:00, minutesEarly 15 and now 19:40 leave 20:00 minus
					// 15 minutes minus 19:40, which is 5 minutes, so 300 seconds. The
					// minutes-to-milliseconds product is int arithmetic, so it stays exact only up
					// to about 35,000 minutes.
					secondsLeft = (startTimeDate.getTime() - minutesEarly * 60 * 1000 - System.currentTimeMillis()) / 1000;
					if (secondsLeft <= 0) {
						Toast.makeText(MatchDetailNotPlayedActivity.this, "Elapsed time, you can not reminder", Toast.LENGTH_LONG).show();
						// Unchecking from code fires this box's listener again with the box
						// unchecked. The else branch below then runs and may hide the reset
						// button.
						currentBox.setChecked(false);
						// Stops the dialog's sound and vibration once and drops the player, so a
						// later toggle does not stop it again.
						if (alarmActive) {
							mediaPlayer.stop();
							mediaPlayer.release();
							mediaPlayer = null;
							vibrator.cancel();
							alarmActive = false;
						}
					} else {
						resetButton.setVisibility(View.VISIBLE);
						// The stored value is the match id itself. The dialog and
						// updateReminderVisibility compare against exactly this value.
						preferenceStore.putInt(checkKey + currentMatch.getMatchId(), Integer.valueOf(currentMatch.getMatchId()));
						// Fires at the same instant used for secondsLeft, which is known to be in
						// the future at this point.
						scheduleAlarm(startTimeDate.getTime() - minutesEarly * 60 * 1000, alarmMessage, currentMatch.getMatchId(), checkKey);
						if (alarmActive) {
							mediaPlayer.stop();
							mediaPlayer.release();
							mediaPlayer = null;
							vibrator.cancel();
							alarmActive = false;
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				Log.e("TimeLineNotStarted", "" + secondsLeft);
			}
		} else {
			// Only an entry equal to this match id is cleared. Writing 0 marks it as unset.
			int reminderExists = preferenceStore.getInt(checkKey + currentMatch.getMatchId());
			if (reminderExists == Integer.valueOf(currentMatch.getMatchId())) {
				preferenceStore.putInt(checkKey + currentMatch.getMatchId(), 0);
			}
			// The reset button stays visible while any other reminder box is still checked.
			if (!alternateBox1.isChecked() && !alternateBox2.isChecked()
					&& !alternateBox3.isChecked()) {
				resetButton.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Marks all four reminder types for the given match as unset by writing 0 to each key that
	 * currently holds the match id. Keys holding any other value are left alone.
	 */
	final void resetReminders(MatchInfo match) {
		if (preferenceStore.getInt("check15" + match.getMatchId()) ==  Integer.valueOf(match.getMatchId())) {
			preferenceStore.putInt("check15" + match.getMatchId(), 0);
		}
		if (preferenceStore.getInt("check30" + match.getMatchId()) ==  Integer.valueOf(match.getMatchId())) {
			preferenceStore.putInt("check30" + match.getMatchId(), 0);
		}
		if (preferenceStore.getInt("check60" + match.getMatchId()) ==  Integer.valueOf(match.getMatchId())) {
			preferenceStore.putInt("check60" + match.getMatchId(), 0);
		}
		if (preferenceStore.getInt("checkOntime" + match.getMatchId()) ==  Integer.valueOf(match.getMatchId())) {
			preferenceStore.putInt("checkOntime" + match.getMatchId(), 0);
		}
	}
	
	/**
	 * Builds the reminder dialog titled with the kick-off time, restores each box from Preferences
	 * and wires the box, dismiss and button listeners. date is the match's yyyy-MM-dd HH:mm string
	 * handed to every box listener.
	 */
	void showReminderDialog(String date, String result) {
		final Dialog dialog = new Dialog(MatchDetailNotPlayedActivity.this);
		dialog.setTitle(DateUtils.formatDate(matchDate, "HH:mm EEE, MMM-dd-yyyy"));
		dialog.setContentView(R.layout.dialog_settings_reminder);
		
		final Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrates for AppState.selectedIndex seconds. For example, an index of 3 gives 3000 ms.
		vibrator.vibrate(AppState.selectedIndex * 1000);
		// looping alarm sound, started muted
		
		mediaPlayer = new MediaPlayer();
		// The player was created just above and is idle, so isPlaying() is false and the block
		// runs on every opening.
		if (!mediaPlayer.isPlaying()){
		        try {
		            AssetFileDescriptor afd = MatchDetailNotPlayedActivity.this
							.getAssets().openFd("alarm.mp3");
		            mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
		            // The asset descriptor can be closed once setDataSource has taken its offset
		            // and length.
		            afd.close();
		            mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
		            mediaPlayer.setLooping(true);
		            mediaPlayer.prepare();
		            mediaPlayer.setVolume(0, 0);
		            mediaPlayer.start();
		            // Raised only after start() returns, so the stop code in onReminderToggled
		            // runs only on a started player.
		            alarmActive = true;
		        } catch (IllegalArgumentException e) {
		            e.printStackTrace();
		        } catch (SecurityException e) {
		            e.printStackTrace();
		        } catch (IllegalStateException e) {
		            e.printStackTrace();
		        } catch (IOException e) {
		            e.printStackTrace();
		        }
		}
		
		
		
		Button okButton = (Button)dialog.findViewById(R.id.btn_reminder_ok);
		Button resetButton = (Button)dialog.findViewById(R.id.btn_reminder_cancel);
		final CheckBox check15 = (CheckBox)dialog.findViewById(R.id.chk_reminder_15);
		final CheckBox check30 = (CheckBox)dialog.findViewById(R.id.chk_reminder_30);
		final CheckBox check60 = (CheckBox)dialog.findViewById(R.id.chk_reminder_60);
		final CheckBox checkOntime = (CheckBox)dialog.findViewById(R.id.chk_reminder_on_time);
		
		// Boxes are checked here before their listeners are attached below, so restoring state
		// neither calls onReminderToggled nor schedules anything.
		int check15Val = preferenceStore.getInt("check15" + currentMatch.getMatchId());
		if (check15Val == Integer.valueOf(currentMatch.getMatchId())) {
			check15.setChecked(true);
			resetButton.setVisibility(View.VISIBLE);
		}
		int check30Val = preferenceStore.getInt("check30" + currentMatch.getMatchId());
		if (check30Val == Integer.valueOf(currentMatch.getMatchId())) {
			check30.setChecked(true);
			resetButton.setVisibility(View.VISIBLE);
		}
		int check60Val = preferenceStore.getInt("check60" + currentMatch.getMatchId());
		if (check60Val == Integer.valueOf(currentMatch.getMatchId())) {
			check60.setChecked(true);
			resetButton.setVisibility(View.VISIBLE);
		}
		int checkOntimeVal = preferenceStore.getInt("checkOntime" + currentMatch.getMatchId());
		if (checkOntimeVal == Integer.valueOf(currentMatch.getMatchId())) {
			checkOntime.setChecked(true);
			resetButton.setVisibility(View.VISIBLE);
		}
		
		// Each listener gets its own box first and the other three after it. This matches the
		// parameter order of onReminderToggled.
		check15.setOnCheckedChangeListener(new Reminder15CheckListener(this,
				resetButton, date, vibrator, check15, check30, check60, checkOntime));

		check30.setOnCheckedChangeListener(new Reminder30CheckListener(this,
				resetButton, date, vibrator, check30, check15, check60, checkOntime));

		check60.setOnCheckedChangeListener(new Check60Listener(this,
				resetButton, date, vibrator, check60, check30, check15, checkOntime));

		checkOntime.setOnCheckedChangeListener(new OnTimeListener(this,
				resetButton, date, vibrator, checkOntime, check30, check60, check15));
		
		dialog.setOnDismissListener(new PlayerDismissListener(this, vibrator));

		okButton.setOnClickListener(new CloseDialogListener(this, dialog));
		
		resetButton.setOnClickListener(new ConfirmDialogListener(this, dialog));
		
		dialog.show();
	}
	
	/**
	 * Binds the views and marks the long text labels selected, which lets marquee scrolling run if
	 * the layout enables it. It also converts currentMatch's date-time into matchDate.
	 */
	private void initViews() {
		alarmIcon = (ImageView)findViewById(R.id.img_alarm);
		homeClubLogo = (ImageView)findViewById(R.id.img_homeclub_timeline);
		awayClubLogo = (ImageView)findViewById(R.id.img_awayclub_timeline);
		awayTeamLabel = (TextView)findViewById(R.id.lbl_name_team2);
		awayTeamLabel.setSelected(true);
		homeTeamLabel = (TextView)findViewById(R.id.lbl_name_team1);
		homeTeamLabel.setSelected(true);
		scoresLabel = (TextView)findViewById(R.id.lbl_scores_timeline);
		stadiumLabel = (TextView)findViewById(R.id.lbl_stadium_timeline);
		stadiumLabel.setSelected(true);
		reminder15Label = (TextView)findViewById(R.id.lbl_reminder_15);
		reminder30Label = (TextView)findViewById(R.id.lbl_reminder_30);
		reminder60Label = (TextView)findViewById(R.id.lbl_reminder_60);
		ontimeLabel = (TextView)findViewById(R.id.lbl_reminder_ontime);
		dateLabel = (TextView)findViewById(R.id.lbl_date_timeline);
		timeLabel = (TextView)findViewById(R.id.lbl_time_timeline);
		// The date-time text is split at its first space into a yyyy-MM-dd part and an HH:mm part.
		// Without a space, indexOf returns -1 and substring throws.
		String tempDate = currentMatch.getDateTime().substring(0, currentMatch.getDateTime().indexOf(" ")).trim();
		String tempTime = currentMatch.getDateTime().substring(currentMatch.getDateTime().indexOf(" ")).trim();
		String[] dates = tempDate.split("-");
		String[] times = tempTime.split(":");
		// The Date constructor takes years since 1900 and a zero-based month, hence the two
		// subtractions. For example, month 03 becomes 2, and time 19:45 gives hour 19 and minute
		// 45 in the default time zone.
		matchDate = new Date(Integer.valueOf(dates[0]) - 1900, Integer.valueOf(dates[1]) - 1, Integer.valueOf(dates[2]), Integer.valueOf(times[0]), Integer.valueOf(times[1]));
		alarmIcon.setOnClickListener(new AlarmIconClickListener(this));
	}
	
	/**
	 * Names and logos come from the first club in AppState.clubs whose id matches. With no
	 * match, the labels keep their layout text.
	 */
	private void populateViews() {
		for (int i = 0; i < AppState.clubs.size(); i++) {
			if (currentMatch.getHomeTeamId().equals(AppState.clubs.get(i).getId())) {
				String teamName = AppState.clubs.get(i).getName();
				String logoUrl = AppState.clubs.get(i).getLogoUrl();
				homeTeamLabel.setText(teamName);
				imageLoader.displayImage(logoUrl, homeClubLogo);
				break;
			}
		}
		for (int i = 0; i < AppState.clubs.size(); i++) {
			if (currentMatch.getAwayTeamId().equals(AppState.clubs.get(i).getId())) {
				String teamName = AppState.clubs.get(i).getName();
				String logoUrl = AppState.clubs.get(i).getLogoUrl();
				awayTeamLabel.setText(teamName);
				imageLoader.displayImage(logoUrl, awayClubLogo);
				break;
			}
		}
		stadiumLabel.setText(currentMatch.getStadium());
		dateLabel.setText(DateUtils.formatDate(matchDate, "EEE, MM/dd"));
		timeLabel.setText(DateUtils.formatDate(matchDate, "HH:mm"));
	}
	
	/**
	 * Shows the label for each reminder type whose stored value equals the match id and hides the
	 * others. It reads only Preferences, so it reflects what is stored, not the dialog's boxes.
	 */
	final void updateReminderVisibility() {
		if (preferenceStore.getInt("check15" + currentMatch.getMatchId()) ==  Integer.valueOf(currentMatch.getMatchId())) {
			reminder15Label.setVisibility(View.VISIBLE);
		} else {
			reminder15Label.setVisibility(View.GONE);
		}
		if (preferenceStore.getInt("check30" + currentMatch.getMatchId()) ==  Integer.valueOf(currentMatch.getMatchId())) {
			reminder30Label.setVisibility(View.VISIBLE);
		} else {
			reminder30Label.setVisibility(View.GONE);
		}
		if (preferenceStore.getInt("check60" + currentMatch.getMatchId()) ==  Integer.valueOf(currentMatch.getMatchId())) {
			reminder60Label.setVisibility(View.VISIBLE);
		} else {
			reminder60Label.setVisibility(View.GONE);
		}
		if (preferenceStore.getInt("checkOntime" + currentMatch.getMatchId()) ==  Integer.valueOf(currentMatch.getMatchId())) {
			ontimeLabel.setVisibility(View.VISIBLE);
		} else {
			ontimeLabel.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Order matters: initViews fills matchDate and the view fields that populateViews then uses.
	 * preferenceStore must exist before updateReminderVisibility reads it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_match_not_played);
		preferenceStore = new Preferences(this);
		imageLoader = new ImageLoader(this);
		initViews();
		populateViews();
		updateReminderVisibility();
		getSupportActionBar().setTitle(R.string.app_name);
		MainActivity.loadBanner(this, R.id.ll_admob);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu_refresh, menu);
	    
	    return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle presses on the action bar items
	    switch (item.getItemId()) {
	        case R.id.action_refresh:
	        	 // Refresh opens MatchDetailActivity only when getMinutesSinceKickOff() is
	        	 // non-negative. Otherwise it falls through to the default handling.
	        	 if (ScheduleFragment.getMinutesSinceKickOff() >= 0) {
	 	        	Intent match = new Intent(this, MatchDetailActivity.class);
	 	 			startActivity(match);
	 	 			finish();
	 	        }
	            break;
	        // Up navigation only closes this screen and does not start a parent activity.
	        case android.R.id.home:
	        	finish();
	        	break;
	        default:
	            break;
	    }

	    // Every branch goes on to the base implementation, and its result is returned.
	    return super.onOptionsItemSelected(item);
	}
}
