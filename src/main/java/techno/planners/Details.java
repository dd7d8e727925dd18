/*
 * Shows one status entry passed in through static fields of MainJoke_List, and lets the user step
 * to the previous or next entry by numeric id, jump to a random one, share or copy the text, or
 * open store pages. Each navigation method opens the status database, queries the details table,
 * writes the row's id and text into the two views that onCreate filled, then closes the cursor and
 * database. The view list_text_data holds the current id and is the only state Prev and Next read,
 * so navigation always starts from what is displayed. A single interstitial field is shown on back
 * press and periodically during navigation, then replaced by a newly loaded one.
 */
package techno.planners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Details extends Activity {
	Button button1, button2, button3, button4, button5, button6, button7, share, copy;
	TextView textView, textView1, textview2, textview3;
	/**
	 * Separate click counters for Prev, Next and random; each is checked modulo 4 to decide when
	 * to show the interstitial, so the three buttons count toward ads independently.
	 */
	int prevClicks = 0; int nextClicks = 0;   int randomClicks = 0;
	Context context;
	/**
	 * Replaced on each loadAdnow call; onBackPressed and the navigation methods show whichever
	 * instance is current.
	 */
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

		super.onCreate(savedInstanceState);
		// Runs before the layout is set so the interstitial is already requesting an ad;
		// onBackPressed and the navigation methods rely on this field being non-null.
		loadAdnow();
		setContentView(R.layout.details);
		final AdView adView = (AdView) findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.loadAd(adRequest);
		// The banner is hidden when its request fails, so the layout does not keep space for an
		// empty ad.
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

		textView = (TextView) findViewById(R.id.list_id);
		textView1 = (TextView) findViewById(R.id.list_text_data);
		textview2 = (TextView) findViewById(R.id.list_main_id);
		textview3 = (TextView) findViewById(R.id.list_fav);
		// The values cross over views: list_text_data receives the row id and list_main_id
		// receives the text, which is why Prev, Next, share and copy read those ids the way they
		// do.
		textView1.setText(MainJoke_List.listitem_Id);
		textview2.setText(MainJoke_List.listitem_Textdata);
		textview3.setText(MainJoke_List.listitem_Mainid);

		button1 = (Button) findViewById(R.id.button6);


		button2 = (Button) findViewById(R.id.button7);

		button4 = (Button) findViewById(R.id.button72);

		button5 = (Button) findViewById(R.id.button88);

		// Returning false leaves the touch unconsumed, so the view's normal handling still runs
		// after the log call.
		textView1.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				Log.i("click text", "kakak");
				return false;
			}
		});

		//shareee is here
		share = (Button) findViewById(R.id.button55);
		share.setOnClickListener(new View.OnClickListener() {

			//On the on top of Share buton
			public void onClick(View v) {
				// Shares the status text, which lives in list_main_id, not the id view.
				TextView exp = (TextView) findViewById(R.id.list_main_id);

				String exp1 = exp.getText().toString();

				Intent sharingIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");

					sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, exp1);
					startActivity(Intent.createChooser(sharingIntent," Best Status 2017 "));


			}
		});
		//copy to clipboard

		copy = (Button)findViewById(R.id.button72);
		// textView is reassigned to the text view here, so copy reads the status text rather than
		// the id view found earlier.
		textView = (TextView) findViewById(R.id.list_main_id);

		copy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
				// setText on this ClipboardManager stores plain text, replacing whatever clip was
				// there before.
				clipboard.setText(textView.getText().toString());
					Toast.makeText(Details.this, "Copied / कॉपी हो गया", Toast.LENGTH_SHORT).show();

			}

		});


	}




	//FULL ADD BEGINING
	private void loadAdnow() {
		// A new instance is built on every call, so after one interstitial is shown the next
		// starts loading at once.
		interstitial=new InterstitialAd(Details.this);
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
	public void onBackPressed() {
		super.onBackPressed();
		// Shown after super.onBackPressed has already begun finishing this activity.
		interstitial.show();
	}

	public void onBackPressedd(){
		super.onBackPressed();
		overridePendingTransition(R.anim.left_right, R.anim.right_left);
	}

	// Previous button

	public void Prev(View v) {

		prevClicks = prevClicks + 1;
		TextView textid;
		TextView mainidd;
		textid = (TextView) findViewById(R.id.list_text_data);
		String numberr = textid.getText().toString();
		// Requires the id view to hold a decimal integer; Integer.parseInt throws
		// NumberFormatException otherwise.
		int number_text = Integer.parseInt(numberr);
		// Ids are treated as consecutive: from id 5 this asks for 4; if that id has no row, the
		// loop below does nothing and the screen stays unchanged.
		number_text--;
		String numbstring = String.valueOf(number_text);
		SQLiteDatabase database = openOrCreateDatabase("status_Hindi.sqlite", MODE_PRIVATE, null);
		String[] data = {"id", "main_Id", "text_data", "fav"};

		Cursor cursor = database.query("details", data, "Id=?", new String[]{numbstring}, null, null, null, null);

		while (cursor.moveToNext()) {
			String Id = cursor.getString(0);
			String textdata = cursor.getString(2);

			mainidd = (TextView) findViewById(R.id.list_main_id);
			textid.setText(Id);
			mainidd.setText(textdata);

			// Checked inside the loop, so the ad shows only on a counted click that found a row:
			// clicks 1 to 3 just move, click 4 shows the ad and starts loading a fresh one.
			if (prevClicks % 4 == 0) {
				interstitial.show();
				loadAdnow();
			}
		}
		cursor.close();
		database.close();

	}
	// Next buttonn

	public void Next (View v){

			nextClicks = nextClicks + 1;
			TextView textid;
			TextView mainidd;
			textid = (TextView) findViewById(R.id.list_text_data);
			String numberr = textid.getText().toString();
			int number_text = Integer.parseInt(numberr);
			// Mirrors Prev: from id 5 this asks for 6; past the last id nothing is found and
			// nothing changes.
			number_text++;
			String numbstring = String.valueOf(number_text);
			SQLiteDatabase database = openOrCreateDatabase("status_Hindi.sqlite", MODE_PRIVATE, null);
			String[] data = {"id", "main_Id", "text_data", "fav"};

			Cursor cursor = database.query("details", data, "Id=?", new String[]{numbstring}, null, null, null, null);

			while (cursor.moveToNext()) {
				String Id = cursor.getString(0);
				String textdata = cursor.getString(2);

				mainidd = (TextView) findViewById(R.id.list_main_id);
				textid.setText(Id);
				mainidd.setText(textdata);




				overridePendingTransition(R.anim.right_left, R.anim.left_right);
				// Same rule as Prev: only a fourth Next click that found a row shows the ad.
				if (nextClicks % 4 == 0) {
					interstitial.show();
					loadAdnow();
				}
			}
			cursor.close();
			database.close();


		}



	/**
	 * Both attempts use the same https store address; the toast appears only if neither
	 * startActivity call finds a handler.
	 */
	public void rate(View view){
			Intent intent = new Intent(Intent.ACTION_VIEW);

			// Try Google play
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=techno.planners"));
			if (!MyStartActivity1(intent)) {

				// Market (Google play) app seems not installed, let's try to open a webbrowser
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=techno.planners"));
				if (!MyStartActivity1(intent)) {

					// Well if this also fails, we have run out of options, inform the user.
					Toast.makeText(this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();

				}

			}
		}
		/**
		 * Wraps startActivity so callers can branch on whether any installed activity accepted the
		 * intent instead of catching ActivityNotFoundException themselves.
		 */
		private boolean MyStartActivity1(Intent aIntent) {
			try {
				startActivity(aIntent);
				return true;
			}
			catch (ActivityNotFoundException e)
			{
				return false;
			}
		}

	public void random(View view){

		randomClicks = randomClicks + 1;

		Toast.makeText(getApplicationContext(), "Shuffle Status", Toast.LENGTH_SHORT).show();

		TextView textid;
		TextView mainidd;
		textid = (TextView) findViewById(R.id.list_text_data);

		String numberr = textid.getText().toString();
		int number_text = Integer.parseInt(numberr);

		SQLiteDatabase sqlitedatabase;
		Cursor c;
		sqlitedatabase = openOrCreateDatabase("status_Hindi.sqlite", MODE_PRIVATE, null);
		String[] data = {"id", "main_Id", "text_data", "fav"};

		 // The ORDER BY RANDOM() LIMIT 1 clause rides in the table-name argument, so the query
		 // builder produces a select of all columns from details ordered randomly and limited to
		 // one row; with * the indexes 0 and 2 follow the table's own column order.
		 c = sqlitedatabase.query("details Order BY RANDOM() LIMIT 1", new String[] { "*" }, null, null, null, null, null);

		 while (c.moveToNext()) {
			 String Id = c.getString(0);
			String textdata = c.getString(2);
			mainidd = (TextView) findViewById(R.id.list_main_id);
			textid.setText(Id);
			mainidd.setText(textdata);
		}
		c.close();
		sqlitedatabase.close();

			// Unlike Prev and Next, this check sits outside the loop, so every fourth shuffle
			// shows the ad even when no row came back.
			if (randomClicks % 4 == 0) {
				interstitial.show();
				loadAdnow();
			}
		}




	public void status(View v){

		// Try Google play
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The market scheme opens the store app directly; any exception, not only
		// ActivityNotFoundException, falls through to the https page, and that attempt's result is
		// ignored.
		intent.setData(Uri.parse("market://details?id=chageyourstatus.statusforall.iplayinfotech.statusforall&hl=en"));
		try {
			startActivity(intent);
		} catch (Exception e) {
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=chageyourstatus.statusforall.iplayinfotech.statusforall&hl=en"));
			MyStartActivity1(intent);
		}

	}

	}
	// the whole code is end here
