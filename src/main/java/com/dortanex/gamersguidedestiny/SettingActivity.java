/*
 * Shows a list that CustomAdapter builds from the share_array strings and four drawable icons,
 * with a banner ad loaded under it. It sets no ad listener, so unlike the other screens the list's
 * layout does not change when an ad loads.
 */
package com.dortanex.gamersguidedestiny;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SettingActivity extends Activity
{
	ListView listView;
	AdView adView;
	AdRequest adRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_layout);
		findId();
		String[] shares = getResources().getStringArray(R.array.share_array);
		// Four icons in a fixed order, handed to CustomAdapter together with the strings from
		// share_array.
		Integer[] share_icons = {R.drawable.fav_select,R.drawable.shareicon,R.drawable.facebookicon,R.drawable.twittericon };
		listView.setAdapter(new CustomAdapter(this, shares,share_icons));
		adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);
        adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .build();
        adView.loadAd(adRequest);
	}
	public void findId()
	{
		listView = (ListView) findViewById(R.id.listview1);
	}
	public void showMessage(String msg)
	{
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
	}

}
