/*
 * Runs a double-or-nothing round on the current slot win: four hidden buttons each hold a digit,
 * and picking one that beats the dealer's digit doubles the prize while a lower one costs the
 * stake. The constructor builds the bottom bar, the dealer text and four choice buttons, then
 * starts a break either at once or when the first-time tutorial closes. update counts the break
 * and, after BREAK_TIME seconds, deals a new round or leaves after a loss; picks are ignored
 * during a break. The exit button adds the prize to credits, clears the slot win total and returns
 * to the slot machine.
 */
package com.garranix.cutepuppyslotmachine.display.screens;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.garranix.cutepuppyslotmachine.display.objects.TutorialPopup;
import com.garranix.cutepuppyslotmachine.fuseboxx.FuseboxxSingleton;
import com.garranix.cutepuppyslotmachine.leaderboard.Achievement;
import com.garranix.cutepuppyslotmachine.leaderboard.LeaderboardSingleton;
import com.garranix.cutepuppyslotmachine.listeners.PopupCallback;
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
import java.util.List;
import java.util.Random;

public class DoublerScreen extends DisplayScreen {

    /**
     * Seconds update waits after a break starts before dealing the next round, or before leaving
     * after a loss.
     */
    public static final float BREAK_TIME = 2;
    
    /**
     * Index 0 holds the dealer's digit and indexes 1 to 4 belong to choice buttons 0 to 3;
     * generateDoublerGame fills all five with distinct digits from 0 to 9.
     */
    private int[] playerChoices = new int[5];
    private ImageTextButton[] playerChoicesTexts = new ImageTextButton[4]; 
    
    /**
     * Accumulated prize for this visit; 0 means nothing has been won yet, so the next win doubles
     * inputNum instead of this value.
     */
    private int winPrize;
    /**
     * Stake taken from the slot machine's win total: the base of the first doubling and the amount
     * a loss takes from credits.
     */
    private int inputNum;
    private int dealersNumber;
    
    private ImageTextButton exitButton;
    private DisplayText dealerNumberText;
    
    public float time;
    /**
     * While true, update counts time and the choice buttons ignore clicks; isLose decides whether
     * the break ends in a new deal or in leaving the screen.
     */
    private boolean isBreak;
    private boolean isLose;
    
