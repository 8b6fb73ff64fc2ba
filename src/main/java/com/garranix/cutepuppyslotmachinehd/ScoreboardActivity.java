/*
 * onCreate builds a fixed list of views from whatever ParseApplication's scoreboard list holds at
 * that moment. Nothing here fetches scores, so RefreshScoreboardEntriesList must already have run,
 * and entries added later appear only when the activity is created again.
 */
package com.garranix.cutepuppyslotmachinehd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Lists the Facebook friends' scores kept by ParseApplication, one line each in their order, or
 * says there are none.
 */
public class ScoreboardActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_scoreboard);

		LinearLayout container = (LinearLayout) findViewById(R.id.scoreboardContainer);
		List<ParseApplication.ScoreboardEntry> entries = ((ParseApplication) getApplication())
				.getScoreboardEntriesList();

		if (entries.isEmpty()) {
			TextView text = new TextView(this);
			text.setText(R.string.error_no_scores);
			container.addView(text);
			return;
		}

		for (int i = 0; i < entries.size(); i++) {
			TextView text = new TextView(this);
			// Rows are numbered from 1, with two spaces before the score; the second entry with
			// score 40 reads "2. " + name + "  40".
			text.setText((i + 1) + ". " + entries.get(i).getName() + "  " + entries.get(i).getScore());
			container.addView(text);
		}
	}
}
