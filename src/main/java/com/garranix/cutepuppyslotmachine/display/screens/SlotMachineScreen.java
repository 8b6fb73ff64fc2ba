/*
 * Builds the reel screen and runs each spin in two halves. The constructor lays out the reels, the
 * nine pay line overlays, the bars, the dogs and the controls, then shows the daily bonus and the
 * first tutorial when they are due. Its counters read PlayerPrefs every frame through actions that
 * never finish. spin takes the total bet from the credits, updates the counters and stickers,
 * clears the lines, disables the controls and starts the reels. spinEnded, the SlotMachineListener
 * call, reads the win, lights the completed lines, pays out, records new highs and may move to the
 * roulette; the win field links the two halves.
 */
package com.garranix.cutepuppyslotmachine.display.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.garranix.cutepuppyslotmachine.display.objects.DailyBonusPopUp;
import com.garranix.cutepuppyslotmachine.display.objects.Line;
import com.garranix.cutepuppyslotmachine.display.objects.MoreCoinsPopup;
import com.garranix.cutepuppyslotmachine.display.objects.NotEnoughCoinsPopup;
import com.garranix.cutepuppyslotmachine.display.objects.SlotMachineDisplay;
import com.garranix.cutepuppyslotmachine.display.objects.StickerAcquiredPopup;
import com.garranix.cutepuppyslotmachine.display.objects.TutorialPopup;
import com.garranix.cutepuppyslotmachine.display.objects.spine.SpineDisplay;
import com.garranix.cutepuppyslotmachine.fuseboxx.FuseboxxSingleton;
import com.garranix.cutepuppyslotmachine.leaderboard.Achievement;
import com.garranix.cutepuppyslotmachine.leaderboard.LeaderboardSingleton;
import com.garranix.cutepuppyslotmachine.listeners.PopupCallback;
import com.garranix.cutepuppyslotmachine.listeners.SlotMachineListener;
import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.garranix.cutepuppyslotmachine.parse.model.Player;
import com.garranix.cutepuppyslotmachine.pref.PlayerPrefs;
import com.garranix.cutepuppyslotmachine.pref.SavePrefs;
import com.garranix.cutepuppyslotmachine.pref.SlotMachineStatus;
import com.garranix.cutepuppyslotmachine.tapjoy.TapjoyAction;
import com.garranix.cutepuppyslotmachine.tapjoy.TapjoySingleton;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.garranix.cutepuppyslotmachine.utils.Config;
import com.game.framework.display.DisplayObject;
import com.game.framework.display.DisplayScreen;
import com.game.framework.display.DisplayText;
import com.game.framework.display.ui.ImageButton;
import com.game.framework.display.ui.ImageTextButton;
import com.game.framework.listeners.ActorClickListener;
import com.game.framework.listeners.BackKeyListener;
import com.game.framework.manager.ScreenManager;
import com.game.framework.utils.BackKeyCatcher;

import java.util.ArrayList;

/**
 * The main game: five reels with up to nine paylines, the bet controls, the four dogs, and the ways
 * into the doubler and the bonus roulette.
 */
public class SlotMachineScreen extends DisplayScreen implements SlotMachineListener
{
	/**
	 * Nine lines at 25 per line give the largest total bet, 9 × 25 = 225. The maximum bet button
	 * steps up to these values, and spin compares the total bet with this product for the high
	 * roller achievement.
	 */
	public static final int MAX_LINE = 9;
	public static final int MAX_BET_PER_LINE = 25;

	/**
	 * Credits of levels 1 to 13. Level i shares AndroidLeaderboard's image i - 1, 10k to 1000k.
	 */
	public static final int[] creditLevels = { 10000, 20000, 50000, 100000, 200000, 300000, 400000,
			500000, 600000, 700000, 800000, 900000, 1000000 };

	/**
	 * Static because every visit builds a new screen: the daily bonus pops once per run.
	 */
	private static boolean isDailyBonusShown = false;

	/**
	 * Built with this screen as its SlotMachineListener; spinEnded reads its win, its completed
	 * lines and its bonus flag.
	 */
	private SlotMachineDisplay slotMachine;
	private ArrayList<Line> lines;
	/**
	 * The four animated dogs. They idle between wins and jump after a win.
	 */
	private SpineDisplay[] dogs;

