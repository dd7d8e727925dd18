/*
 * Drives MainJoke, MainJoke_List and Details under Robolectric by tapping rows and clicking
 * buttons. It then checks the texts on screen, the intents started, toasts, the clipboard and a
 * log count. Each screen is built from the intent its predecessor started, so state passed through
 * intents and statics flows as it does in the app. Expected texts are read back from the details
 * table of the copied database rather than written out. Interstitial shows are counted by the
 * lines InterstitialAd logs under its own tag.
 */
package techno.planners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each job of the app, reached as a user reaches it: from MainJoke, with taps and clicks. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {

	@Test
	public void launchListsCategoriesThenTheTappedCategorysStatusesThenTheTappedStatus() {
		MainJoke main = Robolectric.buildActivity(MainJoke.class).setup().get();
		// The bundled database holds two categories; position 1 is the one whose id is "2".
		assertEquals(2, main.getListView().getCount());
		assertEquals("दोस्ती स्टेटस", ((TextView) main.getListView().getChildAt(1)).getText().toString());
		tap(main.getListView(), 1);
		MainJoke_List list = next(main, MainJoke_List.class);
		ListView rows = list.getListView();
		assertEquals(3, rows.getCount());
		// The id view of every status row carries its category id, here "2" for all three rows.
		for (int i = 0; i < rows.getCount(); i++) {
			assertEquals("2", shown(rows.getChildAt(i), R.id.list_main_id));
		}
		tap(rows, 1);
		// Row 1 of category 2 is the status with id 7, so Details must show that text.
		assertEquals(text(7), shown(next(list, Details.class), R.id.list_main_id));
	}

	@Test
	public void statusListShowsTheInterstitialOnTapAndOnBack() {
		MainJoke_List list = openList(0);
		// The tap alone shows the interstitial once; back shows it again and finishes the list.
		tap(list.getListView(), 0);
		assertEquals(1, interstitials());
		next(list, Details.class);
		list.onBackPressed();
		assertEquals(2, interstitials());
		assertTrue(list.isFinishing());
	}

	@Test
	public void detailsShowsTheChosenStatusAndHidesTheBannerAfterItsFailedLoad() {
		Details details = openDetails(1, 2);
		assertEquals("8", shown(details, R.id.list_text_data));
		assertEquals(text(8), shown(details, R.id.list_main_id));
		assertEquals("2", shown(details, R.id.list_fav));
		// Running the main looper delivers the banner's posted load failure, and the listener then
		// hides the banner.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, details.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void nextAndPrevStepByIdAndStayBeforeTheFirst() {
		Details details = openDetails(0, 0);
		// button6 steps back and button7 forward; from the first id, 1, a step back finds no row
		// and leaves 1 on screen.
		click(details, R.id.button6, 1);
		assertEquals("1", shown(details, R.id.list_text_data));
		click(details, R.id.button7, 1);
		assertEquals("2", shown(details, R.id.list_text_data));
		assertEquals(text(2), shown(details, R.id.list_main_id));
		click(details, R.id.button6, 1);
		assertEquals(text(1), shown(details, R.id.list_main_id));
	}

	@Test
	public void detailsAndTheListBelowItKeepTheirRowsWhenRestoredAfterTheProcessWasKilled() {
		// These screens are built without the started intents, so they run on the statics the taps
		// set.
		tap(Robolectric.buildActivity(MainJoke.class).setup().get().getListView(), 1);
		ActivityController<MainJoke_List> list = Robolectric.buildActivity(MainJoke_List.class).setup();
		tap(list.get().getListView(), 0);
		ActivityController<Details> details = Robolectric.buildActivity(Details.class).setup();
		// Row 0 of category 2 is id 6, so one next leaves id 7 shown before saving.
		click(details.get(), R.id.button7, 1);
		Bundle listState = new Bundle();
		Bundle detailsState = new Bundle();
		list.saveInstanceState(listState);
		details.saveInstanceState(detailsState);
		// Clearing every static the screens share mimics a killed process, so the restored screens
		// must rebuild from their saved bundles alone.
		MainJoke.Id = MainJoke_List.listitem_Id = MainJoke_List.listitem_Mainid = MainJoke_List.listitem_Textdata = null;
		Details restored = Robolectric.buildActivity(Details.class).setup(detailsState).get();
		assertEquals(text(7), shown(restored, R.id.list_main_id));
		click(restored, R.id.button7, 1);
		assertEquals(text(8), shown(restored, R.id.list_main_id));
		assertEquals(3, Robolectric.buildActivity(MainJoke_List.class).setup(listState).get().getListView().getCount());
	}

	@Test
	public void nextAndPrevEachShowTheInterstitialOnTheirOwnFourthClickThatFoundARow() {
		Details details = openDetails(1, 2);
		int before = interstitials();
		// Trace from id 8: four next clicks find no row and count nothing. Three prev clicks reach
		// 7, 6 and 5, and the fourth reaches 4 and shows the ad.
		click(details, R.id.button7, 4);
		assertEquals("8", shown(details, R.id.list_text_data));
		click(details, R.id.button6, 3);
		assertEquals(before, interstitials());
		click(details, R.id.button6, 1);
		assertEquals("4", shown(details, R.id.list_text_data));
		assertEquals(before + 1, interstitials());
		// Next's count starts only here, since its earlier clicks found no row: 5, 6 and 7, then 8
		// on the fourth shows the ad.
		click(details, R.id.button7, 3);
		assertEquals(before + 1, interstitials());
		click(details, R.id.button7, 1);
		assertEquals(before + 2, interstitials());
	}

	@Test
	public void randomShowsAStatusOfTheTableAndTheInterstitialOnEveryFourth() {
		Details details = openDetails(0, 0);
		int before = interstitials();
		// Three shuffles show the toast but no ad; whatever id lands on screen must match its text
		// in the table.
		click(details, R.id.button88, 3);
		assertEquals("Shuffle Status", ShadowToast.getTextOfLatestToast());
		String id = shown(details, R.id.list_text_data);
		assertEquals(text(Integer.parseInt(id)), shown(details, R.id.list_main_id));
		assertEquals(before, interstitials());
		click(details, R.id.button88, 1);
		assertEquals(before + 1, interstitials());
	}

	@Test
	public void shareSendsTheStatusNowShown() {
		Details details = openDetails(0, 0);
		click(details, R.id.button7, 1);
		// Share must send the text now shown, id 2 after one next, not the row tapped in the list.
		click(details, R.id.button55, 1);
		Intent chooser = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(text(2), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void copyPutsTheStatusNowShownOnTheClipboard() {
		// Row 2 of category 1 is id 3.
		Details details = openDetails(0, 2);
		click(details, R.id.button72, 1);
		ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(text(3), clipboard.getText().toString());
		assertEquals("Copied / कॉपी हो गया", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateOpensTheStorePageOrSaysThatNothingCan() {
		Details details = openDetails(0, 0);
		click(details, R.id.rate, 1);
		Intent intent = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=techno.planners", intent.getDataString());
		// With activity checking on, starting an intent that nothing resolves throws, and the
		// click turns that into the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(details, R.id.rate, 1);
		assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void statusOpensTheMarketPageElseTheWebPage() {
		String app = "details?id=chageyourstatus.statusforall.iplayinfotech.statusforall&hl=en";
		Details details = openDetails(0, 0);
		click(details, R.id.status, 1);
		assertEquals("market://" + app, shadowOf(details).getNextStartedActivity().getDataString());
		// From here the market link resolves to nothing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		Uri web = Uri.parse("https://play.google.com/store/apps/" + app);
		// Only the https link gets a handler, so the click falls back to the web page.
		shadowOf(details.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		click(details, R.id.status, 1);
		assertEquals(web, shadowOf(details).getNextStartedActivity().getData());
	}

	private static MainJoke_List openList(int category) {
		MainJoke main = Robolectric.buildActivity(MainJoke.class).setup().get();
		tap(main.getListView(), category);
		return next(main, MainJoke_List.class);
	}

	private static Details openDetails(int category, int row) {
		MainJoke_List list = openList(category);
		tap(list.getListView(), row);
		return next(list, Details.class);
	}

	/** Builds the activity that the given one started last, from the intent it started. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails early if the screen started a different activity than expected.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void tap(ListView listView, int position) {
		// Passes the row's view and adapter id as a real tap would, so the row must already be on
		// screen.
		listView.performItemClick(listView.getChildAt(position), position, listView.getItemIdAtPosition(position));
	}

	private static void click(Activity activity, int button, int times) {
		for (int i = 0; i < times; i++) {
			activity.findViewById(button).performClick();
		}
	}

	private static String shown(Activity activity, int id) {
		return shown(activity.getWindow().getDecorView(), id);
	}

	private static String shown(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static int interstitials() {
		// Each show() writes one line under this tag, so the count grows by one per show.
		return ShadowLog.getLogsForTag("InterstitialAd").size();
	}

	private static String text(int id) {
		// Opens the file the app copied, so it works only after MainJoke has started in this test;
		// otherwise an empty database is created and the query fails.
		Cursor cursor = RuntimeEnvironment.getApplication().openOrCreateDatabase("status_Hindi.sqlite", Context.MODE_PRIVATE, null)
				.rawQuery("SELECT text_data FROM details WHERE id=?", new String[]{String.valueOf(id)});
		// An id absent from the table leaves the cursor empty, and getString then throws.
		cursor.moveToFirst();
		return cursor.getString(0);
	}
}
