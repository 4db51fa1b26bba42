/*
 * Main menu screen. On creation it copies the bundled gamerguide.sqlite asset into the app's files
 * directory if no copy is there, then wires seven buttons to the other screens. Cheats, Hints and
 * Unlockables each open WebActivity, passing one string as both "title" and "web_url". The guide,
 * achievement, video and share buttons start GuideActivity, AchievementActivity,
 * VideoGuideActivity and SettingActivity. findId must run before writeDatabase, because it sets
 * DATABASE_DIR.
 */
package com.dortanex.gamersguidedestiny;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity
{
	Button cheat_button,guide_button,achievement_button,hints_button,video_button,unlockable_button,share_button;
	String DATABASE_DIR;
	RelativeLayout mainLayout;
	/**
	 * Must match the name AchievementActivity and VideoGuideActivity use when they open the copy
	 * in getFilesDir().
	 */
	String DATABASE_NAME = "gamerguide.sqlite";
	AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		findId();					
		writeDatabase();
		adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .build();
        adView.loadAd(adRequest);
        // Once an ad loads, mainLayout is set to fill its parent with a bottom margin of
        // banner_bottom_margin_main, and its gravity is set so its children sit at the bottom.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                    super.onAdLoaded();
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                     ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    int bottom_margin = (int) getApplicationContext().getResources().getDimension(R.dimen.banner_bottom_margin_main);
                    params.bottomMargin = bottom_margin;
                    mainLayout.setLayoutParams(params);
                    mainLayout.setGravity(Gravity.BOTTOM);
            }
        });
		cheat_button.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent cheat = new Intent(MainActivity.this, WebActivity.class);
				cheat.putExtra("title", "Cheats");
				cheat.putExtra("web_url", "Cheats");
				startActivity(cheat);
			}
		});
		guide_button.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent guide = new Intent(MainActivity.this, GuideActivity.class);
				startActivity(guide);
			}
		});
		achievement_button.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent achiev = new Intent(MainActivity.this, AchievementActivity.class);
				startActivity(achiev);
			}
		});
		hints_button.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent hint = new Intent(MainActivity.this, WebActivity.class);
				hint.putExtra("title", "Hints");
				hint.putExtra("web_url", "Hints");
				startActivity(hint);
			}
		});
		video_button.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent video = new Intent(MainActivity.this, VideoGuideActivity.class);
				startActivity(video);
			}
		});
		unlockable_button.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent unlock = new Intent(MainActivity.this, WebActivity.class);
				unlock.putExtra("title", "Unlockables");
				unlock.putExtra("web_url", "Unlockables");
				startActivity(unlock);
			}
		});
		share_button.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				Intent share = new Intent(MainActivity.this, SettingActivity.class);
				startActivity(share);
			}
		});
	}
	public void findId()
	{
		DATABASE_DIR = getApplicationContext().getFilesDir().getPath();
		cheat_button = (Button) findViewById(R.id.btn_cheat);
		guide_button = (Button) findViewById(R.id.btn_guide);
		achievement_button = (Button) findViewById(R.id.btn_achiev);
		hints_button = (Button) findViewById(R.id.btn_hints);
		video_button = (Button) findViewById(R.id.btn_video_guide);
		unlockable_button = (Button) findViewById(R.id.btn_unlock);
		share_button = (Button) findViewById(R.id.btn_buy);
		mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
	}
	public void showMessage(String msg)
	{
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}
	/**
	 * Returns false both when the file is absent and when the check throws, so in either case
	 * writeDatabase attempts a copy.
	 */
	public boolean checkDatabase(String myPath)
	{
		boolean isExist = false;
	try
		{
		File dbfile = new File(myPath);
		isExist = dbfile.exists();
		return isExist;
		} 
		catch (Exception e)
		{
		return isExist;
		}
	}
	public void writeDatabase()
	{
		// copies the bundled database from assets on first run
		try
		{
		String outFileName = DATABASE_DIR + "/" + DATABASE_NAME;
		// Copies only when the file is missing, so later starts reuse the existing file and do not
		// overwrite it.
		if(checkDatabase(outFileName) == false)
		{
		// try-with-resources closes both streams before the catch below runs, so the partly
		// written file is closed when it is deleted.
		try (OutputStream myOutput = new FileOutputStream(outFileName);
		InputStream myInput = getApplicationContext().getAssets().open(DATABASE_NAME))
		{
		byte[ ] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which ends the loop. For example, a 2500-byte
		// asset is written in chunks of 1024, 1024 and 452 bytes.
		while ((length = myInput.read(buffer)) > 0)
		{
		myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		}
		catch(Exception e)
		{
		// A failed copy leaves no file, so the next start copies again.
		new File(outFileName).delete();
		}
		}
		}
		catch(Exception e)
		{
		}
	}
}
