/*
 * Lists the details rows whose main_id matches MainJoke.Id and, on a tap, copies that row's fields
 * into static strings and opens Details, which reads them in its onCreate. The list is built once
 * in onCreate: the database is queried, each row becomes a map keyed by column name, and
 * SimpleAdapter binds those keys to views of the item layout. MainJoke.Id is saved into the
 * instance state and restored before the query so a recreated activity lists the same group. An
 * interstitial ad is loaded at start and shown on item taps and on back press.
 */
package techno.planners;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class MainJoke_List extends ListActivity {

	ArrayList<HashMap<String, String>> Mainjoke_list;

	/**
	 * Written by the item click listener just before Details starts; Details reads them in its
	 * onCreate, so they must be set before that activity is launched.
	 */
	static String listitem_Id, listitem_Mainid, listitem_Textdata,
			listitem_Fav;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

		super.onCreate(savedInstanceState);
		// Restored before the query below, which filters on MainJoke.Id.
		if (savedInstanceState != null) {
			MainJoke.Id = savedInstanceState.getString("Id");
		}
		loadAdnow();
		setContentView(R.layout.mainjoke_list);
		final AdView adView = (AdView) findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {

			@Override

			//For Showing banner ads
			public void onAdLoaded() {

				adView.setVisibility(View.VISIBLE);

			}

			public void onAdFailedToLoad(int errorCode) {

				adView.setVisibility(View.GONE);

			}

		});


		SQLiteDatabase sqLiteDatabase = openOrCreateDatabase("status_Hindi.sqlite", MODE_PRIVATE, null);
				String[] mainjoke_list = {"id", "main_id", "text_data", "fav"};
		// An empty result leaves the list empty; rows appear in whatever order the query returns
		// them.
		Cursor cursor = sqLiteDatabase.query("details", mainjoke_list, "main_id=?", new String[]{MainJoke.Id}, null, null, null, null);

		Mainjoke_list = new ArrayList<>();
		while (cursor.moveToNext()) {
			String Id = cursor.getString(0);
			String Mainid = cursor.getString(1);
			String Textdata = cursor.getString(2);
			String Favourite = cursor.getString(3);
			HashMap<String, String> hashMap = new HashMap<>();
			hashMap.put("id", Id);
			hashMap.put("main_id", Mainid);
			hashMap.put("text_data", Textdata);
			hashMap.put("fav", Favourite);
			Mainjoke_list.add(hashMap);
		}
		cursor.close();
		sqLiteDatabase.close();
		// Keys and view ids pair by position: id goes to list_id, main_id to list_main_id,
		// text_data to list_text_data and fav to list_fav.
		ListAdapter adapter = new SimpleAdapter(this, Mainjoke_list, R.layout.mainjoke_item, new String[]{"id", "main_id", "text_data", "fav"}, new int[]{R.id.list_id, R.id.list_main_id, R.id.list_text_data, R.id.list_fav});
		setListAdapter(adapter);

		ListView listView = getListView();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Values are read from the tapped row's views, which hold the strings the adapter
				// bound from that row's map.
				listitem_Id = ((TextView) view.findViewById(R.id.list_id)).getText().toString();
				listitem_Mainid = ((TextView) view.findViewById(R.id.list_main_id)).getText().toString();
				listitem_Textdata = ((TextView) view.findViewById(R.id.list_text_data)).getText().toString();
				listitem_Fav = ((TextView) view.findViewById(R.id.list_fav)).getText().toString();
				Intent intent = new Intent(MainJoke_List.this, Details.class);
				startActivity(intent);

				// Shown right after starting Details, using the ad requested in onCreate; no new
				// ad is loaded here, so later taps reuse the same instance.
				interstitial.show();

			}
		});

	}




	//FULL ADD BEGINING
	private void loadAdnow() {
		interstitial=new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_Full));


		AdRequest adRequest = new AdRequest.Builder()

				.build();

		// Load ads into Interstitial Ads
		interstitial.loadAd(adRequest);

		// Prepare an Interstitial Ad Listener
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
			}
		});

	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with the restore at the start of onCreate under the same key.
		outState.putString("Id", MainJoke.Id);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		interstitial.show();
	}

	public void onBackPressedd(){
		super.onBackPressed();
		overridePendingTransition(R.anim.left_right, R.anim.right_left);
	}
}
