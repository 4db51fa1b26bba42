/*
 * Shows a grid of video guide thumbnails read from the "video_guide" table of the copied SQLite
 * file, and opens VideoPlayActivity for the tapped one. findId sets the database path and runs
 * fillData before the GridAdapter is attached. fillData fills three parallel lists in id order,
 * and grid position i indexes all three. The tap passes "title" and "url" extras, not the
 * "web_url" key used for WebActivity. A banner ad loads below the grid, which gains a bottom
 * margin once the ad arrives.
 */
package com.dortanex.gamersguidedestiny;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class VideoGuideActivity extends Activity
{
	GridView gridView;
	/**
	 * Parallel lists in which index i holds row i of the query. They must stay the same length,
	 * because the adapter and the click handler share one position.
	 */
	ArrayList<String> images;
	ArrayList<String> title;
	ArrayList<String> url;
	String DATABASE_NAME = "gamerguide.sqlite";
	String TABLE_NAME = "video_guide";
	String DATABASE_PATH;
	String ID = "id";
	String TITLE = "title";
	String IMAGE = "image";
	String URL = "url";
	SQLiteDatabase myDataBase;
	AdView adView;
	  AdRequest adRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_guide_layout);
		findId();
		gridView.setAdapter(new GridAdapter());
		adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);
        adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                    super.onAdLoaded();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    int bottom_margin = (int) getApplicationContext().getResources().getDimension(R.dimen.banner_bottom_margin);
                    params.setMargins(0, 0, 0, bottom_margin);
                    gridView.setLayoutParams(params);
            }
        });
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent video_play = new Intent(VideoGuideActivity.this, VideoPlayActivity.class);
				video_play.putExtra("title", title.get(position));
				video_play.putExtra("url", url.get(position));
				startActivity(video_play);
			}
		});
	}
	public void findId()
	{
		gridView = (GridView) findViewById(R.id.gridView1);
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
			images = new ArrayList<String>();
			url = new ArrayList<String>();
			myDataBase = SQLiteDatabase.openDatabase(DATABASE_PATH, null, SQLiteDatabase.OPEN_READWRITE);
            // With a null column list every column comes back, ordered by id. Values are read by
            // position, so column 1 feeds title, column 2 images and column 3 url, and column 0 is
            // skipped.
            Cursor c = myDataBase.query(TABLE_NAME, null, null, null, null, null,ID);
            c.moveToFirst();
            while (!c.isAfterLast()) {
            	title.add(c.getString(1));
            	images.add(c.getString(2));
            	url.add(c.getString(3));
            	c.moveToNext();
            }
            c.close();
		}
		catch(Exception e)
		{
			// On any failure the lists keep only the rows added so far, possibly none, and the
			// grid shows that many cells.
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
	class GridAdapter extends BaseAdapter
	{

		@Override
		public int getCount()
		{
			return title.size();
		}

		@Override
		public Object getItem(int position) 
		{
			// Returns null, so the click handler reads title and url from the lists by position.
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
			View grid;
			// Reuses a recycled cell when one is passed in. The image is set on every call, so a
			// reused cell shows the current row.
			if (convertView == null) 
			{
			    grid = inflater.inflate(R.layout.video_guide_item, null);
			} else 
			{
			    grid = convertView;
			} 
			ImageView imageView = (ImageView)grid.findViewById(R.id.imageView1);
			String name = images.get(position);
			// Drops the last four characters of the stored name, so "thumb.png" becomes the
			// drawable "thumb". getIdentifier gives 0 when no drawable matches.
			int imageResource = getApplicationContext().getResources().getIdentifier(name.substring(0, name.length()-4), "drawable", getApplicationContext().getPackageName());
			imageView.setImageResource(imageResource);
			return grid;
		}
		
	}
}