    public DoublerScreen() {
        super(Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);
        
        //grab Assets
        LeaderboardSingleton.getInstance().isNetworkConnectionCheck();
        TextureAtlas atlas = Assets.getInstance().get("gfx/doubler.pack");
        TextureAtlas slotMachineAtlas = Assets.getInstance().get("gfx/slotmachine.pack");
        TextureAtlas buttonsAtlas = Assets.getInstance().get("gfx/buttons.pack");
        
        TextureRegion bg = atlas.findRegion("doublerbg");
        TextureRegion doublerBar = slotMachineAtlas.findRegion("gamebarBottom");
        TextureRegion btnExit = buttonsAtlas.findRegion("b5");
        TextureRegion btnExitB = buttonsAtlas.findRegion("b5disabled");
        TextureRegion exitPressed = buttonsAtlas.findRegion("b5pressed");
        
        
        DisplayObject bgDisplay = new DisplayObject(bg);
        addActor(bgDisplay);
        
        DisplayObject bar = new DisplayObject(doublerBar);
        bar.setPosition(2, 916);
        addActor(bar);
        
        String string = "1234567890";
        BitmapFont font = getFont(string,40);
        BitmapFont msgFont = getFont(string,36);
        
        SlotMachineStatus slotMachineStatus = PlayerPrefs.getInstance().getSlotMachineStatus();
        // The current slot win becomes the stake, shown on the right of the bar.
        inputNum = slotMachineStatus.getWinTotal();
        
        DisplayText inputWin = new DisplayText("0000",font);
        inputWin.setText(String.valueOf(inputNum));
        inputWin.setPosition(692, 23);
        inputWin.setAlignment(Align.right);
        bar.addActor(inputWin);
        
        final DisplayText prizeWin = new DisplayText("0000",font);
        prizeWin.setPosition(226, 23);
        prizeWin.setAlignment(Align.right);
        bar.addActor(prizeWin);
        // Returning false keeps the action attached, so the prize text is refreshed from winPrize
        // on every frame.
        prizeWin.addAction(new Action() {
			
			@Override
			public boolean act(float delta) {
				prizeWin.setText(String.valueOf(winPrize));
				return false;
			}
		});
        
        final DisplayText creditText = new DisplayText("000000000", msgFont);
        creditText.setPosition(380, 23);
        creditText.setAlignment(Align.right);
        bar.addActor(creditText);
        // Same per-frame refresh, reading the player's credits each time so any change to them
        // shows at once.
        creditText.addAction(new Action() {
			
			@Override
			public boolean act(float delta) {
                Player player = PlayerPrefs.getInstance().getPlayer();
                creditText.setText(String.valueOf(player.credits));
				return false;
			}
		});
        
        // exit button
        string = Assets.getInstance().getString("roulette exit button text");
        exitButton = new ImageTextButton(btnExit, exitPressed, btnExitB, string);
        exitButton.setFont(getFont(string, 50));
        exitButton.setPosition(72, 209);
        exitButton.setClickedListener(new ActorClickListener() {
			
			@Override
			public void clicked(DisplayObject object) {
                // Cashing out: the slot win total is cleared and the accumulated prize, 0 if
                // nothing was won, is added to credits and saved before switching back.
                PlayerPrefs.getInstance().getSlotMachineStatus().setWinTotal(0);
                Player player = PlayerPrefs.getInstance().getPlayer();
                player.credits += winPrize;
                PlayerPrefs.getInstance().savePlayer();
                
                FuseboxxSingleton.getInstance().trackEvent("DOUBLE_AMOUNT", "WIN_AMOUNT", String.valueOf(winPrize));

                ScreenManager.getInstance().setScreen(SlotMachineScreen.class);
			}
		});
        addActor(exitButton);
        
        DisplayText inputWinDisplay = createText("input win text",25,null);
        inputWinDisplay.setPosition(602, 30);
        bar.addActor(inputWinDisplay);
        
        DisplayText creditTextDisplay = createText("doubler credit text",25,null);
        creditTextDisplay.setPosition(327,30);
        bar.addActor(creditTextDisplay);
        
        DisplayText prizeWinDisplay = createText("prize win text",25,null);
        prizeWinDisplay.setPosition(16, 30);
        bar.addActor(prizeWinDisplay);
        
        string = "1234567890?";
        BitmapFont dealerFont = getFont(string,70);
        dealerFont.setColor(0.66f, 0.34f, 0.67f, 1);
        
        dealerNumberText = new DisplayText("?",dealerFont);
        dealerNumberText.setPosition(195, 445);
        dealerNumberText.setAlignment(Align.center);
        addActor(dealerNumberText);
        
        // Each button's index maps to playerChoices[index + 1]; index 0 of that array is reserved
        // for the dealer.
        createPlayerChoice(352, 618, 0);
        createPlayerChoice(532, 618, 1);
        createPlayerChoice(442, 418, 2);
        createPlayerChoice(627, 418, 3);
        
        time = 0;
        isBreak = false;
        isLose  = false;
        
        Player player = PlayerPrefs.getInstance().getPlayer();
        FuseboxxSingleton.getInstance().trackEvent("DOUBLE_GAME", "", "");

        // The first-double event is tracked once per player, and the cleared flag is saved so it
        // does not fire again.
        if(player.isFirstDouble){
            player.isFirstDouble = false;
            FuseboxxSingleton.getInstance().trackEvent("FIRST_DOUBLE", "", "");
            PlayerPrefs.getInstance().savePlayer();
        }
        
        // The tutorial shows only while the stored DOUBLER_TUTORIAL flag is true, and the flag is
        // cleared right away. In that case the first break starts when the popup closes; otherwise
        // it starts here.
        if(SavePrefs.getPrefs("DOUBLER_TUTORIAL")){
			createPopup(new PopupCallback() {
				
				@Override
				public void closed() {
					isBreak = true;
					FuseboxxSingleton.getInstance().trackEvent("DOUBLER_SCREEN_TUTORIAL_BUTTON", "", "");
				}
			});
			SavePrefs.setPrefs("DOUBLER_TUTORIAL", false);
		} else {
			isBreak = true;
		}
    }
    
