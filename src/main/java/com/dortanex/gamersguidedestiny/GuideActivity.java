/*
 * Shows a fixed list of guide titles, and on a tap opens WebActivity with the tapped title and a
 * matching "GuideN" key. guides and url are parallel lists: position 0 pairs "Unlock all badges
 * guide" with "Guide1", and so on up to position 8 with "Guide9". A banner ad loads under the
 * list, which gains a bottom margin once the ad arrives.
 */
package com.dortanex.gamersguidedestiny;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class GuideActivity extends Activity
{
	ListView guideListView;
	ArrayList<String> guides;
	ArrayList<String> url;
	 AdView adView;
	  AdRequest adRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_layout);
		
		guideListView = (ListView) findViewById(R.id.guide_list);
		adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);
        adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .build();
        adView.loadAd(adRequest);
        // The list's layout params change only after onAdLoaded; until then the list keeps its
        // layout size with no added margin.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                    super.onAdLoaded();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    int bottom_margin = (int) getApplicationContext().getResources().getDimension(R.dimen.banner_bottom_margin);
                    params.setMargins(0, 0, 0, bottom_margin);
                    guideListView.setLayoutParams(params);
            }
        });
		
		guides = new ArrayList<String>();
		guides.add("Unlock all badges guide");
		guides.add("Medals guide");
		guides.add("Earn 1000 glimmer every 10 minutes");
		guides.add("Earn 4000 glimmer every 10 minutes");
		guides.add("Armar shader color guide");
		guides.add("Gold chests location guide");
		guides.add("Upgrade Material location guide");
		guides.add("Exotic Weapon bounty guide");
        guides.add("Legendary engrams loat guide");
        
        // Must keep the same length and order as guides. The click handler reads both lists at the
        // same position, so a title added without a key throws IndexOutOfBoundsException when it
        // is tapped.
        url = new ArrayList<String>();
        url.add("Guide1");
        url.add("Guide2");
        url.add("Guide3");
        url.add("Guide4");
        url.add("Guide5");
        url.add("Guide6");
        url.add("Guide7");
        url.add("Guide8");
        url.add("Guide9");
		
		// Each row inflates guide_list_item and puts its string into that layout's guide_item
		// TextView.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.guide_list_item,R.id.guide_item, guides);       
        guideListView.setAdapter(adapter);
        guideListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
			{
				Intent guide_web = new Intent(GuideActivity.this, WebActivity.class);
				// "title" and "web_url" are the same extra keys MainActivity uses when it starts
				// WebActivity.
				guide_web.putExtra("title", guides.get(position));
				guide_web.putExtra("web_url", url.get(position));
				startActivity(guide_web);
			}
		});
	}
}
