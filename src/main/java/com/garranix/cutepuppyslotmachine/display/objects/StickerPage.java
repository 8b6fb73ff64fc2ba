/*
 * Draws one page of the sticker book, either as a 3 by 3 grid of stickers or as a lock overlay
 * that must be unlocked first. An unlocked page calls showContent() at once. A locked page adds a
 * container with an unlock button, a buy-credits button and a live credit message. The unlock
 * button spends credits, raises the saved unlocked-page count, removes the overlay and then builds
 * the same grid. The grid shows each sticker index in the owned array as its picture and every
 * other index as a question mark.
 */
package com.garranix.cutepuppyslotmachine.display.objects;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.garranix.cutepuppyslotmachine.display.screens.InAppPurcahseScreen;
import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.garranix.cutepuppyslotmachine.parse.model.Player;
import com.garranix.cutepuppyslotmachine.parse.model.UserSticker;
import com.garranix.cutepuppyslotmachine.pref.PlayerPrefs;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.game.framework.display.DisplayObject;
import com.game.framework.display.DisplayText;
import com.game.framework.display.ui.ImageTextButton;
import com.game.framework.listeners.ActorClickListener;
import com.game.framework.manager.ScreenManager;

public class StickerPage extends DisplayObject {
	/**
	 * Owned sticker values; showContent() searches this array for each grid index.
	 */
	private byte[] stickers;
	/**
	 * First sticker index on this page; the nine grid cells use startIndex to startIndex + 8.
	 */
	private int startIndex = 0;
	/**
	 * Lock message template whose "#" is replaced with the current credit count on every frame.
	 */
	private String content;

	/**
	 * isUnlock chooses between the grid and the lock overlay. The page's own size comes from
	 * textureRegion, and the grid layout depends on it.
	 */
	public StickerPage(TextureRegion textureRegion, byte[] stickers,
			boolean isUnlock, int startIndex, int endIndex) {
		super(textureRegion);

		this.stickers = stickers;
		this.startIndex = startIndex;
		
		TextureAtlas atlas = Assets.getInstance().get(
				"gfx/sticker.pack");
		TextureAtlas buttonsAtlas = Assets.getInstance().get(
				"gfx/buttons.pack");
		TextureRegion unlockBG = atlas.findRegion("unlockbg");
		
		TextureRegion buyCredits = buttonsAtlas.findRegion("b5");
		TextureRegion buyCreditsPressed = buttonsAtlas.findRegion("b5pressed");
		
		TextureRegion unlockPages = buttonsAtlas.findRegion("b6");
		TextureRegion unlockPagesPressed = buttonsAtlas.findRegion("b6pressed");
		
		if (isUnlock) {
			showContent();
		} else {
			final DisplayObject lockContainer = new DisplayObject();
			addActor(lockContainer);
			
			DisplayObject frame = new DisplayObject(unlockBG);
			frame.setPosition(97, 158);
			lockContainer.addActor(frame);
			
			// unlock page
			String label = Assets.getInstance().getString(
					"unlock page button text");
			ImageTextButton unlockPagesBtn = new ImageTextButton(unlockPages,unlockPagesPressed, label);
			unlockPagesBtn.setFont(getFont(label, 30));
			unlockPagesBtn.setPosition(184, 77);
			lockContainer.addActor(unlockPagesBtn);
			unlockPagesBtn.setClickedListener(new ActorClickListener() {
				@Override
				public void clicked(DisplayObject object) {
					//checks if user has enough credits
					Player player = PlayerPrefs.getInstance().getPlayer();
					// Unlocking costs 10000 credits: a balance of 12000 drops to 2000, while a
					// balance of 9999 opens the not-enough-coins popup instead.
					if(player.credits >= 10000){
						//accept
						player.credits -= 10000;
						PlayerPrefs.getInstance().savePlayer();
						
						UserSticker userSticker = ParseSingleton.getInstance().getUSerSticker();
						userSticker.unlockedPage++;
						ParseSingleton.getInstance().saveUserStickers(userSticker);	
						
						// The overlay is removed before the grid is added, so the lock artwork
						// does not stay layered over the stickers.
						lockContainer.remove();
						showContent();
					}else{
						//decline
						NotEnoughCoinsPopup popup = new NotEnoughCoinsPopup();
						getStage().addActor(popup);
						popup.pop();
					}
				}
			});
			
			// buy credit
			label = Assets.getInstance().getString("buy credit button text");
			ImageTextButton buyCreditsBtn = new ImageTextButton(buyCredits,buyCreditsPressed, label);
			buyCreditsBtn.setFont(getFont(label, 30));
			buyCreditsBtn.setPosition(283, 260);
			lockContainer.addActor(buyCreditsBtn);
			buyCreditsBtn.setClickedListener(new ActorClickListener() {

				@Override
				public void clicked(DisplayObject object) {
					ScreenManager.getInstance().setScreen(
							InAppPurcahseScreen.class);

				}
			});
			
			// unlock page content
			content = Assets.getInstance().getString("lock page content text");
			// The text given for font generation also carries all ten digits, because the credit
			// number is later put in place of "#".
			BitmapFont font = getFont(content + "1234567890", 30);
			final DisplayText text = new DisplayText(content, font);
			text.setAlignment(Align.center);
			lockContainer.addActor(text);
			text.setPosition(208, 447);
			text.addAction(new Action(){

				@Override
				public boolean act(float delta) {
					// Returning false keeps this action alive, so the message follows the credit
					// count while the page is on screen, including after a purchase.
					Player player = PlayerPrefs.getInstance().getPlayer();
					int credits = player.credits;
					
					text.setText(content.replace("#", credits+""));

					return false;
				}
				
			});
		}

	}
	
