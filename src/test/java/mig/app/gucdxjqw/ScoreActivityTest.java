package mig.app.gucdxjqw;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScoreActivityTest extends DeviceTest {
	@Test
	public void listsStoredScoresFromHighToLow() {
		DBHandler db = new DBHandler(app);
		// Inserted out of order; the list must come back high to low.
		db.insertScore(5);
		db.insertScore(50);
		db.insertScore(20);
		db.close();
		ScoreActivity screen = Robolectric.buildActivity(ScoreActivity.class).setup().get();
		assertEquals(View.GONE, screen.findViewById(R.id.TextView04).getVisibility());
		ListAdapter rows = ((ListView) screen.findViewById(R.id.ListView01)).getAdapter();
		assertEquals(3, rows.getCount());
		int[] expected = { 50, 20, 5 };
		for (int i = 0; i < 3; i++) {
			View row = rows.getView(i, null, null);
			// Ranks start at 1.
			assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.textView1)).getText().toString());
			assertEquals(String.valueOf(expected[i]), ((TextView) row.findViewById(R.id.amount)).getText().toString());
		}
	}

	@Test
	public void showsTheNoDataTextWithoutScores() {
		ScoreActivity screen = Robolectric.buildActivity(ScoreActivity.class).setup().get();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.TextView04).getVisibility());
		// With no scores no adapter is set at all, not an empty one.
		assertEquals(null, ((ListView) screen.findViewById(R.id.ListView01)).getAdapter());
	}
}
