package android.engine.core;

import android.content.Context;
import android.engine.cache.StorageUtils;
import android.engine.sdk.model.CodeLabel;
import android.os.AsyncTask;

class InfoFetchTask extends AsyncTask {
	final DownloadManager owner;
	private Context context; 
	private int category;
	private int index;
	private StringBuffer paramBuffer;
	
	public InfoFetchTask(DownloadManager owner,Context context,int category, int index) {
		
		this.owner = owner;
		this.context = context;
		this.category = category;
		this.index = index;

	}
	protected CodeLabel requestInfo(Void ...noparam ) {
		PackageFilter filter = PackageFilter.getInstance(context);
		paramBuffer = new StringBuffer();
		String saved = StorageUtils.getSavedIds(context);
		if(category != -1001) {
			if(!"".equals(saved)) {
				paramBuffer.append(saved);
				paramBuffer.append(";");
			}
			paramBuffer.append(category);
			paramBuffer.append(",");
			paramBuffer.append(index);
		}else {
			paramBuffer.append(saved);
		}
		return filter.filter(paramBuffer.toString());
		
	}
	protected void handleResult(CodeLabel label) {
		super.onPostExecute(label);
		if(label == null) {
			StorageUtils.saveErrorLog(context, paramBuffer == null ? null : paramBuffer.toString());
		}else if(label != null && label.code != 0) {
			StorageUtils.saveErrorLog(context, paramBuffer == null ? null : paramBuffer.toString());
		}
	}
	@Override
	protected Object doInBackground(Object[] params) {
		return requestInfo((Void[])params);
	}
	@Override
	protected void onPostExecute(Object label) {
		handleResult((CodeLabel)label);
	}
}
