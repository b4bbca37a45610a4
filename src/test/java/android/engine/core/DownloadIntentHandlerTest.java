package android.engine.core;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;
import android.engine.cache.StringConstants;
import android.engine.download.task.DownloadDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadIntentHandlerTest {
	@Test
	public void pendingDownloadsAreDispatchedAfterADownloadIntent() {
		Context context = RuntimeEnvironment.getApplication();
		DownloadIntentHandler.dispatchIntent(context, new Intent().putExtra(StringConstants.stringConstant106, 1), 1);
		// Clearing the stored context makes the second dispatch prove that each dispatch sets it
		// again, not that the first call left it behind.
		DownloadDao.setContext(null);
		DownloadIntentHandler.dispatchIntent(context, new Intent().putExtra(StringConstants.stringConstant106, 2), 2);
		assertSame(context, DownloadDao.getContext());
	}
}
