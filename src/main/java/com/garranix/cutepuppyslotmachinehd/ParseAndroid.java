/*
 * Connects the game to a Parse backend for accounts reached through Facebook login or a Google
 * Plus user id, and caches the player, sticker, session and payout data that the getters return. A
 * new account gets fresh Player, UserSticker and PlayerSession rows from createNewPlayerOnParse.
 * An existing account is loaded by getPlayerData, which chains fetches into saveSession and then
 * updatePayoutTable before the caller's callback runs. The two login flags choose which account
 * the save methods write to, with Facebook taking precedence, and decide whether a GplusUser row
 * is linked to the current Parse user. All Parse work runs in background callbacks, so cached
 * fields stay null until a chain or the new-player setup fills them.
 */
package com.garranix.cutepuppyslotmachinehd;

import android.app.Activity;
import android.util.Log;

import com.garranix.cutepuppyslotmachine.gplus.GPlusCallback;
import com.garranix.cutepuppyslotmachine.parse.ParseCallback;
import com.garranix.cutepuppyslotmachine.parse.ParseFecade;
import com.garranix.cutepuppyslotmachine.parse.model.PayoutTable;
import com.garranix.cutepuppyslotmachine.parse.model.Player;
import com.garranix.cutepuppyslotmachine.parse.model.PlayerSession;
import com.garranix.cutepuppyslotmachine.parse.model.UserSticker;
import com.garranix.cutepuppyslotmachine.pref.SavePrefs;
import com.garranix.cutepuppyslotmachine.utils.Config;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionDefaultAudience;
import com.facebook.model.GraphUser;
import com.game.framework.utils.L;
import com.parse.FindCallback;
import com.parse.GetCallback;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ParseAndroid implements ParseFecade {
	
	public static final String TAG = "PARSE ANDROID";
	/**
	 * Request code handed to the Parse Facebook login along with the activity, used for the
	 * login's activity result.
	 */
	public static final int PARSE_FB_REQUESTCODE = 11223;
	
	private Activity activity;
	/**
	 * currentUser is the Parse user after a successful Facebook login; gplusUser is the GplusUser
	 * row found or created by logInToGooglePlus. Each carries Player, UserSticker and
	 * PlayerSession pointers.
	 */
	private ParseObject currentUser, gplusUser;
    private PlayerSession userSession;
    private Player player;
    private UserSticker userSticker;
    private PayoutTable payoutTable;
    
    /**
     * Each flag is set only after its login path succeeds, and only isLoginToFacebook is cleared
     * again, by facebookLogout; isLoginToFacebook picks the account the save methods use.
     */
    private boolean isLoginToFacebook, isLoginToGooglePlus;
	
	public ParseAndroid(Activity activity){
		this.activity = activity;
	}

    @Override
    public void loginToFacebook(final ParseCallback callback) {
        List<String> permissions = Arrays.asList("public_profile",
                "user_about_me", "user_relationships",
                "user_birthday", "user_location", "user_friends");

        ParseFacebookUtils.logIn(permissions, activity, PARSE_FB_REQUESTCODE,
                new LogInCallback() {
                    @Override
                    public void done(ParseUser user, ParseException err) {
                        // A null user means no login took place; the callback still fires so the
                        // caller is not left waiting, but no flag or cached data changes.
                        if (user == null) {
                            Log.d(TAG,
                                    "Uh oh. The user cancelled the Facebook login."
                                            + err.getMessage());
                            callback.done();
                        } else if (user.isNew()) {
                            Session session = ParseFacebookUtils.getSession();
                            if (session != null && session.isOpened()) {
                                makeMeRequest();
                            }

                            Log.d(TAG, "User signed up and logged in through Facebook!");
                            ParseUser pUser = ParseUser.getCurrentUser();

                            if ( pUser != null && ParseFacebookUtils.isLinked(pUser) ){
                                currentUser = pUser;

                                // Runs before isLoginToFacebook is set, so when Google Plus is not
                                // logged in either, createNewPlayerOnParse also fills the local
                                // player, sticker and session caches with defaults.
                                createNewPlayerOnParse(currentUser);

                                // If Google Plus logged in first, its row is attached to this new
                                // Facebook user so both logins reach the same Parse user.
                                if ( isLoginToGooglePlus ){
                                    addGplusUserToUserAccount(gplusUser);
                                }

                                isLoginToFacebook = true;
                                updatePayoutTable(callback);
                            }
                        } else {
                            if ( isLoginToGooglePlus ){
                                addGplusUserToUserAccount(gplusUser);
                            }

                            Log.d(TAG, "User logged in through Facebook!");
                            isLoginToFacebook = true;
                            getUser(callback);
                        }
                    }

                });
    }
	
	@Override
	public void logInToGooglePlus(final String userId, final GPlusCallback callback) {
		// Looks up GplusUser rows by userID; if several match, only the first is used.
		ParseQuery<ParseObject> query = ParseQuery.getQuery("GplusUser");
		query.whereEqualTo("userID", userId);
		query.findInBackground(new FindCallback<ParseObject>() {

			@Override
			public void done(List<ParseObject> user, ParseException e) {
				if (e == null) {
		            Log.d(TAG, "Retrieved : user size " + user.size());
		            // No row yet: one is created with default data and saved in the background,
		            // and onConnect fires only after the payout table query finishes.
		            if ( user.size() == 0 ){
		            	Log.d(TAG, "Registering Gplus User.");
		            	gplusUser = registerGplusUser(userId);
		            	if ( isLoginToFacebook ){
		            		addGplusUserToUserAccount(gplusUser);
		            	}
		            	
		            	isLoginToGooglePlus = true;
		            	updatePayoutTable(new ParseCallback() {

							@Override
							public void done() {
								callback.onConnect();
							} });
		            	
		            }
		            else {
		            	gplusUser = user.get(0);
		            	// With Facebook already logged in, the Facebook account's data stays in
		            	// use, so onConnect fires at once without loading the GplusUser data; the
		            	// row is linked only if the Facebook user has no GplusUser pointer yet.
		            	if ( isLoginToFacebook ){
		            		if ( currentUser.getParseObject("GplusUser") == null ){
		    		            addGplusUserToUserAccount(gplusUser);
		            		}
		            		callback.onConnect();
		            		isLoginToGooglePlus = true;
		            	}
		            	
		            	else {
		            		Log.d(TAG, "Getting Gplus Player Data");
			            	getPlayerData(gplusUser, new ParseCallback() {

								@Override
								public void done() {
									Log.d(TAG, "Succesfully retreived GplusUSerData");
									callback.onConnect();
									isLoginToGooglePlus = true;
								} });
		            	}
		            	
		            }
				} else {
					// On a query error neither flag changes and onConnect is never called.
					Log.d(TAG, "Error: " + e.getMessage());
				}
			}
		});
    }
	
	/**
	 * Points an account at the currently cached player, sticker and session objects.
	 */
	protected void putExistingPlayerDataToUser(ParseObject user){
		user.put("Player", player);
		user.put("UserSticker", userSticker);
		user.put("PlayerSession", userSession);
	}
	
	/**
	 * Uses ParseUser.getCurrentUser rather than the currentUser field, and saves in the background
	 * without a callback.
	 */
	private void addGplusUserToUserAccount( ParseObject gplusUser ){
		ParseUser user = ParseUser.getCurrentUser();
		user.put("GplusUser", gplusUser);
		user.saveInBackground();
		
	}
	
	/**
	 * The new row is saved in the background by createNewPlayerOnParse, so it may not have an
	 * object id yet when returned.
	 */
	protected ParseObject registerGplusUser(String userId){
		ParseObject user = new ParseObject("GplusUser");
        user.put("userID", userId);
        createNewPlayerOnParse(user);
        return user;
	}
	
	private void setUserSession(PlayerSession userSession){
		this.userSession = userSession;
	}
	
	@Override
	public void savePlayer(final Player player) {
		Log.d(TAG, "saving player data");
		final ParseObject user;
		// The Facebook account wins when both flags are set; otherwise gplusUser is used, so one
		// of them must hold a Player pointer before this is called.
		if (isLoginToFacebook) {
			user = currentUser;
			Log.d(TAG, "saving player data as fb user");
		} else {
			user = gplusUser;
			Log.d(TAG, "saving player data as gplus user");
		}

		Log.d(TAG, "player credit is " + player.credits);
		Log.d(TAG, "player is log in");
		// fetchIfNeeded reuses Player data already loaded; only credits and the first-time flags
		// are written, and playerFBID and playerGoogleID keep their values.
		user.getParseObject("Player").fetchIfNeededInBackground(new GetCallback<ParseObject>() {

			@Override
			public void done(ParseObject playerData, ParseException e) {
				if (e == null && playerData != null) {

					Log.d(TAG, "object id " + playerData.getObjectId());
					playerData.put("playerCredits", player.credits);
					playerData.put("isFirstSpin", player.isFirstSpin);
					playerData.put("isFirstBonus", player.isFirstBonus);
					playerData.put("isFirstDouble", player.isFirstDouble);
					playerData.put("isFirstSticker", player.isFirstSticker);
					user.put("Player", playerData);

					// Saving the account also saves the changed nested Player; the local cache is
					// updated immediately, without waiting for the save.
					user.saveInBackground();
					setPlayer(player);
					Log.d(TAG, "credits " + player.credits);

				} else {
					Log.d(TAG, "ERROR: " + e.getMessage());
				}
			}
		});
	}
	
	/**
	 * Builds new Player, UserSticker and PlayerSession rows with default values, points the
	 * account at them and saves everything in one background call.
	 */
	private void createNewPlayerOnParse( ParseObject account ){
		ParseObject playerObject = new ParseObject("Player");
		playerObject.put("playerFBID", "");
		playerObject.put("playerGoogleID", "");
		playerObject.put("playerCredits", Config.DEFAULT_CREDITS);
		playerObject.put("isFirstSpin", true);
		playerObject.put("isFirstDouble", true);
		playerObject.put("isFirstBonus", true);
		playerObject.put("isFirstSticker", true);
		account.put("Player", playerObject);

		ParseObject userStickerObject = new ParseObject("UserSticker");
		userStickerObject.put("unlockedPage", UserSticker.DEFAULT_STICKER_PAGE);
		userStickerObject.put("stickerArray",
				UserSticker.DEFAULT_STICKER_ARRAY);
		account.put("UserSticker", userStickerObject);

		ParseObject playerSessionObject = new ParseObject("PlayerSession");
		playerSessionObject.put("lastLogin", new Date());
		// A day count of 0 means no login streak yet; saveSession builds the streak from this
		// field.
		playerSessionObject.put("day", 0);
		account.put("PlayerSession", playerSessionObject);

		account.saveInBackground();
		
		// Local caches get the same defaults only when neither login flag is set, that is, on the
		// first login of this run; a second login keeps the data already cached.
		if ( !isLoginToFacebook
				&& !isLoginToGooglePlus){
			Player player = new Player();
			player.credits = Config.DEFAULT_CREDITS;
			player.isFirstSpin = true;
			player.isFirstBonus = true;
			player.isFirstDouble = true;
			player.isFirstSticker = true;
			setPlayer(player);

			UserSticker userSticker = new UserSticker();
			userSticker.unlockedPage = UserSticker.DEFAULT_STICKER_PAGE;
			userSticker.stickerArray = UserSticker.DEFAULT_STICKER_ARRAY;
			setUserSticker(userSticker);

			PlayerSession userSession = new PlayerSession();
			// The cached session date is the same Date object stored on the row, not a server
			// timestamp.
			userSession.date = (Date) playerSessionObject.get("lastLogin");
			userSession.day = 0;
			userSession.receivedBonus = false;
			setUserSession(userSession);
		}
		

		// Records in preferences that a new account has been created.
		SavePrefs.setPrefs("FIRST_LOGIN", true);
	}
	
	private void setPlayer(Player player){
		this.player = player;
	}
	
	private void setUserSticker(UserSticker userSticker){
		this.userSticker = userSticker;
	}
	
	@Override
	public void saveUserSticker( final UserSticker userSticker ){
		// Account choice follows savePlayer; both sticker fields are overwritten, and the cache is
		// updated before the save completes.
		final ParseObject user;
		if (isLoginToFacebook) {
			user = currentUser;
		} else {
			user = gplusUser;
		}
		user.getParseObject("UserSticker").fetchIfNeededInBackground(
				new GetCallback<ParseObject>() {

					@Override
					public void done(ParseObject userStickerData, ParseException e) {
						if (e == null && userStickerData != null) {
							userStickerData.put("stickerArray",
									userSticker.stickerArray);
							userStickerData.put("unlockedPage",
									userSticker.unlockedPage);
							user.put("UserSticker", userStickerData);

							user.saveInBackground(new SaveCallback() {
								@Override
								public void done(ParseException e) {
									Log.d(TAG, "USER STICKER SAVED!!");
								}
							});

							setUserSticker(userSticker);
						} else {
							Log.d(TAG, "ERROR: " + e.getMessage());
						}
					}
				});
	}
	
	@Override
	public Player getPlayer() {
		return player;
	}

	@Override
	public void getUser(final ParseCallback callback) {
		// Acts only when a Facebook session is open and the current Parse user is linked to
		// Facebook; in every other case the callback is never called.
		Session session = ParseFacebookUtils.getSession();
        if ( session != null && session.isOpened() ){
        	ParseUser user = ParseUser.getCurrentUser();
        	currentUser = user;
        	if (currentUser != null && ParseFacebookUtils.isLinked(user)) {
        		// A user with its own Player pointer is loaded directly; otherwise the data is
        		// read from the linked GplusUser row, and a fetch error there drops the callback.
        		if ( currentUser.getParseObject("Player") != null ){
    			getPlayerData(currentUser, callback);
        		}
        		
        		else {
    				currentUser.getParseObject("GplusUser").fetchIfNeededInBackground( new GetCallback<ParseObject>() {

    					@Override
    					public void done(ParseObject user, ParseException e) {
    						if ( e == null ){
    							getPlayerData( user, callback );
    						}
    					}
    					
    				});
        		}
        	}
        }
    }
	
	/**
	 * The chain is Player, then UserSticker, then saveSession, then updatePayoutTable, then the
	 * callback. A Player or UserSticker fetch error stops the chain before the callback. Without a
	 * Player pointer, nothing happens.
	 */
	private void getPlayerData( final ParseObject account, final ParseCallback callback ){
		Log.d(TAG, "GETTING PLAYER DATA..." + account);
		if ( account.getParseObject("Player") != null ){
			account.getParseObject("Player").fetchIfNeededInBackground(new GetCallback<ParseObject>() {
            @Override
            public void done(ParseObject player, ParseException e) {
              if ( e == null ){
            	  Player p = new Player();
				p.credits = player.getInt("playerCredits");
				p.isFirstSpin = player.getBoolean("isFirstSpin");
				// A row without isFirstBonus or isFirstDouble gets false, so that first-time event
				// counts as already seen.
				if (player.containsKey("isFirstBonus")) {
					p.isFirstBonus = player.getBoolean("isFirstBonus");
				} else {
					p.isFirstBonus = false;
				}

				if (player.containsKey("isFirstDouble")) {
					p.isFirstDouble = player.getBoolean("isFirstDouble");
				} else {
					p.isFirstDouble = false;
				}

				p.isFirstSticker = player.getBoolean("isFirstSticker");

				setPlayer(p);

				Log.d(TAG, "GETTING PLAYER STICKERS...");
				
				account.getParseObject("UserSticker").fetchIfNeededInBackground( new GetCallback<ParseObject>() {

					@Override
					public void done(ParseObject stickerData, ParseException e) {
						if (e == null) {
						UserSticker userSticker = new UserSticker();
		    			  userSticker.unlockedPage = stickerData.getInt("unlockedPage");
		    			  // stickerArray is stored as bytes and read back by a plain cast.
		    			  userSticker.stickerArray = (byte[]) stickerData.get("stickerArray");
		    			  setUserSticker(userSticker);
						
						saveSession(account, callback);
						} else {
							Log.d(TAG, "ERROR: " + e.getMessage());
						}
					} 
					
				});
              }
              
              else {
            	  Log.d(TAG, "ERROR: " + e.getMessage());
              }
            }
          });
		}
	}

	@Override
	public PlayerSession getPlayerSession() {
		return userSession;
	}

	/**
	 * Replaces payoutTable with a table built from every PayoutTable row. callback.done runs
	 * whether or not the query fails, so the login flows always finish; on an error the previous
	 * table stays.
	 */
	public void updatePayoutTable( final ParseCallback callback ){
		ParseQuery<ParseObject> query = ParseQuery.getQuery("PayoutTable");
						query.findInBackground(new FindCallback<ParseObject>() {

			@Override
			public void done(List<ParseObject> rows, ParseException e) {
				if (e == null) {
		            L.wtf("PayoutTable size is " + rows.size());
		            
		            PayoutTable tempPayoutTable = new PayoutTable();
		            
		            // Each row gives a symbol id and name, payouts for one to five matches, and a
		            // chance value.
		            for (int i = 0; i < rows.size(); i++) {
						ParseObject parseObject = rows.get(i);
						int symbolID = parseObject.getInt("symbolID");
						String symbol = parseObject.getString("symbol");
						int one = parseObject.getInt("one");
						int two = parseObject.getInt("two");
						int three = parseObject.getInt("three");
						int four = parseObject.getInt("four");
						int five = parseObject.getInt("five");
						int chance = parseObject.getInt("chance");
						tempPayoutTable.addCombination(symbolID, symbol, one, two, three, four, five,
								chance);
					}
		            
		            payoutTable = tempPayoutTable;
			              
		            Log.d(TAG, "PAYOUT TABLE UPDATED");
				} else {
					Log.d(TAG, "Error: " + e.getMessage());
				}
				callback.done();
			}
		});
	}
	
	/**
	 * Saves the session twice: first with day reset to 0 so that the server gives the row a new
	 * updatedAt, which becomes the current login time, then with the computed streak.
	 */
	private void saveSession(final ParseObject account,
			final ParseCallback callback) {
		Log.d(TAG, "GETTING PLAYER SESSIONS...");
		account.getParseObject("PlayerSession").fetchIfNeededInBackground(
				new GetCallback<ParseObject>() {

					@Override
					public void done(ParseObject playerSession, ParseException e) {
						if (e == null) {
							// The row's server updatedAt, not its lastLogin field, marks the
							// previous visit.
							final Date lastLogin = playerSession.getUpdatedAt();
							final int lastDayCount = playerSession
									.getInt("day");
							playerSession.put("day", 0);
							account.put("PlayerSession", playerSession);

							Log.d(TAG, "last login: " + lastLogin
									+ " last datcount: " + lastDayCount
									+ " playerSessionObject: "
									+ playerSession);
							account.saveInBackground(new SaveCallback() {

								@Override
								public void done(ParseException e) {
									account.getParseObject("PlayerSession")
											.fetchIfNeededInBackground(
													new GetCallback<ParseObject>() {

														@Override
														public void done(
																ParseObject playerSession,
																ParseException e) {
															// Days are counted in local time since 1970, so the day
															// after lastDay is lastDay + 1 across months and years.
															// That day earns the bonus, and any dayCount above 5 is
															// cut to 5.
															Date now = playerSession
																	.getUpdatedAt();
															TimeZone zone = TimeZone.getDefault();
															// Each instant uses the zone offset in force at that
															// moment, so a daylight-saving change does not shift
															// the day number.
															int lastDay = (int) ((lastLogin.getTime() + zone
																	.getOffset(lastLogin.getTime())) / 86400000L);
															int thisDay = (int) ((now.getTime() + zone
																	.getOffset(now.getTime())) / 86400000L);

															boolean isDailyBonus = false;
															int dayCount = 0;

															// Worked example: lastDay 19000, thisDay 19001 and
															// lastDayCount 5 give dayCount 6, cut to 5, with the
															// bonus. A same-day login or a gap of two or more
															// days leaves dayCount 0 and no bonus. Logins at
															// 23:30 and 00:10 the next local day count as
															// consecutive.
															if (thisDay == (lastDay + 1)) {
																isDailyBonus = true;
																dayCount = lastDayCount + 1;

																if (dayCount > 5) {
																	dayCount = 5;
																}
															}

															// The cached session holds the new streak before the
															// second save completes.
															userSession = new PlayerSession();
															userSession.date = now;
															userSession.day = dayCount;
															userSession.receivedBonus = isDailyBonus;

															playerSession.put(
																	"lastLogin",
																	now);
															playerSession.put(
																	"day",
																	dayCount);
															account
																	.put("PlayerSession",
																			playerSession);

															Log.d(TAG,
																	"dayCount = "
																			+ dayCount);

															account
																	.saveInBackground(new SaveCallback() {

																		@Override
																		public void done(
																				ParseException e) {
																			Log.d(TAG,
																					"PLAYER SESSION SAVE SUCCESSFULLY");
																			// The payout refresh and then the caller's callback
																			// run after the second save even if it reported an
																			// error.
																			updatePayoutTable( callback );
																		}
																	});
														}

													});
								}
							});

						}
					}

				});
	}

	@Override
	public boolean isSessionOpened() {
		Session session = ParseFacebookUtils.getSession();
        return session != null && session.isOpened();
	}
	
	/**
	 * Asks for publish_actions with friends as the default audience, using request code 1; a null
	 * session does nothing.
	 */
	protected void requestPublishPermissions(Session session) {
	    if (session != null){
	    	
	    	List<String> permissions = Arrays.asList("publish_actions");
	    	
	    	Session.NewPermissionsRequest newPermissionsRequest = new Session
            	      .NewPermissionsRequest(activity, permissions)
            	      .setDefaultAudience(SessionDefaultAudience.FRIENDS)
            	      .setRequestCode(1);
	        session.requestNewPublishPermissions(newPermissionsRequest);
	    }
	}

	@Override
	public void makeMeRequest() {
		Request request = Request.newMeRequest(
		        ParseFacebookUtils.getSession(),
		        new Request.GraphUserCallback() {
		          @Override
		          public void onCompleted(GraphUser user, Response response) {
		        	  requestPublishPermissions( ParseFacebookUtils.getSession() );
		          }
		        });
		    //For Facebook get User Information here
		    request.executeAsync();
	}
	
	@Override
	public UserSticker getUserSticker() {
		return userSticker;
	}

	@Override
	public PayoutTable getPayoutTable() {
		return payoutTable;
	}

	@Override
	public boolean isLoginToFacebook() {
		return isLoginToFacebook;
	}

	@Override
	public boolean isLoginToGooglePlus() {
		return isLoginToGooglePlus;
	}
	
	@Override
	public void facebookLogout( ){
		if (Session.getActiveSession().isOpened()) {
			Session fbs = Session.getActiveSession();
			if (fbs == null) {
				fbs = new Session(activity);
				Session.setActiveSession(fbs);
			}
			Log.e("FB LOGOUT", "Logout");
			fbs.closeAndClearTokenInformation();
		}
		Log.e("FB LOGOUT", "Logout");
		ParseUser.logOut();
		isLoginToFacebook = false;
	}

}
