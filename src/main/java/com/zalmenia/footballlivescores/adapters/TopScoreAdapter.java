/*
 * Supplies the rows of a top-scorer list, where each row shows a rank, a player name, a score and
 * a club logo. getView reuses recycled row views through a ViewHolder kept in the view's tag. It
 * then sorts the shared items list into descending score order with ScoreComparator and reads the
 * entry at the requested index, so the rank shown is index + 1. The logo is found by matching the
 * player's club id against the shared AppState.clubs list and is handed to an ImageLoader owned by
 * this adapter.
 */
package com.zalmenia.footballlivescores.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.zalmenia.footballlivescores.R;
import com.zalmenia.footballlivescores.data.AppState;
import com.zalmenia.footballlivescores.image.loader.ImageLoader;
import com.zalmenia.footballlivescores.model.TeamStanding;

import java.util.ArrayList;
import java.util.Collections;

public class TopScoreAdapter extends BaseAdapter {
	
	private Activity activity;
	/**
	 * Holds TeamStanding objects. This is the same list object the caller passed in, and getView
	 * reorders it in place on every call.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	
	
	/**
	 * One-based rank of the row bound most recently; every getView call overwrites it.
	 */
	private int position = 0;
	
	
	public TopScoreAdapter(Activity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(activity);
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int id) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}
	
	
	@Override
	public View getView(int index, View view, ViewGroup parent) {
		
		ViewHolder holder;
	    
		// A null view means there is no recycled row, so the layout is inflated once and its child
		// views are cached in a ViewHolder stored as the tag. Recycled rows skip the findViewById
		// lookups.
		if(view == null){
			holder = new ViewHolder();
			view =  inflater.inflate(R.layout.item_top_score, null);
			holder.rowTable = (TableLayout) view.findViewById(R.id.tbl_top_scorer);
			holder.rankView = (TextView) view.findViewById(R.id.lbl_rank_player);
			holder.nameView = (TextView) view.findViewById(R.id.lbl_player_name);
			holder.scoreView = (TextView) view.findViewById(R.id.lbl_scores);
			holder.nameView.setSelected(true);
			holder.logoView = (ImageView) view.findViewById(R.id.img_logo);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		// Sorting before the read makes index follow rank order: scores 5, 9, 7 become 9, 7, 5, so
		// index 0 shows rank 1 with 9. A score that is not numeric makes the comparator's
		// Integer.valueOf throw NumberFormatException.
		Collections.sort(items, new ScoreComparator());
		
		TeamStanding player = (TeamStanding) items.get(index);
		
		position = index+1;
		
		if (player != null) {
			
			// Ranks 1 to 4 get the highlighted background and dark-yellow rank text. Every other
			// row is set back to the default colours, which is needed because a recycled view
			// keeps the colours of its previous row.
			if ((position == 1) || (position == 2) ||  (position == 3) || (position == 4)) {
				holder.rowTable.setBackgroundColor(activity.getResources().getColor(R.color.background_top_4));
				holder.rankView.setTextColor(activity.getResources().getColor(R.color.yellow_dark));
			}
			else {
				holder.rowTable.setBackgroundColor(activity.getResources().getColor(R.color.background_main));
				holder.rankView.setTextColor(activity.getResources().getColor(R.color.gray));
			}
			
			holder.rankView.setText(String.valueOf(position));
			holder.nameView.setText(player.getPlayerName());
			holder.scoreView.setText(player.getScore());
			
			// logo of the first club whose id matches the player's club
			String urlLogo ="";
			// Scans the clubs in order and compares ids without regard to case. If no club
			// matches, urlLogo keeps its initial value and is still passed to the loader.
			for (int i =0; i< AppState.clubs.size(); i++) {
				if (player.getClubId().equalsIgnoreCase(AppState.clubs.get(i).getId())) {
					urlLogo = AppState.clubs.get(i).getLogoUrl();
					Log.e("Club",player.getClubId());
					break;
				}
				
			}
			
			// A NullPointerException thrown while displaying the logo is caught, so the row is
			// still returned.
			try {
					imageLoader.displayImage(urlLogo, holder.logoView);
				
			} catch (NullPointerException e) {
				e.toString();
			}
			
		}
		return view;
	}

}
