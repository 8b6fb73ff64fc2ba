/*
 * Posts a positive game score to the Facebook Graph me/scores endpoint when the active Facebook
 * session is open. Errors are logged and handed to MainActivity.current.handleError.
 */
package com.garranix.cutepuppyslotmachinehd;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.garranix.cutepuppyslotmachine.facebook.FacebookFecade;
import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.parse.ParseFacebookUtils;

public class PostFacebookScore extends Activity implements FacebookFecade{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	public void postFacebookScore(int score) {
		Session session=Session.getActiveSession();
		// With a closed session or a score of zero or less, nothing is sent.
		if(session != null && session.isOpened()){
			if (score > 0) {
				
				Bundle fbParams = new Bundle();
				// The score is sent as a decimal string parameter.
				fbParams.putString("score", score+"");
				// The open check uses Session.getActiveSession, while the request uses the session
				// held by ParseFacebookUtils.
				Request postScoreRequest = new Request(
						ParseFacebookUtils.getSession(), "me/scores", fbParams,
						HttpMethod.POST, new Request.Callback(){
		                public void onCompleted(Response response) {
		                                        FacebookRequestError error = response.getError();
		                                        if (error != null) { 
		                                        	Log.e("POST SCORE",
		                                                        "Posting Score to Facebook failed: " + error.getErrorMessage());
		                                        	MainActivity.current.handleError( error, false);
		                                        } else
		                                                Log.e("POST SUCESSFULLY",
		                                                                "Score posted successfully to Facebook");
		                                }
		        });
		
				// Runs a batch of one request asynchronously, so the method returns before the
				// post completes.
				Request.executeBatchAsync(postScoreRequest);
			}
		}
		
    }

}
