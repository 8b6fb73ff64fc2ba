/*
 * Runs the bonus roulette: a ring of items is built around a mini slot machine, a highlight walks
 * the ring while the machine spins, and the item it rests on is scored against the machine's
 * slots. Control loops through update: a two-second countdown starts a spin, and spinEnded stops
 * it and restarts the countdown. The next countdown either spins again or, if an exit item was
 * hit, returns to SlotMachineScreen. The fields time, isCountDown, spinning and isExiting form
 * that shared state, with time serving as both countdown and step timer. Winnings collect in
 * totalWin and reach the player's credits only on leaving.
 */
package com.garranix.cutepuppyslotmachine.display.screens;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.garranix.cutepuppyslotmachine.display.objects.MiniSlotMachineDisplay;
import com.garranix.cutepuppyslotmachine.display.objects.RouletteItem;
import com.garranix.cutepuppyslotmachine.display.objects.RouletteItem.Item;
import com.garranix.cutepuppyslotmachine.display.objects.Slot;
import com.garranix.cutepuppyslotmachine.display.objects.TutorialPopup;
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
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.garranix.cutepuppyslotmachine.utils.Config;
import com.game.framework.display.DisplayObject;
import com.game.framework.display.DisplayScreen;
import com.game.framework.display.DisplayText;
import com.game.framework.display.ui.ImageTextButton;
import com.game.framework.listeners.ActorClickListener;
import com.game.framework.manager.ScreenManager;

import java.util.ArrayList;

public class RouletteScreen extends DisplayScreen implements SlotMachineListener 
{
	/**
	 * Seconds the highlight rests on one item before stepping to the next while spinning.
	 */
	public static final float selectedDuration = 0.1f;
	/**
	 * Seconds waited before each spin, and also before leaving once an exit item has been hit.
	 */
	public static final float startingCountDown = 2f;
	
	/**
	 * Assigned in spin and stopped in spinEnded, so spinEnded relies on spin having run first.
	 */
	private Sound spinSound;
	private MiniSlotMachineDisplay slotMachine;
	private ArrayList<RouletteItem> rouletteItems;
	private ImageTextButton exitButton;
	
	private BitmapFont prizeValueFont;
	/**
	 * Index into rouletteItems of the highlighted item, kept within 0 to size-1 by the wrap in
	 * update.
	 */
	private int selectedIndex;
	/**
	 * Shared timer that counts up to startingCountDown during a countdown, then to
	 * selectedDuration between highlight steps.
	 */
	private float time;
	/**
	 * Sum of every scored win on this screen, shown live in the bet bar and credited by
	 * saveBonusCredits.
	 */
	private int totalWin;
	/**
	 * Counts dog landings that matched no slot. It is never reset on a win, so the misses need not
	 * be consecutive.
	 */
	private int forceExitCount;
	
	private boolean spinning;
	/**
	 * Set when the highlight lands on an exit item, so the next finished countdown leaves instead
	 * of spinning.
	 */
	private boolean isExiting;
	
	private boolean isCountDown;
	