	//show content 
	private void showContent() {
		TextureAtlas atlas = Assets.getInstance().get(
				"gfx/sticker.pack");
		
		TextureRegion questionmark = atlas.findRegion("questionMark");
		
		// Splits the page into three columns and three rows after a margin of 50 on the left and
		// 100 at the bottom: a 650 by 700 page gives cells 200 wide and 200 high.
		final float col = 3;
		final float row = 3;
		float bgWidth = getWidth();
		float bgHeight = getHeight();
		float xOffset = 50;
		float yOffset = 100;
		float colWidth = (bgWidth - xOffset) / col;
		float rowHeight = (bgHeight - yOffset) / row;
		// The inner loop walks rows within a column, so indices fill column by column: with
		// startIndex 9, column 0 holds 9, 10 and 11 from the bottom up, and column 1 starts at 12.
		int stickerIndex = startIndex;
		for (int i = 0; i < col; i++) {
			for (int j = 0; j < row; j++) {
				DisplayObject sticker = createSticker(stickerIndex);

				// Each sticker is centred in its cell: with colWidth 200 and a sticker 120 wide,
				// column 1 gives x = 200 + 50 + 40 = 290.
				float xpos = (i * colWidth) + xOffset
						+ (colWidth - sticker.getWidth()) / 2;
				float ypos = (j * rowHeight) + yOffset
						+ (rowHeight - sticker.getHeight()) / 2;
				
				sticker.setPosition(xpos, ypos);
				addActor(sticker);
				
				boolean isAvailable = checkIfAvailable(stickerIndex,stickers);
				// The question mark replaces the texture after the position is set, so it keeps
				// the place worked out from the sticker's size.
				if(!isAvailable){
					sticker.setTexture(questionmark);
				}
				stickerIndex++;
			}
		}

	}

	/**
	 * Linear scan in which each stored byte is widened to int before comparison. An empty array
	 * finds nothing, so every cell shows a question mark.
	 */
	private boolean checkIfAvailable(int stickerIndex, byte[] stickers) {
		boolean found = false;
		for (int i = 0; i < stickers.length; i++) {
			if(stickers[i] == stickerIndex){
				found = true;
				break;
			}
		}
		return found;
	}

	private DisplayObject createSticker(int index) {
		int stickerStartingNumber = 12;

		TextureAtlas atlas = Assets.getInstance().get(
				"gfx/sticker.pack");
		// Uses the same offset of 12 as the acquisition popup, so index 0 maps to region
		// "puppystickers/sticker12".
		return new DisplayObject(atlas.findRegion("puppystickers/sticker" + (stickerStartingNumber + index)));
	}

	public BitmapFont getFont(String text, int size) {
		return Assets.getInstance().generateFont(size, text);
	}
}