	private ImageTextButton linesButton;
	private ImageTextButton betButton;
	private ImageTextButton maxBetButton;
	ImageTextButton spinButton;
	ImageTextButton doubleButton;

	/**
	 * Credits won by the last finished spin. It is set to 0 when a spin starts and to the reels'
	 * total in spinEnded. The win counter shows it, and the double button hands it to the doubler.
	 */
	private int win;

	public SlotMachineScreen()
	{
		super(Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);

		LeaderboardSingleton.getInstance().isNetworkConnectionCheck();

		TextureAtlas atlas = Assets.getInstance().get("gfx/slotmachine2.pack");
		TextureAtlas slotAtlas = Assets.getInstance().get("gfx/slotmachine.pack");
		TextureAtlas buttonsAtlas = Assets.getInstance().get("gfx/buttons.pack");

		// One slot height up: after a spin each reel rests one slot below the window, so the rows
		// that the pay lines read, index 1 to 3, sit at y 595, 729 and 863.
		slotMachine = new SlotMachineDisplay(this);
		slotMachine.setY(slotAtlas.findRegion("slot").getRegionHeight());
		addActor(slotMachine);

		// Drawn over the reels: its window shows y 595 to 997.
		DisplayObject bgDisplay = new DisplayObject(atlas.findRegion("slotmachinebg"));
		addActor(bgDisplay);

		// Line i is the i-th entry, the number SlotMachineDisplay puts in getLineCompleted.
		lines = new ArrayList<Line>();
		for (int i = 1; i <= MAX_LINE; i++) {
			Line line = new Line(atlas.findRegion("line" + i), atlas.findRegion("line" + i + "b"));
			line.setPosition(6, 1000 - 45 * i);
			addActor(line);
			lines.add(line);
		}

		DisplayObject topBar = new DisplayObject(atlas.findRegion("gamebarTop"));
		topBar.setPosition(0, 1077);
		addActor(topBar);

		DisplayText creditsLabel = createText("doubler credit text", 25, null);
		creditsLabel.setPosition(16, 30);
		topBar.addActor(creditsLabel);

		// Generated for the digits only and shared by the credits, total bet, win and line
		// counters.
		BitmapFont font = getFont("0123456789", 40);
		final DisplayText creditsText = new DisplayText("000000000", font);
		creditsText.setPosition(200, 23);
		creditsText.setAlignment(Align.right);
		// Never finishes, so the label follows the player's credits every frame.
		creditsText.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				// The label reads the player's credits every frame, so changes made in spin,
				// spinEnded or a popup appear without further calls.
				creditsText.setText(PlayerPrefs.getInstance().getPlayer().credits + "");
				return false;
			}
		});
		topBar.addActor(creditsText);

		ImageButton boneButton = new ImageButton(buttonsAtlas.findRegion("gamebarTopBone"), buttonsAtlas.findRegion("gamebarTopBonepressed"));
		boneButton.setPosition(590, 5);
		boneButton.setClickedListener(new ActorClickListener() {
			@Override
			public void clicked(DisplayObject object) {
				MoreCoinsPopup popup = new MoreCoinsPopup();
				addActor(popup);
				popup.pop();
			}
		});
		topBar.addActor(boneButton);

		DisplayObject betBar = new DisplayObject(slotAtlas.findRegion("gamebarBottom"));
		// The bottom bar sits at y 480, just below the reel window.
		betBar.setPosition(0, 480);
		addActor(betBar);

		final DisplayText totalBetText = new DisplayText("0000", font);
		totalBetText.setPosition(222, 23);
		totalBetText.setAlignment(Align.right);
		totalBetText.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				// Reads the total bet every frame, so the lines, bet and maximum bet buttons never
				// touch this label.
				totalBetText.setText(PlayerPrefs.getInstance().getSlotMachineStatus().getTotalBet() + "");
				return false;
			}
		});
		betBar.addActor(totalBetText);

		final DisplayText winText = new DisplayText("000000", font);
		winText.setPosition(447, 23);
		winText.setAlignment(Align.right);
		winText.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				// Shows the win field: 0 from the start of a spin, then the payout once the reels
				// stop.
				winText.setText(win + "");
				return false;
			}
		});
		betBar.addActor(winText);

		final DisplayText lineText = new DisplayText("00", font);
		lineText.setPosition(734, 23);
		lineText.setAlignment(Align.right);
		lineText.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				// Reads the current line count every frame.
				lineText.setText(PlayerPrefs.getInstance().getSlotMachineStatus().getLine() + "");
				return false;
			}
		});
		betBar.addActor(lineText);

		DisplayText totalBetLabel = createText("roulette total bet text", 25, null);
		totalBetLabel.setPosition(16, 30);
		betBar.addActor(totalBetLabel);

		DisplayText winLabel = createText("roulette win text", 25, null);
		winLabel.setPosition(345, 30);
		betBar.addActor(winLabel);

		DisplayText linesLabel = createText("roulette lines text", 25, null);
		linesLabel.setPosition(604, 30);
		betBar.addActor(linesLabel);

		Assets assets = Assets.getInstance();
		dogs = new SpineDisplay[] {
				new SpineDisplay(assets.dog1Atlas, assets.dog1SkeletonData),
				new SpineDisplay(assets.dog2Atlas, assets.dog2SkeletonData),
				new SpineDisplay(assets.dog3Atlas, assets.dog3SkeletonData),
				new SpineDisplay(assets.dog4Atlas, assets.dog4SkeletonData) };
		for (int i = 0; i < dogs.length; i++) {
			// The dogs stand 190 apart starting at x 110, that is at x 110, 300, 490 and 680.
			dogs[i].setPosition(110 + 190 * i, 300);
			dogs[i].setAnimation("idle", true);
			addActor(dogs[i]);
		}

		linesButton = createButton(atlas, "lines", "lines button text", 36, 20, 170, new ActorClickListener() {
			@Override
			public void clicked(DisplayObject object) {
				SlotMachineStatus slotMachineStatus = PlayerPrefs.getInstance().getSlotMachineStatus();
				// Steps the line count onward, then plays the sound for the new count, for example
				// sfx/line5.wav for five lines.
				slotMachineStatus.nextLine();
				playSound("sfx/line" + slotMachineStatus.getLine() + ".wav");
			}
		});

		betButton = createButton(atlas, "bet", "bet button text", 36, 215, 170, new ActorClickListener() {
			@Override
			public void clicked(DisplayObject object) {
				// Steps the bet per line to its next value in the status's sequence.
				PlayerPrefs.getInstance().getSlotMachineStatus().nextBetPerLine();
				playSound("sfx/betPress.wav");
			}
		});

		maxBetButton = createButton(atlas, "maxbet", "max bet button text", 36, 410, 170, new ActorClickListener() {
			@Override
			public void clicked(DisplayObject object) {
				// The status only steps through its sequences, so it is stepped up to the top.
				SlotMachineStatus slotMachineStatus = PlayerPrefs.getInstance().getSlotMachineStatus();
				while (slotMachineStatus.getLine() != MAX_LINE)
					slotMachineStatus.nextLine();
				while (slotMachineStatus.getBetPerLine() != MAX_BET_PER_LINE)
					slotMachineStatus.nextBetPerLine();
				// With 9 lines and 25 per line set, this spin charges 225 credits, or only shows
				// the not-enough-coins popup.
				spin();
			}
		});

		doubleButton = createButton(atlas, "double", "double button text", 36, 605, 170, new ActorClickListener() {
			@Override
			public void clicked(DisplayObject object) {
				// The win is already in the credits; DoublerScreen stakes it.
				PlayerPrefs.getInstance().getSlotMachineStatus().setWinTotal(win);
				ScreenManager.getInstance().setScreen(DoublerScreen.class);
			}
		});
		// There is nothing to double before a win. spinEnded enables the button after a win, and
		// spin disables it again.
		doubleButton.disabled();

		spinButton = createButton(atlas, "spin", "spin button text", 60, 215, 30, new ActorClickListener() {
			@Override
			public void clicked(DisplayObject object) {
				spin();
			}
		});

		String text = Assets.getInstance().getString("main_menu");
		ImageTextButton menuButton = new ImageTextButton(buttonsAtlas.findRegion("b4"), buttonsAtlas.findRegion("b4pressed"), text);
		// The font is generated from the button's own label text at size 40.
		menuButton.setFont(getFont(text, 40));
		menuButton.setPosition(20, 25);
		menuButton.setClickedListener(new ActorClickListener() {
			@Override
			public void clicked(DisplayObject object) {
				ScreenManager.getInstance().setScreen(MainMenuScreen.class);
			}
		});
		addActor(menuButton);

		// BackKeyCatcher holds a single listener, so this replaces whatever the previous screen
		// set. While this screen is shown, the back key leads to the main menu.
		BackKeyCatcher.getInstance().listener = new BackKeyListener() {
			@Override
			public void backPressed() {
				ScreenManager.getInstance().setScreen(MainMenuScreen.class);
			}
		};

		// The popup needs both the session's bonus flag and the static flag still false, so a
		// later visit in the same run skips it.
		if (!isDailyBonusShown && ParseSingleton.getInstance().getUserSession().receivedBonus) {
			isDailyBonusShown = true;
			DailyBonusPopUp popup = new DailyBonusPopUp();
			addActor(popup);
			popup.pop();
		}

		// Cleared right after showing, so the tutorial appears on the first visit only.
		if (SavePrefs.getPrefs(SavePrefs.SLOT_MACHINE_TUTORIAL_1)) {
			createPopup("slot machine tutorial text 1", new PopupCallback() {
				@Override
				public void closed() {
					FuseboxxSingleton.getInstance().trackEvent("REEL_SCREEN1_TUTORIAL_BUTTON", "", "");
				}
			});
			SavePrefs.setPrefs(SavePrefs.SLOT_MACHINE_TUTORIAL_1, false);
		}
	}

	/**
	 * Takes the total bet and spins the reels; with too few credits it only pops
	 * NotEnoughCoinsPopup.
	 */
	public void spin()
	{
		SlotMachineStatus slotMachineStatus = PlayerPrefs.getInstance().getSlotMachineStatus();
		Player player = PlayerPrefs.getInstance().getPlayer();

		// With too few credits, nothing is charged or counted and the reels stay still.
		if (player.credits < slotMachineStatus.getTotalBet()) {
			NotEnoughCoinsPopup popup = new NotEnoughCoinsPopup();
			addActor(popup);
			popup.pop();
			return;
		}

		// The bet is taken and saved before the reels turn. spinEnded adds the win back and saves
		// again.
		player.credits -= slotMachineStatus.getTotalBet();
		PlayerPrefs.getInstance().savePlayer();

		// The stored spin count goes up by one, and the returned value is what the status and the
		// leaderboard receive.
		int spinCount = SavePrefs.setSpinCountPrefs(SavePrefs.SPIN_COUNT, SavePrefs.getIntPrefs(SavePrefs.SPIN_COUNT) + 1);
		slotMachineStatus.setSpinCount(spinCount);
		LeaderboardSingleton.getInstance().spinCount(spinCount);

		FuseboxxSingleton.getInstance().trackEvent("SPINS", "LINES_BET", slotMachineStatus.getLine() + "");
		FuseboxxSingleton.getInstance().trackEvent("SPINS", "BET_PER_LINE", slotMachineStatus.getBetPerLine() + "");

		// The first-spin flag is cleared and saved, so these events fire once per player.
		if (player.isFirstSpin) {
			player.isFirstSpin = false;
			FuseboxxSingleton.getInstance().trackEvent("FIRST_SPIN", "", "");
			TapjoySingleton.getInstance().actionEngage(TapjoyAction.FIRST_SPIN);
			PlayerPrefs.getInstance().savePlayer();
		}

		// Uses the lines and bet in force for this spin. Nothing is unlocked unless the Google
		// Plus login is active.
		if (ParseSingleton.getInstance().isLoginToGooglePlus()) {
			if (slotMachineStatus.getTotalBet() == MAX_LINE * MAX_BET_PER_LINE)
				LeaderboardSingleton.getInstance().unlockAchievement(Achievement.HIGH_ROLLER);
			if (slotMachineStatus.getLine() == MAX_LINE)
				LeaderboardSingleton.getInstance().unlockAchievement(Achievement.WALK_THE_LINE);
		}

		// Every paid spin counts toward the next sticker, whatever it wins.
		countSpinToSticker();

		// Turns off the lines lit by the previous spin's wins.
		for (int i = 0; i < lines.size(); i++)
			lines.get(i).setUncomplete();

		// Only a win set the dogs jumping, so only then do they need setting back to idle.
		if (win > 0) {
			for (int i = 0; i < dogs.length; i++)
				dogs[i].setAnimation("idle", true);
		}
		win = 0;

		// The four controls stay untouchable until spinEnded, so no second spin or bet change can
		// start while the reels turn. The double button is disabled separately because
		// setButtonsEnabled does not cover it.
		setButtonsEnabled(false);
		doubleButton.disabled();

		slotMachine.spin();
	}

	/**
	 * NUM_SPIN_TO_GET_STICKER counts down the spins left; at 0 a sticker from the unlocked pages is
	 * given and the count starts again.
	 */
	private void countSpinToSticker()
	{
		// Example: a stored 3 becomes 2 and is saved with no sticker; a stored 1 becomes 0, which
		// resets the count and gives a sticker.
		int spinsLeft = SavePrefs.getIntPrefs(SavePrefs.NUM_SPIN_TO_GET_STICKER) - 1;
		if (spinsLeft > 0) {
			SavePrefs.setIntPrefs(SavePrefs.NUM_SPIN_TO_GET_STICKER, spinsLeft);
			return;
		}
		SavePrefs.setIntPrefs(SavePrefs.NUM_SPIN_TO_GET_STICKER, Config.NUMBER_OF_SPIN_TO_ACQUIRE_NEW_STICKER);

		int unlockedPage = ParseSingleton.getInstance().getUSerSticker().unlockedPage;
		// The sticker index is random in 0 up to nine per unlocked page, not including that limit;
		// with 2 unlocked pages it is 0 to 17.
		StickerAcquiredPopup popup = new StickerAcquiredPopup((int) (Math.random() * unlockedPage * 9));
		addActor(popup);
		popup.pop();

		Player player = PlayerPrefs.getInstance().getPlayer();
		// Like the first spin, the first sticker fires its event once, and the cleared flag is
		// saved.
		if (player.isFirstSticker) {
			player.isFirstSticker = false;
			TapjoySingleton.getInstance().actionEngage(TapjoyAction.FIRST_STICKER);
			PlayerPrefs.getInstance().savePlayer();
		}
	}

	@Override
	public void spinEnded()
	{
		// The four controls come back at once; the double button comes back only on a win, further
		// down.
		setButtonsEnabled(true);

		win = slotMachine.getTotalWin();

		ArrayList<Integer> lineCompleted = slotMachine.getLineCompleted();
		for (int i = 0; i < lineCompleted.size(); i++)
			lines.get(lineCompleted.get(i) - 1).setComplete();

		Player player = PlayerPrefs.getInstance().getPlayer();
		// Adds the win, which is 0 on a loss, to the credits already reduced by the bet, and
		// saves.
		player.credits += win;
		PlayerPrefs.getInstance().savePlayer();

		if (win > 0) {
			FuseboxxSingleton.getInstance().trackEvent("WIN_AMOUNT", "CREDITS_WON", win + "");
			playSound("sfx/award.wav");
			doubleButton.enabled();
			// The dogs jump until the next spin.
			for (int i = 0; i < dogs.length; i++)
				dogs[i].setAnimation("jump", true);

			if (SavePrefs.getPrefs(SavePrefs.SLOT_MACHINE_TUTORIAL_2)) {
				createPopup("slot machine tutorial text 2", new PopupCallback() {
					@Override
					public void closed() {
						FuseboxxSingleton.getInstance().trackEvent("REEL_SCREEN2_TUTORIAL_BUTTON", "", "");
					}
				});
				SavePrefs.setPrefs(SavePrefs.SLOT_MACHINE_TUTORIAL_2, false);
			}
		} else {
			// On a loss, the total bet is reported as the amount lost.
			FuseboxxSingleton.getInstance().trackEvent("LOSE_AMOUNT", "CREDITS_LOST", PlayerPrefs.getInstance().getSlotMachineStatus().getTotalBet() + "");
		}

		// maxCredits is read before it is overwritten, so postCreditLevels can tell which levels
		// this new high reaches for the first time.
		int maxCredits = SavePrefs.getIntPrefs(SavePrefs.MAXIMUM_CREDITS_SO_FAR);
		if (player.credits > maxCredits) {
			SavePrefs.setIntPrefs(SavePrefs.MAXIMUM_CREDITS_SO_FAR, player.credits);
			LeaderboardSingleton.getInstance().submitScore(player.credits);
			LeaderboardSingleton.getInstance().postFacebookScore(player.credits);
			postCreditLevels(maxCredits, player.credits);
		}

		// Checked last, after the payout and the records are saved. setScreen disposes this screen
		// on the next frame.
		if (slotMachine.isBonusRound()) {
			playSound("sfx/b1_intro.wav");
			ScreenManager.getInstance().setScreen(RouletteScreen.class);
		}
	}

	/**
	 * Handles each level that the new high reaches for the first time, that is, each one between
	 * the old high and the credits.
	 */
	private void postCreditLevels(int maxCredits, int credits)
	{
		// Example: with an old high of 45000 and credits of 120000, levels 1 and 2 are skipped as
		// already reached, levels 3 and 4 (50k and 100k) are handled, and the loop stops at level
		// 5, which needs 200k.
		for (int i = 1; i <= creditLevels.length && creditLevels[i - 1] <= credits; i++) {
			if (creditLevels[i - 1] <= maxCredits)
				continue;

			// Each level is shared on Facebook at most once, remembered in the preference
			// FBACHIEVEMENT_LEVEL followed by the level number; i - 1 is the zero-based level
			// index passed on.
			if (ParseSingleton.getInstance().isLoginToFacebook() && !SavePrefs.getPrefs("FBACHIEVEMENT_LEVEL" + i)) {
				LeaderboardSingleton.getInstance().postAchivementOnFacebook(credits, i - 1);
				SavePrefs.setPrefs("FBACHIEVEMENT_LEVEL" + i, true);
			}

			if (ParseSingleton.getInstance().isLoginToGooglePlus()) {
				// Achievement has twelve levels; the 1000k level only shares.
				if (i <= 12)
					LeaderboardSingleton.getInstance().unlockAchievement(Achievement.valueOf("ACHIEVEMENT_LEVEL" + i));
				LeaderboardSingleton.getInstance().postAchivementOnGooglePlus(credits, i - 1);
			}
		}
	}

	private void setButtonsEnabled(boolean enabled)
	{
		// The double button is left out because it follows wins, not spins.
		ImageTextButton[] buttons = { linesButton, betButton, maxBetButton, spinButton };
		for (int i = 0; i < buttons.length; i++) {
			if (enabled)
				buttons[i].enabled();
			else
				buttons[i].disabled();
		}
	}

	private void playSound(String name)
	{
		// Sounds play only when the player's sound setting is on.
		if (PlayerPrefs.getInstance().getSetting().sound)
			Assets.getInstance().play(Assets.getInstance().get(name));
	}

	private ImageTextButton createButton(TextureAtlas atlas, String name, String key, int size, float x, float y, ActorClickListener listener)
	{
		String text = Assets.getInstance().getString(key);
		// Expects three atlas regions: the name, the name plus pressed, and the name plus
		// disabled, for example spin, spinpressed and spindisabled.
		ImageTextButton button = new ImageTextButton(atlas.findRegion(name), atlas.findRegion(name + "pressed"), atlas.findRegion(name + "disabled"), text);
		// setFont creates the label and centres it on the button, whose size comes from the up
		// image.
		button.setFont(getFont(text, size));
		button.setPosition(x, y);
		button.setClickedListener(listener);
		addActor(button);
		return button;
	}

	private void createPopup(String key, PopupCallback callback)
	{
		TutorialPopup popup = new TutorialPopup(callback);

		Color color = new Color(0.64f, 0.38f, 0.16f, 1);
		// The tutorial text sits at y 475 in the popup at size 30, centred across the popup's
		// width.
		createText(popup, key, 475, 30, color);
		addActor(popup);
		popup.pop();
	}

	private BitmapFont getFont(String text, int size)
	{
		return Assets.getInstance().generateFont(size, text);
	}

	/**
	 * A null colour defaults to white.
	 */
	private DisplayText createText(String key, int size, Color color)
	{
		String text = Assets.getInstance().getString(key);
		BitmapFont font = getFont(text, size);
		font.setColor(color == null ? Color.WHITE : color);
		return new DisplayText(text, font);
	}

	/**
	 * Centres the text horizontally in the display at height y.
	 */
	private DisplayText createText(DisplayObject display, String key, int y, int size, Color color)
	{
		String text = Assets.getInstance().getString(key);
		BitmapFont font = getFont(text, size);
		font.setColor(color);

		DisplayText textDisplay = new DisplayText(text, font);
		textDisplay.setAlignment(Align.center);
		// Example: in a 600-wide popup, text 200 wide gets x = (600 - 200) / 2 = 200.
		textDisplay.setPosition((display.getWidth() - textDisplay.getWidth()) / 2, y);
		display.addActor(textDisplay);
		return textDisplay;
	}
}
