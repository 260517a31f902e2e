package com.zalmenia.footballlivescores.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.api.ModelManager;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.data.Preferences;

import java.util.ArrayList;

/*
 * Class represents a settings fragment
 * The settings available are:
 * 1. enable auto refresh
 * 2. get notifications
 * 3. setup time(in minutes) for auto refresh
 * 4. choose favourite teams
 * 5. get details from other apps
 * 6. get details about us
 */
public class SettingsFragment extends Fragment
{
	/*
	 * when false, the saved notification setting is restored into its checkbox
	 */
	static boolean initialised = true;
	/*
	 * declaring variables
	 */
	private View rootView;
	CheckBox autoRefreshBox;
	SeekBar refreshSeekBar;
	private CheckBox notificationBox;
	TextView favTeamsLabel;
	private Button moreAppsButton, aboutUsButton;
	static String favTeamIdsText = "";
	/**
	 * Static, so it outlives this fragment; each call to setupFavTeamsDialog replaces it with a
	 * new dialog.
	 */
	static Dialog favTeamsDialog;
	/**
	 * Holds the ids of the checked teams as strings, each at most once. It is rebuilt on every
	 * setupFavTeamsDialog call.
	 */
	ArrayList favTeamIds;

	public SettingsFragment()
	{
	}

	/*
	 * method passes the given notification status together with the saved favourite teams of
	 * the current league to the model manager
	 */
	final void notifyFavTeams(String status)
	{
		// Each season code maps to its own favourites key, and setupFavTeamsDialog uses the same
		// mapping, so keep the two in step. Any other season sends nothing.
		if (AppState.season.equals("1"))
		{
			ModelManager.updateNotificationStatus(getActivity(), status,
					AppState.preferences.getString("favTeamsEPL"));
		}
		else if (AppState.season.equals("2"))
		{
			ModelManager.updateNotificationStatus(getActivity(), status,
					AppState.preferences.getString("favTeamsBundesLiga"));
		}
		else if (AppState.season.equals("5"))
		{
			ModelManager.updateNotificationStatus(getActivity(), status,
					AppState.preferences.getString("favTeamsLaliga"));
		}
		else if (AppState.season.equals("4"))
		{
			ModelManager.updateNotificationStatus(getActivity(), status,
					AppState.preferences.getString("favTeamsLigue1"));
		}
		else if (AppState.season.equals("3"))
		{
			ModelManager.updateNotificationStatus(getActivity(), status,
					AppState.preferences.getString("favTeamsSerieA"));
		}
	}

	/*
	 * method binds all elements in the view to their reference
	 */
	private void bindViews()
	{
		refreshSeekBar = (SeekBar) rootView.findViewById(R.id.skbar_minute_refresh);
		autoRefreshBox = (CheckBox) rootView.findViewById(R.id.chk_auto_refresh);
		notificationBox = (CheckBox) rootView.findViewById(R.id.chk_getNotification);
		favTeamsLabel = (TextView) rootView.findViewById(R.id.lbl_fav_teams);
		moreAppsButton = (Button) rootView.findViewById(R.id.btn_more_apps);
		aboutUsButton = (Button) rootView.findViewById(R.id.btn_about_us);
		/*
		 * set up initial values
		 */
		autoRefreshBox
				.setChecked(AppState.preferences.getBoolean("autoRefresh"));
		// The seek bar is zero-based but the stored value counts minutes from 1, so a stored 5
		// gives progress 4. AutoRefreshListener stores progress + 1.
		refreshSeekBar
				.setProgress(AppState.preferences.getInt("progressValue") - 1);
		// With initialised left true, the checkbox keeps its layout default instead of the saved
		// value.
		if (!initialised)
		{
			notificationBox.setChecked(AppState.preferences
					.getBoolean("getNotification"));
		}
		if (AppState.preferences.getBoolean("autoRefresh"))
		{
			refreshSeekBar.setVisibility(View.VISIBLE);
			// This is the label AutoRefreshListener saved, already including the minute count.
			autoRefreshBox.setText(AppState.preferences
					.getString("textMinuteRefresh"));
		}
		else
		{
			autoRefreshBox.setText(getActivity().getResources().getString(R.string.text_auto_refresh));
		}
		/*
		 *  listeners for Auto Refresh Checkbox, refresh seekbar, notification Checkbox, favTeams label
		 * , 		about us Button , more apps button
		 */
		autoRefreshBox.setOnCheckedChangeListener(new AutoRefreshListener(this));
		// These listeners are attached only after the initial values above are set, so restoring
		// saved state does not fire them or write preferences back.
		refreshSeekBar.setOnSeekBarChangeListener(new RefreshSeekBarListener(this));
		notificationBox.setOnCheckedChangeListener(new NotificationCheckListener(this));
		favTeamsLabel.setOnClickListener(new FirstDialogClickListener(this));
		aboutUsButton.setOnClickListener(new AboutUsClickListener(this));
		moreAppsButton.setOnClickListener(new PlayStoreClickListener(this));
	}