    /**
     * Builds the tutorial popup. Two centred lines of text surround a sample choice button showing
     * "?". The popup is added to the screen and popped, and the callback runs when it closes.
     */
    private void createPopup(PopupCallback callback){
		TutorialPopup popup = new TutorialPopup(callback);
		
		Color color = new Color(0.64f, 0.38f, 0.16f, 1);
		createText(popup, "doubler tutorial text 1", 716, 30, color);
		
		placeDisplay(popup, "gfx/buttons.pack", "doublerBtn", "?", 1, 349, 553, 50, 40);
		
		createText(popup, "doubler tutorial text 2", 411, 30, color);
		
		addActor(popup);
		popup.pop();
	}
    
    @Override
    protected void update(float delta) {
    	
    	// Example with BREAK_TIME 2: frame deltas add up in time. On the frame time reaches 2, a
    	// round is dealt and time is reset to 0. After a loss time is not reset and end is called
    	// instead.
    	if(isBreak){
    		time += delta;
			
			if(time >= BREAK_TIME){
				if(isLose){
					end(); 
				} else {
				isBreak = false;
				time = 0;
				generateDoublerGame();
				}
			}
    	}
    	
    	
    	super.update(delta);
    }
    
    private void end(){
    	ScreenManager.getInstance().setScreen(SlotMachineScreen.class);
    }
    
    /**
     * Blanks the four buttons to "?". It then draws five distinct digits, redrawing any repeat;
     * five picks from ten always leave a free digit, so the loop ends. The first digit is shown as
     * the dealer's number, and the other four stay hidden until a pick.
     */
    private void generateDoublerGame(){
    	Random rnd = new Random();
    	List<Integer> pickedIndex = new ArrayList<Integer>();
    	
    	int i;
    	//Hide the player choices
    	for(i = 0 ; i < playerChoicesTexts.length; i++){
    		playerChoicesTexts[i].setText("?");
    	}
    	
    	//Random generate the value
    	for(i = 0 ; i < playerChoices.length; i++){
    		int choice = rnd.nextInt(10);
    		
    		//Prevent duplicated number from the rng
    		while(pickedIndex.contains(choice)){
    			choice = rnd.nextInt(10);
    		}
    		
    		pickedIndex.add(choice);
    		
    		playerChoices[i] = choice;
    	}
    	
    	dealersNumber = playerChoices[0];
    	dealerNumberText.setText(String.valueOf(playerChoices[0]));
    }
    
    public void createPlayerChoice(float x, float y,final int index){
    	
    	TextureAtlas atlas = Assets.getInstance().get("gfx/buttons.pack");
        TextureRegion btn = atlas.findRegion("doublerBtn");
        TextureRegion btn_pressed = atlas.findRegion("doublerBtnpressed");
		
		String string = "1234567890?";
		
        ImageTextButton choiceBtn = new ImageTextButton(btn, btn_pressed,"?");
        BitmapFont font = getFont(string,50);
        font.setColor(new Color(0.66f, 0.34f, 0.67f, 1));
        choiceBtn.setFont(font);
        choiceBtn.setPosition(x, y);
		addActor(choiceBtn);
		choiceBtn.setClickedListener(new ActorClickListener() { 
			@Override
			public void clicked(DisplayObject object) {
				// A pick counts only outside a break, and flipped starts a new break, so each deal
				// accepts one pick. The exit button is enabled after a pick.
				if(!isBreak){
					
					flipped(index);
					exitButton.enabled();
				}
			}
		});
		
		playerChoicesTexts[index] = choiceBtn;
    }
    
