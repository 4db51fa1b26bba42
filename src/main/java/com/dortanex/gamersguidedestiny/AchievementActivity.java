/*
 * Lists the rows of the "achievements" table from the SQLite file in the app's files directory,
 * and shows one row in a dialog when it is tapped. onCreate calls findId, which sets the database
 * path and runs fillData before the adapter is attached, so the six parallel lists are already
 * filled. Row i of the query lands at index i of every list. ListAdapter and the click dialog both
 * use the list position as that index. A banner ad loads below the list, and the list gets a
 * bottom margin once an ad arrives.
 */
package com.dortanex.gamersguidedestiny;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class AchievementActivity extends Activity{
	ListView listView;
	SQLiteDatabase myDataBase;
	
	String DATABASE_NAME = "gamerguide.sqlite";
	String DATABASE_PATH;
	String TABLE_NAME = "achievements";
	String ID = "id";
	String TITLE = "title";
	String DESCRIPTION = "description";
	String PS = "ps";
	String XBOX = "xbox";
	String TROPHY = "trophy";
	String POINTS = "points";
	
	/**
	 * Parallel lists with one entry per table row, in id order. They must stay the same length,
	 * because every lookup uses one position across all of them.
	 */
	ArrayList<String> title;
	ArrayList<String> description;
	ArrayList<String> ps;
	ArrayList<String> xbox;
	ArrayList<String> trophy;
	ArrayList<String> points;
	
	AdView adView;
	  AdRequest adRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.achievement_layout);
		findId();
		// findId has already filled the lists by this point, so getCount sees the final row count.
		listView.setAdapter(new ListAdapter());
		adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);
        adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .build();
        adView.loadAd(adRequest);
        // The list keeps its layout params until the first ad loads. It is then given MATCH_PARENT
        // size with a bottom margin taken from banner_bottom_margin.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                    super.onAdLoaded();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    int bottom_margin = (int) getApplicationContext().getResources().getDimension(R.dimen.banner_bottom_margin);
                    params.setMargins(0, 0, 0, bottom_margin);
                    listView.setLayoutParams(params);
            }
        });
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				final Dialog dialog;
				dialog = new Dialog(AchievementActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// Not cancelable, so the back key and touches outside the dialog do nothing and
				// only the OK button closes it. A new dialog is built on each tap.
				dialog.setCancelable(false);
				dialog.setContentView(R.layout.achievement_dialog);
				TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
				TextView txt_point = (TextView) dialog.findViewById(R.id.txt_point);
				ImageView image_ps = (ImageView) dialog.findViewById(R.id.image_ps);
				ImageView img_xbox = (ImageView) dialog.findViewById(R.id.img_xbox);
				ImageView img_medal = (ImageView) dialog.findViewById(R.id.img_medal);
				TextView txt_description = (TextView) dialog.findViewById(R.id.txt_description);
				Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
				txt_title.setText(title.get(position));
				txt_point.setText(points.get(position));
				String trophy_name = trophy.get(position);
				// The trophy value is used as the drawable name as it is, unlike ps and xbox,
				// which are trimmed below. getIdentifier returns 0 when no drawable has that name.
				int imageResource = getApplicationContext().getResources().getIdentifier(trophy_name, "drawable", getApplicationContext().getPackageName());
				img_medal.setImageResource(imageResource);
				String ps_name = ps.get(position);
				
				
				 // Drops the last four characters, so a value such as "icon.png" looks up the
				 // drawable "icon". A value shorter than four characters throws
				 // StringIndexOutOfBoundsException.
				 imageResource = getApplicationContext().getResources().getIdentifier(ps_name.substring(0, ps_name.length()-4), "drawable", getApplicationContext().getPackageName());
				image_ps.setImageResource(imageResource);
				String xbox_name = xbox.get(position);
				 imageResource = getApplicationContext().getResources().getIdentifier(xbox_name.substring(0, xbox_name.length()-4), "drawable", getApplicationContext().getPackageName());
				 img_xbox.setImageResource(imageResource);
				 txt_description.setText(description.get(position));
				 btn_ok.setOnClickListener(new View.OnClickListener()
				 {

					@Override
					public void onClick(View v)
					{
						dialog.cancel();
					}
					 
				 });
				 dialog.show();
			}
		});
	}
	public void findId()
	{
		listView = (ListView) findViewById(R.id.listView1);
		// Must be set before fillData runs, because fillData opens this path.
		DATABASE_PATH = (getApplicationContext().getFilesDir().getPath() + "/" + DATABASE_NAME);
		fillData();
	}
	public void showMessage(String msg)
	{
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}
	public void fillData()
	{
		try
		{
			title = new ArrayList<String>();
			description = new ArrayList<String>();
			ps = new ArrayList<String>();
			trophy = new ArrayList<String>();
			xbox = new ArrayList<String>();
			points = new ArrayList<String>();
			myDataBase = SQLiteDatabase.openDatabase(DATABASE_PATH, null, SQLiteDatabase.OPEN_READWRITE);
            // With a null column list the query returns every column, ordered by id. The loop
            // reads by position and skips column 0, so the lists follow the table's column order:
            // column 4 feeds trophy and column 5 feeds xbox.
            Cursor c = myDataBase.query(TABLE_NAME, null, null, null, null, null,ID);
            c.moveToFirst();
            while (!c.isAfterLast()) {
            	title.add(c.getString(1));
            	description.add(c.getString(2));
            	ps.add(c.getString(3));
            	trophy.add(c.getString(4));
            	xbox.add(c.getString(5));
            	points.add(c.getString(6));
            	c.moveToNext();
            }
            c.close();
		}
		catch(Exception e)
		{
			// If opening or querying fails, the lists keep only the rows added before the failure,
			// possibly none, and the screen shows that many rows.
			return;
		}
		finally
		{
			// the database may not have been opened if the file is missing
			if (myDataBase != null)
			{
				myDataBase.close();
			}
		}
		
	}
	/**
	 * getItem returns null, so callers such as the click handler read data by position from the
	 * lists, not through the adapter.
	 */
	class ListAdapter extends BaseAdapter
	{

		@Override
		public int getCount() 
		{
			return title.size();
		}

		@Override
		public Object getItem(int position) 
		{
			return null;
		}

		@Override
		public long getItemId(int position) 
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{

			LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View row;
			// Reuses convertView when ListView hands one back, and inflates achievement_item
			// otherwise. Every field is set again below, so a recycled row shows the current
			// position's data.
			if (convertView == null) {
			    row = inflater.inflate(R.layout.achievement_item, null);
			    
			} else {
				row = convertView;
			} 
			
			// The ps icon goes into img_achievement and the xbox icon into img_trophy; the trophy
			// image appears only in the dialog.
			ImageView img_ps = (ImageView)row.findViewById(R.id.img_achievement);
			String ps_name = ps.get(position);
			int ps_resource = getApplicationContext().getResources().getIdentifier(ps_name.substring(0, ps_name.length()-4), "drawable", getApplicationContext().getPackageName());
			
			img_ps.setImageResource(ps_resource);
			TextView tv = (TextView)row.findViewById(R.id.txt_achiev_title);
			tv.setText(title.get(position));
			ImageView img_xbox = (ImageView)row.findViewById(R.id.img_trophy);
			String xbox_name = xbox.get(position);
			int xbox_resource = getApplicationContext().getResources().getIdentifier(xbox_name.substring(0, xbox_name.length()-4), "drawable", getApplicationContext().getPackageName());
			img_xbox.setImageResource(xbox_resource);
			
			return row;
		}
		
	}
}
