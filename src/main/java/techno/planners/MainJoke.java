/*
 * Lists the categories in the main table of the app's local SQLite database. Before that, it
 * copies the packaged database out of the assets if no file stands at its path yet. Rows are read
 * in id order into maps and shown by name. A tap stores that row's id in the static Id and starts
 * MainJoke_List with an intent that carries no extras, so the id travels only through Id.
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
import android.widget.SimpleAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Launcher: copies the bundled status database on first start, lists its categories, and hands
 * the tapped category's id to MainJoke_List through the static Id.
 */
public class MainJoke extends ListActivity {

	/**
	 * Backs the adapter and is indexed by the clicked position, so its order must match the rows
	 * on screen.
	 */
	ArrayList<HashMap<String, String>> Main_list;

	/**
	 * Static, so it lasts only as long as the process; it stays null until a category is tapped.
	 */
	static String Id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the open below, otherwise openOrCreateDatabase would create an empty
		// file and the query on main would fail.
		copyDatabase();

		SQLiteDatabase sqLiteDatabase = openOrCreateDatabase("status_Hindi.sqlite", MODE_PRIVATE, null);
		// Ordering by id fixes each category's position, e.g. the row with the second-lowest id
		// lands at position 1.
		Cursor cursor = sqLiteDatabase.query("main", new String[]{"id", "name"}, null, null, null, null, "id");

		Main_list = new ArrayList<>();
		while (cursor.moveToNext()) {
			HashMap<String, String> hashMap = new HashMap<>();
			hashMap.put("id", cursor.getString(0));
			hashMap.put("name", cursor.getString(1));
			Main_list.add(hashMap);
		}
		cursor.close();
		sqLiteDatabase.close();
		ListAdapter adapter = new SimpleAdapter(this, Main_list, android.R.layout.simple_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1});
		setListAdapter(adapter);

		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Stores the id string the cursor returned, not the position.
				Id = Main_list.get(position).get("id");
				startActivity(new Intent(MainJoke.this, MainJoke_List.class));
			}
		});
	}

	// Every screen opens the database by name, so the bundled copy must stand at that path first.
	private void copyDatabase() {
		File database = getDatabasePath("status_Hindi.sqlite");
		// An existing file is never overwritten, so changes made to the copied database survive
		// later starts.
		if (database.exists()) {
			return;
		}
		// The databases directory may not exist on a fresh install, and FileOutputStream cannot
		// create it.
		database.getParentFile().mkdirs();
		try (InputStream in = getAssets().open("status_Hindi.sqlite"); OutputStream out = new FileOutputStream(database)) {
			byte[] buffer = new byte[8192];
			int read;
			// Copies in 8 KB chunks until read returns -1 at the end of the asset.
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
		} catch (IOException e) {
			// A failed copy aborts the start, since every query after it needs the file.
			throw new RuntimeException(e);
		}
	}
}
