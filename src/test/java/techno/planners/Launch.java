package techno.planners;

import android.app.ListActivity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here: resolves the launcher activity from the
 * manifest, starts it and prints the rows its screen shows. Run by name: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		// Resolved from the manifest's launcher entry; null if the package declares none.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("techno.planners");
		Class<? extends ListActivity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(ListActivity.class);
		// setup() runs create, start and resume, so the rows are laid out.
		ListView listView = Robolectric.buildActivity(launcher, intent).setup().get().getListView();
		System.out.println(launcher.getSimpleName() + ":");
		// Counts only the rows laid out as views, not every adapter row.
		for (int i = 0; i < listView.getChildCount(); i++) {
			System.out.println("  " + ((TextView) listView.getChildAt(i)).getText());
		}
	}
}
