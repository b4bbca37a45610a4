package mig.app.gucdxjqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CreditsActivityTest extends DeviceTest {
	@Test
	public void showsTheSoundCreditsOnTheFirstSixLines() {
		CreditsActivity credits = Robolectric.buildActivity(CreditsActivity.class).setup().get();
		String first = ((TextView) credits.findViewById(R.id.Line1)).getText().toString();
		// The text is passed as the message so a failure shows what the first line held.
		assertTrue(first, first.contains("balloon_burst.mp3"));
		assertTrue(((TextView) credits.findViewById(R.id.Line6)).getText().toString().contains("Recorded by"));
		// An empty Line7 shows the credits fill exactly six lines and no more.
		assertEquals("", ((TextView) credits.findViewById(R.id.Line7)).getText().toString());
	}
}
