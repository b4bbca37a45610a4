package mig.app.gucdxjqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GameOverActivityTest extends DeviceTest {
	private GameOverActivity gameOver(int score) {
		// The screen reads the static userScore, so it is set before the activity is built.
		GameActivity.userScore = score;
		return Robolectric.buildActivity(GameOverActivity.class).setup().get();
	}

	private List<Integer> storedScores() {
		DBHandler db = new DBHandler(app);
		Cursor cursor = db.fetchAllScoreDetails();
		List<Integer> scores = new ArrayList<Integer>();
		while (cursor.moveToNext()) {
			// Column 1 holds the score; rows come in the handler's order.
			scores.add(cursor.getInt(1));
		}
		cursor.close();
		db.close();
		return scores;
	}

	@Test
	public void showsTheScoreKeepsItAndOffersPlayAgainHelpAndMenu() {
		GameOverActivity screen = gameOver(1234);
		// The shown score carries a leading space.
		assertEquals(" 1234", ((TextView) screen.findViewById(R.id.TotalScoretextView)).getText().toString());
		assertEquals(Arrays.asList(1234), storedScores());

		tap(screen.findViewById(R.id.buton_helptrans_options));
		assertEquals(HelpScreenActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
		tap(screen.findViewById(R.id.buton_PlayAgaintrans_option));
		assertEquals(GameActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
		assertTrue(screen.isFinishing());

		GameOverActivity again = gameOver(5);
		tap(again.findViewById(R.id.buton_mainmenutransp));
		assertTrue(again.isFinishing());
	}

	@Test
	public void withoutADatabaseTheScoreIsShownAndNoneListed() {
		// A directory at the database path makes opening it fail; the score must still show and
		// the score list must show its no-data text.
		app.getDatabasePath("score").mkdirs();
		GameOverActivity screen = gameOver(77);
		assertEquals(" 77", ((TextView) screen.findViewById(R.id.TotalScoretextView)).getText().toString());
		ScoreActivity scores = Robolectric.buildActivity(ScoreActivity.class).setup().get();
		assertEquals(View.VISIBLE, scores.findViewById(R.id.TextView04).getVisibility());
	}

	@Test
	public void keepsTheTenBestReplacingTheLowestOnlyWithAHigherScore() {
		for (int score = 10; score <= 100; score += 10) {
			gameOver(score);
		}
		// With ten scores stored, 5 and a tie with the lowest 10 are both dropped.
		gameOver(5);
		gameOver(10);
		assertEquals(Arrays.asList(100, 90, 80, 70, 60, 50, 40, 30, 20, 10), storedScores());
		// 55 pushes out the lowest, 10; the list stays high to low.
		gameOver(55);
		assertEquals(Arrays.asList(100, 90, 80, 70, 60, 55, 50, 40, 30, 20), storedScores());
	}
}
