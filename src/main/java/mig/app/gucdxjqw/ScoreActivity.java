/*
 * Score list screen: on creation it loads every row of DBHandler's score query into parallel
 * arrays and, if any exist, shows them through an inner adapter; otherwise it shows a no-data
 * text. The adapter reads the activity's total and scoredata fields, so getData must run before
 * the adapter is set. Pause and resume update AddManager's static activity state.
 */
package mig.app.gucdxjqw;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.engine.AddManager;
import android.engine.UpdateDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class ScoreActivity extends Activity {
	ListView list;
	TextView no_data;
	int total=0;
	/**
	 * Parallel arrays filled by getData from cursor columns 0 and 1; they stay null when there are
	 * no rows.
	 */
	int rank[];
	int scoredata[];
	DBHandler db;
	AddManager addManager;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.score_report);

		/** calling addManager*/
		addManager = new AddManager(this);
		
		no_data = (TextView) findViewById(R.id.TextView04);
		list = (ListView) findViewById(R.id.ListView01);
		db = new DBHandler(this);
		getData();
		
		if(total>0)
		{
			no_data.setVisibility(View.GONE);
			list.setAdapter(new ScoreAdopter(this));
		}
		else
		{
			no_data.setVisibility(View.VISIBLE);
		}
	}

	public void getData()
	{
		// Each row's first two columns are read as strings and parsed as ints, so a non-numeric
		// value throws NumberFormatException. The cursor and database are closed below, and from
		// then on the data lives only in the arrays.
		Cursor cur = db.fetchAllScoreDetails();
		total = cur.getCount();
		if(total>0)
		{
			rank = new int[total];
			scoredata=new int[total];
			cur.moveToFirst();
			
			for(int i=0;i<total;i++)
			{
				rank[i]=Integer.parseInt(cur.getString(0));
				scoredata[i]=Integer.parseInt(cur.getString(1));
				cur.moveToNext();
			}
		}
		cur.close();
		db.close();
	}

	class ScoreAdopter extends BaseAdapter{
		private LayoutInflater layinflater;
		public ScoreAdopter(Context context)
		{
			layinflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			return total;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row view is inflated on every call; convertView is not reused.
			View v = layinflater.inflate(R.layout.item_list, null);
			TextView rank = (TextView) v.findViewById(R.id.textView1);
			TextView score=(TextView) v.findViewById(R.id.amount);
			// The shown rank is position plus one, not the rank array, so rows are numbered 1, 2,
			// 3 in cursor order.
			rank.setText(""+(position+1));
			score.setText(""+scoredata[position]);
			return v;
		}	
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		AddManager.activityState = "Paused";
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AddManager.activityState = "Resumed";
		
		/** closing the screen when the app is exiting
		 * or an update is being installed*/
		if (UpdateDialog.exitApp || UpdateDialog.installUpdate) {
			// finish does not return from this method, so init(10) below still runs.
			finish();
		}
		
		addManager.init(10);
	}
}
