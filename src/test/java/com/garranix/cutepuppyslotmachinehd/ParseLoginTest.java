/*
 * Exercises ParseSingleton's Facebook and Google+ logins against the local Parse store. It covers
 * the default player for a new account, the payout table, saving and reloading credits and
 * stickers, the daily bonus and logout. login sets LocalStore.time to control the day the store
 * sees and checks the completion callback ran once. stored reads rows back by class name. The
 * Facebook lambdas and the Google+ callback all increment the one logins counter.
 */
package com.garranix.cutepuppyslotmachinehd;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.setField;

import com.garranix.cutepuppyslotmachine.gplus.GPlusCallback;
import com.garranix.cutepuppyslotmachine.gplus.GPlusSingleton;
import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.garranix.cutepuppyslotmachine.parse.model.PayoutTable;
import com.garranix.cutepuppyslotmachine.parse.model.Player;
import com.garranix.cutepuppyslotmachine.parse.model.PlayerSession;
import com.garranix.cutepuppyslotmachine.parse.model.UserSticker;
import com.garranix.cutepuppyslotmachine.pref.SavePrefs;
import com.google.android.gms.plus.model.people.Person;
import com.parse.LocalStore;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ParseLoginTest extends AndroidShell {
	private final ParseSingleton parse = ParseSingleton.getInstance();
	/**
	 * Counts completion callbacks from both login paths within one test.
	 */
	private int logins;

	@Before
	public void startOnline() {
		start(true);
	}

	/** Logs in to Facebook at noon of the day given, or now for month 0. */
	private void login(int year, int month, int day) {
		// month - 1 is used because GregorianCalendar months start at 0.
		LocalStore.time = month == 0 ? null : new GregorianCalendar(year, month - 1, day, 12, 0).getTime();
		int before = logins;
		parse.loginToFacebook(() -> logins++);
		// The callback must have run exactly once by the time loginToFacebook returns.
		assertEquals(before + 1, logins);
	}

	private static List<ParseObject> stored(String className) {
		return ParseQuery.getQuery(className).find();
	}

	@Test
	public void newFacebookAccountGetsTheDefaultPlayer() {
		login(0, 0, 0);

		assertTrue(parse.isLoginToFacebook());
		Player player = parse.getPlayer();
		// A new account starts with 2000 credits, every first-time flag set and the default
		// stickers. The same 2000 is written to the stored Player row.
		assertEquals(2000, player.credits);
		assertTrue(player.isFirstSpin && player.isFirstBonus && player.isFirstDouble && player.isFirstSticker);
		assertArrayEquals(UserSticker.DEFAULT_STICKER_ARRAY, parse.getUSerSticker().stickerArray);
		assertEquals(UserSticker.DEFAULT_STICKER_PAGE, parse.getUSerSticker().unlockedPage);
		assertFalse(parse.getUserSession().receivedBonus);
		assertTrue(SavePrefs.getPrefs(SavePrefs.FIRST_LOGIN));
		assertEquals(2000, stored("Player").get(0).getInt("playerCredits"));
		assertEquals(1, stored("UserSticker").size());
	}

	@Test
	public void payoutTableComesFromTheServer() {
		login(0, 0, 0);

		PayoutTable table = parse.getPayoutTable();
		List<ParseObject> rows = stored("PayoutTable");
		assertEquals(rows.size(), table.combinations.size());
		// Row 7 is compared field by field to show the table keeps the stored row order.
		assertEquals(rows.get(7).getInt("five"), table.combinations.get(7).five);
	}

	@Test
	public void savedCreditsAndStickersAreReadAtTheNextLogin() {
		login(0, 0, 0);
		Player player = parse.getPlayer();
		player.credits = 3500;
		player.isFirstSpin = false;
		parse.savePlayer(player);
		UserSticker stickers = new UserSticker();
		stickers.stickerArray = new byte[] { 4, 5, 6, 7 };
		stickers.unlockedPage = 4;
		parse.saveUserStickers(stickers);

		// The second login on the same account reads back the saved 3500 credits and stickers, and
		// there is still only one Player row.
		login(0, 0, 0);
		assertEquals(3500, parse.getPlayer().credits);
		assertFalse(parse.getPlayer().isFirstSpin);
		assertArrayEquals(stickers.stickerArray, parse.getUSerSticker().stickerArray);
		assertEquals(4, parse.getUSerSticker().unlockedPage);
		// The same day gives no bonus.
		assertFalse(parse.getUserSession().receivedBonus);
		assertEquals(1, stored("Player").size());
	}

	@Test
	public void dailyBonusCountsConsecutiveDays() {
		// Logins on the last day of a month and the first of the next give the bonus with day 1,
		// and the following day gives day 2. Skipping a day clears the bonus and resets day to 0.
		// A gap of about a month gives none. The end of a non-leap February followed by the first
		// of the next month counts as consecutive again.
		login(2024, 8, 31);
		login(2024, 9, 1);
		PlayerSession session = parse.getUserSession();
		assertTrue(session.receivedBonus);
		assertEquals(1, session.day);

		login(2024, 9, 2);
		assertEquals(2, parse.getUserSession().day);

		login(2024, 9, 4);
		assertFalse(parse.getUserSession().receivedBonus);
		assertEquals(0, parse.getUserSession().day);

		login(2024, 10, 5);
		assertFalse(parse.getUserSession().receivedBonus);
		login(2025, 2, 28);
		login(2025, 3, 1);
		assertTrue(parse.getUserSession().receivedBonus);
	}

	@Test
	public void failedStickerFetchStopsTheLoginWithoutACrash() {
		login(0, 0, 0);
		ParseUser user = ParseUser.getCurrentUser();
		// The user now points to a UserSticker whose id is not in the store. The next login
		// returns without calling back, so logins stays at 1.
		ParseObject missing = new ParseObject("UserSticker");
		setField(missing, "objectId", "missing");
		setField(missing, "dirty", false);
		user.put("UserSticker", missing);
		user.saveInBackground();

		parse.loginToFacebook(() -> logins++);
		assertEquals(1, logins);
	}

	@Test
	public void logoutClosesTheFacebookSession() {
		login(0, 0, 0);
		// isFBLogin is set by hand so that logout clearing it can be seen.
		parse.isFBLogin = true;

		parse.facebookLogout();

		assertFalse(parse.isSessionOpened());
		assertNull(ParseUser.getCurrentUser());
		assertFalse(parse.isFBLogin);
	}

	@Test
	public void googlePlusAfterAFacebookLogoutGetsItsOwnPlayer() {
		login(0, 0, 0);
		// The in-memory credits are changed but not saved, and the Google+ login still produces a
		// fresh 2000-credit player.
		parse.getPlayer().credits = 3500;
		parse.facebookLogout();

		GPlusSingleton.getInstance().connect(connected);
		assertEquals(2, logins);
		assertFalse(parse.isLoginToFacebook());
		assertTrue(parse.isLoginToGooglePlus());
		assertEquals(Person.LOCAL_ID, stored("GplusUser").get(0).getString("userID"));
		assertEquals(2000, parse.getPlayer().credits);
	}

	/**
	 * A connect counts as a login, while any request to sign in fails the test.
	 */
	private final GPlusCallback connected = new GPlusCallback() {
		@Override
		public void onConnect() {
			logins++;
		}

		@Override
		public void signInRequired() {
			fail();
		}
	};

	@Test
	public void googlePlusSignsOutAfterTheActivityStopped() {
		GPlusSingleton.getInstance().onStart(connected);
		((GooglePlusAndroid) getField(activity, "googlePlus")).onStop();

		// After onStop, a sign-out followed by a new connect must reach onConnect a second time.
		GPlusSingleton.getInstance().SignOutGooglePlus();
		GPlusSingleton.getInstance().connect(connected);
		assertEquals(2, logins);
	}

	@Test
	public void googlePlusRegistersANewUserAndReadsAKnownOneBack() {
		GPlusSingleton.getInstance().onStart(connected);
		assertEquals(1, logins);
		assertTrue(parse.isLoginToGooglePlus());
		List<ParseObject> users = stored("GplusUser");
		assertEquals(Person.LOCAL_ID, users.get(0).getString("userID"));
		assertEquals(2000, parse.getPlayer().credits);
		assertNotNull(parse.getPayoutTable());
		Player player = parse.getPlayer();
		player.credits = 4200;
		parse.savePlayer(player);

		// The next launch finds the user.
		start(true);
		// The second launch finds the stored GplusUser by id, adds no row and loads the saved 4200
		// credits.
		GPlusSingleton.getInstance().onStart(connected);
		assertEquals(2, logins);
		assertEquals(1, stored("GplusUser").size());
		assertEquals(4200, ParseSingleton.getInstance().getPlayer().credits);
	}
}