	/*
	 * method sets up the favourite teams dialog: one checkbox per team of the
	 * current league, checked according to the favourite teams saved in the
	 * preferences
	 */
	private void setupFavTeamsDialog()
	{
		// Reset here so ids from a previously shown league do not carry over.
		favTeamIds = new ArrayList();
		favTeamsDialog = new Dialog(getActivity());
		favTeamsDialog.setContentView(R.layout.dialog_favourite_teams);
		favTeamsDialog.setTitle("Favourites");
		CheckBox selectAll = (CheckBox) favTeamsDialog.findViewById(R.id.chk_all);
		final ArrayList<CheckBox> checkboxes = new ArrayList();
		LinearLayout favTeamsLayout = (LinearLayout) (favTeamsDialog.findViewById(R.id.ll_fav_teams));
		TeamCheckListener checkListener = new TeamCheckListener(this, selectAll);
		final ArrayList<String> favTeams = new ArrayList();
		String[] savedFavTeams = {};
		/* 
		 * load the saved favourite teams of the current league
		 */
		if (AppState.season.equals("1"))
		{
			// The saved favourites are a comma-separated list of club ids. They are compared as
			// strings with the checkbox ids below.
			savedFavTeams = AppState.preferences.getString("favTeamsEPL").split(",");
		}
		else if (AppState.season.equals("2"))
		{
			savedFavTeams = AppState.preferences.getString("favTeamsBundesLiga").split(
					",");
		}
		else if (AppState.season.equals("5"))
		{
			savedFavTeams = AppState.preferences.getString("favTeamsLaliga").split(",");
		}
		else if (AppState.season.equals("4"))
		{
			savedFavTeams = AppState.preferences.getString("favTeamsLigue1").split(",");
		}
		else if (AppState.season.equals("3"))
		{
			savedFavTeams = AppState.preferences.getString("favTeamsSerieA").split(",");
		}
		for (int i = 0; i < savedFavTeams.length; i++)
		{
			favTeams.add(savedFavTeams[i]);
		}
		/*
		 * check the select all checkBox if clubs are equal to selectedTeams
		 */
		if (favTeams.size() == AppState.clubs.size())
		{
			// Only the counts are compared, not the ids. Select all is checked when there are as
			// many saved entries as teams in AppState.clubs.
			selectAll.setChecked(true);
		}
		else
		{
			selectAll.setChecked(false);
		}
		for (int i = 0; i < AppState.clubs.size(); i++)
		{
			// add checkbox teams in the league to be displayed in the dialog
			TableRow row = new TableRow(getActivity());
			// The row id is the team's position in AppState.clubs.
			row.setId(i);
			row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			CheckBox checkbox = new CheckBox(getActivity());
			// The listener is set before the setChecked calls below, so each initial change of a
			// box from unchecked to checked reaches TeamCheckListener.
			checkbox.setOnCheckedChangeListener(checkListener);
			// The club id must parse as an integer or Integer.valueOf throws. Turning it back with
			// + "" drops leading zeros, for example "07" becomes "7", which then no longer matches
			// a saved "07".
			checkbox.setId(Integer.valueOf(AppState.clubs.get(i).getId()));
			checkbox.setText(AppState.clubs.get(i).getName());
			/*
			 * check the box from the saved favourite teams of the current league
			 */
			if (AppState.season.equals("1"))
			{
				// until the first dialog of this league has been shown,
				// every team is checked
				if (AppState.preferences.getBoolean("firstDialogEPL") == false)
				{
					// In this branch the id is not added to favTeamIds.
					checkbox.setChecked(true);
				}
				else
				{
					if (favTeams.contains(checkbox.getId() + ""))
					{
						checkbox.setChecked(true);
					}
					else
					{
						checkbox.setChecked(false);
					}
					// Only checked boxes are recorded, and the contains check keeps each id
					// unique.
					if (checkbox.isChecked() && !favTeamIds.contains(checkbox.getId() + ""))
					{
						favTeamIds.add(checkbox.getId() + "");
					}
				}
			}
			else if (AppState.season.equals("2"))
			{
				if (AppState.preferences
						.getBoolean("firstDialogBundesliga") == false)
				{
					checkbox.setChecked(true);
				}
				else
				{
					if (favTeams.contains(checkbox.getId() + ""))
					{
						checkbox.setChecked(true);
					}
					else
					{
						checkbox.setChecked(false);
					}
					if (checkbox.isChecked() && !favTeamIds.contains(checkbox.getId() + ""))
					{
						favTeamIds.add(checkbox.getId() + "");
					}
				}
			}
			else if (AppState.season.equals("5"))
			{
				if (AppState.preferences.getBoolean("firstDialogLaliga") == false)
				{
					checkbox.setChecked(true);
				}
				else
				{
					if (favTeams.contains(checkbox.getId() + ""))
					{
						checkbox.setChecked(true);
					}
					else
					{
						checkbox.setChecked(false);
					}
					if (checkbox.isChecked() && !favTeamIds.contains(checkbox.getId() + ""))
					{
						favTeamIds.add(checkbox.getId() + "");
					}
				}
			}
			else if (AppState.season.equals("4"))
			{
				if (AppState.preferences.getBoolean("firstDialogLigue1") == false)
				{
					checkbox.setChecked(true);
				}
				else
				{
					if (favTeams.contains(checkbox.getId() + ""))
					{
						checkbox.setChecked(true);
					}
					else
					{
						checkbox.setChecked(false);
					}
					if (checkbox.isChecked() && !favTeamIds.contains(checkbox.getId() + ""))
					{
						favTeamIds.add(checkbox.getId() + "");
					}
				}
			}
			else if (AppState.season.equals("3"))
			{
				if (AppState.preferences.getBoolean("firstDialogSerieA") == false)
				{
					checkbox.setChecked(true);
				}
				else
				{
					if (favTeams.contains(checkbox.getId() + ""))
					{
						checkbox.setChecked(true);
					}
					else
					{
						checkbox.setChecked(false);
					}
					if (checkbox.isChecked() && !favTeamIds.contains(checkbox.getId() + ""))
					{
						favTeamIds.add(checkbox.getId() + "");
					}
				}
			}
			row.addView(checkbox);
			favTeamsLayout.addView(row);
			// The checkboxes list is in the same order as AppState.clubs and is handed to
			// SelectAllListener below.
			checkboxes.add(checkbox);
		}
		/*
		 * listeners for the ok button, select all checkbox and dimissdialog
		 */
		Button okButton = (Button) favTeamsDialog.findViewById(R.id.btn_ok);
		okButton.setOnClickListener(new DismissClickListener(this));
		// Attached only after all boxes exist, so SelectAllListener gets the full list. The
		// earlier selectAll.setChecked call does not reach it.
		selectAll.setOnCheckedChangeListener(new SelectAllListener(this, checkboxes));
		favTeamsDialog.setOnDismissListener(new FavTeamsDismissListener(this));
	}

	// call when fragment is first created
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		/*
		 * initialise preferences
		 */
		if (AppState.preferences == null)
		{
			// The preferences are created once and shared through AppState. Later fragments reuse
			// the same instance.
			AppState.preferences = new Preferences(getActivity());
		}
	}

	// call when fragmentcreates view, binds all
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_settings, container, false);
		// The views must be bound first. The dialog is then rebuilt every time the view is
		// created.
		bindViews();
		/*
		 * setup favourite team dialg
		 */
		setupFavTeamsDialog();
		return rootView;
	}
}