    /**
     * Reveals all four digits and settles the pick against the dealer. Because the digits are
     * distinct a tie cannot happen, so anything not greater is a loss. Example with inputNum 50: a
     * first win sets winPrize to 100 and a second win sets it to 200. A loss then sets winPrize to
     * 0, takes 50 from credits and makes the break end in leaving.
     */
    protected void flipped(int index){
    	//[0] : dealer choice
    	//[x] : x = number of the player choices
    	int playerChoice = playerChoices[index+1];
		//count the win
    	
    	showAllChoices();
        
        if(playerChoice > dealersNumber){
        	if(winPrize == 0){
        		winPrize = inputNum * 2;
        	} else {
        		winPrize *= 2;
        	}
        	// The achievement is unlocked only when the Google+ login check passes; the sound and
        	// tracking still run without it.
        	if(ParseSingleton.getInstance().isLoginToGooglePlus()){
	    		LeaderboardSingleton.getInstance().unlockAchievement(Achievement.DOUBLE_TROUBLE);
	    	}
	    	if (PlayerPrefs.getInstance().getSetting().sound) {
	    		 Sound sound = Assets.getInstance().get("sfx/winsfx.ogg");
	 	        sound.play(); 
	    	}
        	FuseboxxSingleton.getInstance().trackEvent("DOUBLE_WIN", "", "");
        } else {
        	if (PlayerPrefs.getInstance().getSetting().sound) {
	    		 Sound sound = Assets.getInstance().get("sfx/b2_loss.wav");
	 	        sound.play(); 
	    	}
        	winPrize = 0;
        	
        	 Player player = PlayerPrefs.getInstance().getPlayer();
        	 player.credits -= inputNum;
        	 
        	 isLose = true;
        }
       	// Either result starts a break, which holds off further picks until the next deal or until
       	// leaving.
       	isBreak = true;
    }
    
    /**
     * Button i - 1 shows playerChoices[i], skipping the dealer's digit at index 0.
     */
    private void showAllChoices(){
    	for(int i = 1 ; i < playerChoices.length;i++){
    		playerChoicesTexts[i-1].setText(String.valueOf(playerChoices[i]));
    	}
    }
    
    /**
     * Delegates to Assets.generateFont with the given size. Callers pass the text the font will
     * display, or for numbers the digits "1234567890", plus "?" where hidden values show.
     */
    public BitmapFont getFont(String string, int size) {
        return Assets.getInstance().generateFont(size, string);
    }
    
    /**
     * Looks up text by key in Assets and builds a font for that text at the given size; a null
     * color gives white.
     */
    public DisplayText createText(String key, int size, Color color){
        String string = Assets.getInstance().getString(key);
        BitmapFont font = getFont(string, size);
        font.setColor(color == null ? Color.WHITE : color);
        return new DisplayText(string, font);
    }
    
    /**
     * Adds the text to the parent, centred horizontally by subtracting its width from the parent's
     * width and halving, at height y. A null color keeps the font's own color.
     */
    private DisplayText createText(DisplayObject display, String key, int y, int size, Color color) {
        String string = Assets.getInstance().getString(key);
        BitmapFont font = Assets.getInstance().generateFont(size, string);
        if (color != null) {
            font.setColor(color);
        }
        DisplayText textDisplay = new DisplayText(string, font);
        textDisplay.setAlignment(Align.center);
        textDisplay.setPosition((display.getWidth() - textDisplay.getWidth()) / 2, y);
        display.addActor(textDisplay);
        return textDisplay;
    }
    
    /**
     * Places an image from the named atlas region into the parent at x, y with the given scale.
     * When textKey is not null, centred text in the tutorial brown is added inside the image at
     * textY.
     */
    private void placeDisplay(DisplayObject parent, String atlasName, String itemName, String textKey, float scale, int x, int y, int size, int textY) {
        TextureAtlas atlas = Assets.getInstance().get(atlasName);
        TextureRegion region = atlas.findRegion(itemName);
        DisplayObject displayObject = new DisplayObject(region);
        displayObject.setScale(scale);
        displayObject.setPosition(x, y);
        if (textKey != null) {
            createText(displayObject, textKey, textY, size, new Color(0.64f, 0.38f, 0.16f, 1));
        }
        parent.addActor(displayObject);
    }
}