	public RouletteScreen() 
	{
		super(Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);
		
		LeaderboardSingleton.getInstance().isNetworkConnectionCheck();
		LeaderboardSingleton.getInstance().wakeupScreen();
		
		TextureAtlas rouletteAtlas = Assets.getInstance().get("gfx/roulette.pack");
		TextureAtlas slotAtlas = Assets.getInstance().get("gfx/slotmachine.pack");
		TextureAtlas buttonAtlas = Assets.getInstance().get("gfx/buttons.pack");
		
		TextureRegion bg = rouletteAtlas.findRegion("roulettebg");
		
		TextureRegion dog1 = rouletteAtlas.findRegion("dog1");
		TextureRegion dog1b = rouletteAtlas.findRegion("dog1b");
		
		TextureRegion dog2 = rouletteAtlas.findRegion("dog2");
		TextureRegion dog2b = rouletteAtlas.findRegion("dog2b");

		TextureRegion dog3 = rouletteAtlas.findRegion("dog3");
		TextureRegion dog3b = rouletteAtlas.findRegion("dog3b");
		
		TextureRegion dog4 = rouletteAtlas.findRegion("dog4");
		TextureRegion dog4b = rouletteAtlas.findRegion("dog4b");

		TextureRegion dog5 = rouletteAtlas.findRegion("dog5");
		TextureRegion dog5b = rouletteAtlas.findRegion("dog5b");
		
		TextureRegion dog6 = rouletteAtlas.findRegion("dog6");
		TextureRegion dog6b = rouletteAtlas.findRegion("dog6b");

		TextureRegion exit = rouletteAtlas.findRegion("exit");
		TextureRegion exitB = rouletteAtlas.findRegion("exitb");
		
		TextureRegion btnExit = buttonAtlas.findRegion("b5");
		TextureRegion exitPressed = buttonAtlas.findRegion("b5pressed");
		TextureRegion btnExitB = buttonAtlas.findRegion("b5disabled");
		
		TextureRegion totalBetBar = slotAtlas.findRegion("gamebarBottom");
		
		// Actors are drawn in the order they are added, so the machine sits beneath the background
		// image added next.
		slotMachine = new MiniSlotMachineDisplay(this);
		addActor(slotMachine);
		
		DisplayObject bgDisplay = new DisplayObject(bg);
		addActor(bgDisplay);
		
		DisplayObject betBarDisplayObject = new DisplayObject(totalBetBar);
		betBarDisplayObject.setPosition(0, 891);
		addActor(betBarDisplayObject);
		
		String text = "0123456789";
		BitmapFont font = getFont(text, 40);
		final DisplayText lineText = new DisplayText("00", font);
		lineText.setPosition(734, 23);
		lineText.setAlignment(Align.right);
		// The action returns false, so it never completes and re-reads the line count from the
		// preferences every frame. The two counters below work the same way.
		lineText.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				SlotMachineStatus slotMachineStatus = PlayerPrefs.getInstance().getSlotMachineStatus();
				lineText.setText(slotMachineStatus.getLine()+"");
				return false;
			}
		});		
		betBarDisplayObject.addActor(lineText);
		
		final DisplayText winText = new DisplayText("000000", font);
		winText.setPosition(447, 23);
		winText.setAlignment(Align.right);
		betBarDisplayObject.addActor(winText);
		winText.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				winText.setText(totalWin+"");
				return false;
			}
		});		
		
		final DisplayText totalBetText = new DisplayText("0000", font);
		totalBetText.setPosition(222, 23);
		totalBetText.setAlignment(Align.right);
		totalBetText.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				SlotMachineStatus slotMachineStatus = PlayerPrefs.getInstance().getSlotMachineStatus();
				totalBetText.setText(slotMachineStatus.getTotalBet()+"");
				return false;
			}
		});
		betBarDisplayObject.addActor(totalBetText);
		
		// Items are appended in walking order, so index order is the highlight's path: top row
		// left to right, right column downward, bottom row right to left, then left column upward.
		// That gives 26 items, with EXIT at indices 0, 7, 13 and 20.
		rouletteItems = new ArrayList<RouletteItem>();
		addRouletteItem(exit, exitB, 21, 842, Item.EXIT);
		addRouletteItem(dog1, dog1b, 114, 813, Item.DOG1);
		addRouletteItem(dog2, dog2b, 215, 814, Item.DOG2);
		addRouletteItem(dog3, dog3b, 324, 809, Item.DOG3);
		addRouletteItem(dog4, dog4b, 426, 805, Item.DOG4);
		addRouletteItem(dog5, dog5b, 514, 809, Item.DOG5);
		addRouletteItem(dog6, dog6b, 613, 807, Item.DOG6);
		
		addRouletteItem(exit, exitB, 703, 825, Item.EXIT);
		addRouletteItem(dog5, dog5b, 691, 747, Item.DOG5);
		addRouletteItem(dog4, dog4b, 701, 667, Item.DOG4);
		addRouletteItem(dog3, dog3b, 699, 592, Item.DOG3);
		addRouletteItem(dog2, dog2b, 705, 507, Item.DOG2);
		addRouletteItem(dog1, dog1b, 704, 441, Item.DOG1);

		addRouletteItem(exit, exitB, 702, 400, Item.EXIT);
		addRouletteItem(dog6, dog6b, 613, 395, Item.DOG6);
		addRouletteItem(dog5, dog5b, 514, 395, Item.DOG5);
		addRouletteItem(dog4, dog4b, 426, 395, Item.DOG4);
		addRouletteItem(dog3, dog3b, 324, 395, Item.DOG3);
		addRouletteItem(dog2, dog2b, 215, 395, Item.DOG2);
		addRouletteItem(dog1, dog1b, 114, 395, Item.DOG1);
		
		addRouletteItem(exit, exitB, 21, 395, Item.EXIT);
		addRouletteItem(dog2, dog2b, 21, 441, Item.DOG2);
		addRouletteItem(dog3, dog3b, 21, 517, Item.DOG3);
		addRouletteItem(dog4, dog4b, 21, 592, Item.DOG4);
		addRouletteItem(dog5, dog5b, 21, 667, Item.DOG5);
		addRouletteItem(dog6, dog6b, 21, 747, Item.DOG6);

		text = Assets.getInstance().getString("roulette exit button text");
		exitButton = new ImageTextButton(
			btnExit, exitPressed, btnExitB, text);
		exitButton.setFont(getFont(text, 50));
		exitButton.setPosition(72, 209);
		// The button is disabled by spin and re-enabled by spinEnded, so it can only fire between
		// spins. It clears the stored win total, credits totalWin and switches screens.
		exitButton.setClickedListener(new ActorClickListener() {
			@Override
			public void clicked(DisplayObject object) {
				PlayerPrefs.getInstance().getSlotMachineStatus().setWinTotal(0);
				saveBonusCredits();
				ScreenManager.getInstance().setScreen(SlotMachineScreen.class);
				
				LeaderboardSingleton.getInstance().releaseScreen();					
			}
		});
		addActor(exitButton);
		
		DisplayText totalBetLabel = createText("roulette total bet text", 25, null);
		totalBetLabel.setPosition(16, 30);
		betBarDisplayObject.addActor(totalBetLabel);
		
		DisplayText winLabel = createText("roulette win text", 25, null);
		winLabel.setPosition(345, 30);
		betBarDisplayObject.addActor(winLabel);
		
		DisplayText linesLabel = createText("roulette lines text", 25, null);
		linesLabel.setPosition(604, 30);
		betBarDisplayObject.addActor(linesLabel);
		
		text = "1234567890";
		prizeValueFont = getFont(text, 40);
		// Purple digit font used for the per-slot prize labels created in spinEnded.
		prizeValueFont.setColor(0.66f, 0.34f, 0.67f, 1);
		
		// Random starting item. Math.random stays below 1, so the index is always within 0 to 25.
		selectedIndex = (int)(Math.random() * rouletteItems.size());
		time = 0;
		totalWin = 0;
		forceExitCount = 0;
		
		spinning = false;
		isExiting = false;
		isCountDown = false;

		slotMachine.setFirstSpin();
		slotMachine.setRouletteScreen(this);

		Player player = PlayerPrefs.getInstance().getPlayer();

		FuseboxxSingleton.getInstance().trackEvent("BONUS_GAME", "", "");
		
		// The first-bonus event fires once per player, because the cleared flag is saved right
		// away.
		if (player.isFirstBonus) {
			player.isFirstBonus = false;
			FuseboxxSingleton.getInstance().trackEvent("FIRST_BONUS", "", "");
			PlayerPrefs.getInstance().savePlayer();
		}
		
		// The tutorial is shown once; the countdown starts when it is closed
		if(SavePrefs.getPrefs("ROULETTE_TUTORIAL")) {
			createPopup(new PopupCallback() {
				@Override
				public void closed()
				{
					isCountDown = true;
					FuseboxxSingleton.getInstance().trackEvent("BONUS_SCREEN_TUTORIAL_BUTTON", "", "");
				}
			});
			SavePrefs.setPrefs("ROULETTE_TUTORIAL", false);
		} else {
			isCountDown = true;
		}
	}	
	/**
	 * Adds the tutorial popup with its text centred at y 475 in size 30; the callback runs when
	 * the popup is closed.
	 */
	private void createPopup(PopupCallback callback) {
		TutorialPopup popup = new TutorialPopup(callback);

		Color color = new Color(0.64f, 0.38f, 0.16f, 1);

		createText(popup, "roulette tutorial text", 475, 30, color);
		addActor(popup);
		popup.pop();
	}

	/**
	 * Credits and saves only when something was won, so a bonus that won nothing triggers no save
	 * and no BONUS_AMOUNT event.
	 */
	protected void saveBonusCredits() {
		if(totalWin>0) {
			PlayerPrefs.getInstance().getPlayer().credits += totalWin;
			PlayerPrefs.getInstance().savePlayer();

			FuseboxxSingleton.getInstance().trackEvent("BONUS_AMOUNT", "WIN_AMOUNT", totalWin+"");
		}
	}

	/**
	 * Creates an item at the given position and appends it to rouletteItems; the append order
	 * defines the highlight's path.
	 */
	private RouletteItem addRouletteItem(TextureRegion notSelected, TextureRegion selected, float x, float y, Item type) {
		RouletteItem item = new RouletteItem(notSelected, selected, type);
		item.setPosition(x, y);
		addActor(item);
		rouletteItems.add(item);
		return item;
	}

	/**
	 * Starts one spin: it highlights the current item, spins the mini machine, loops the spin
	 * sound and disables the exit button until spinEnded.
	 */
	public void spin() {
		spinning = true;
		
		rouletteItems.get(selectedIndex).setSelected();

		slotMachine.spin();
		
		spinSound = Assets.getInstance().get("sfx/rotate.wav");
		spinSound.loop();
		
		exitButton.disabled();
	}
	
	@Override
	protected void update(float delta) 
	{
		// time is not reset when the countdown ends, so it is already at least 2 when spin runs.
		// The spinning block below then steps the highlight in that same frame.
		if(isCountDown)
		{
			time += delta;
			if(time >= startingCountDown)
			{
				isCountDown = false;
				if(isExiting)
				{
					saveBonusCredits();
					ScreenManager.getInstance().setScreen(SlotMachineScreen.class);
					LeaderboardSingleton.getInstance().releaseScreen();
				}
				else
				{
					spin();
				}
			}
		}
		
		// Move the highlight one item around the board per step while spinning
		if(spinning)
		{
			time += delta;

			// time is reset to 0 rather than reduced by the step length, so any overshoot past 0.1
			// s is dropped at each step.
			if(time >= selectedDuration)
			{
				time = 0;
				rouletteItems.get(selectedIndex).setNormal();
				
				selectedIndex++;
				// Wraps index 25 back to 0, so the highlight keeps circling the ring.
				if(selectedIndex >= rouletteItems.size())
					selectedIndex = 0;

				rouletteItems.get(selectedIndex).setSelected();

				playStepSound();
			}
		}
		
		super.update(delta);
	}
	
	private void playStepSound() {
		Sound sound = Assets.getInstance().get("sfx/b1_step.wav");
		sound.play();
	}

	/**
	 * Runs when the machine stops. It ends the spin, restarts the two-second countdown from 0 and
	 * scores the item under the highlight. An EXIT item scores nothing and marks the screen for
	 * leaving.
	 */
	@Override
	public void spinEnded() {
		spinSound.stop();
		spinning = false;
		
		isCountDown = true;
		time = 0;
		
		exitButton.enabled();
		
		RouletteItem item = rouletteItems.get(selectedIndex);
		if(item.item != Item.EXIT) {

			int win = 0;
			int matchNumber = 0;
			
			// Each further matching slot pays 100 more than the previous one
			ArrayList<Slot> slots = slotMachine.getSlotItems();
			// With three matching slots, win grows 100, 300, 600. Each matching slot gets a label
			// with the running total at that point, so the labels read 100, 300 and 600.
			for(int i=0;i<slots.size();i++) {
				Slot slot = slots.get(i);

				if(item.item == slot.item) {

					matchNumber++;
					
					win += matchNumber * 100;
					
					DisplayText text = new DisplayText(win+"", prizeValueFont);
					// Centres the label horizontally and places it 10 px below the slot's top
					// edge, since y grows upward.
					text.setPosition(
							(slot.getWidth() - text.getWidth()) / 2, 
							slot.getHeight() - text.getHeight() - 10);
					
					slot.addActor(text);
				}
			}

			if(win > 0) {
				// The achievement is unlocked only when the player is logged in to Google Plus.
				if(ParseSingleton.getInstance().isLoginToGooglePlus()) {
					LeaderboardSingleton.getInstance().unlockAchievement(Achievement.BIG_SNACKS_BIG_PRIZES);
				}
				
				if(PlayerPrefs.getInstance().getSetting().sound) {
					Sound sound = Assets.getInstance().get("sfx/winsfx.ogg");
					sound.play();
				}
				
				FuseboxxSingleton.getInstance().trackEvent("BONUS_WIN", "", "");
			} else {
				// Only dog landings with no matching slot count here. From the third such miss on,
				// forceExit is set on the slot machine on every further miss.
				forceExitCount++;
				if(forceExitCount>=3) {
					slotMachine.forceExit = true;
				}
			}
			
			// A miss adds 0, so totalWin only ever grows.
			totalWin += win;
		} else {
			// Nothing is scored here. The countdown restarted above then takes the exit branch in
			// update.
			isExiting = true;
		}

	}
	
	/**
	 * Asks Assets for a font of the given size built for the given text.
	 */
	public BitmapFont getFont(String text, int size)
	{
		return Assets.getInstance().generateFont(size, text);
	}	
	
	/**
	 * Looks up the string by key and renders it in a new font of that size, using white when no
	 * colour is given.
	 */
	public DisplayText createText(String key, int size, Color color)
	{
		if(color == null)
		{
			color = Color.WHITE;
		}
		
		String text = Assets.getInstance().getString(key);
		
		BitmapFont font = getFont(text, size);
		font.setColor(color);
		
		return new DisplayText(text, font);
	}	
	
	/**
	 * Centres the label horizontally inside display at height y. A null colour leaves the font's
	 * own colour unchanged.
	 */
	private DisplayText createText(DisplayObject display, String name, int y, int size, Color color) {
		String text = Assets.getInstance().getString(name);
		BitmapFont font = Assets.getInstance().generateFont(size, text);
		if(color != null) 
			font.setColor(color);

		DisplayText textDisplay = new DisplayText(text, font);
		textDisplay.setAlignment(Align.center);
		textDisplay.setPosition((display.getWidth() - textDisplay.getWidth() ) / 2, y);

		display.addActor(textDisplay);
		
		return textDisplay;
	}
	
	/**
	 * Returns the item under the highlight. The index is always valid because update wraps it.
	 */
	public RouletteItem getCurrentItem() {
		return rouletteItems.get(selectedIndex);
	}
}
