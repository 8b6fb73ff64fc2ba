/*
 * Shows the sticker book as a popup with pages that scroll sideways, built from the saved
 * unlocked-page count and the owned sticker array. The constructor computes totalPage before
 * createStickerPage() reads it, and then adds the header and an OK button that removes the popup.
 * The pages sit side by side in one container 800 pixels per page. A fling gesture moves that
 * container one page left or right with a half-second MoveToAction. pop() plays the bouncing
 * entrance and plays a sound only when the sound setting is on.
 */
package com.garranix.cutepuppyslotmachine.display.objects;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Bounce;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.garranix.cutepuppyslotmachine.pref.PlayerPrefs;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.game.framework.display.DisplayObject;
import com.game.framework.display.DisplayScreen;
import com.game.framework.display.ui.ImageTextButton;
import com.game.framework.listeners.ActorClickListener;
import com.game.framework.utils.L;

import java.util.ArrayList;

public class StickerPopUp extends PopUp {
	
	/**
	 * Number of pages built, and the upper limit for fling navigation; it is set in the
	 * constructor before any page exists.
	 */
	private int totalPage;
	
	public StickerPopUp() {	
		TextureAtlas atlas = Assets.getInstance().get("gfx/sticker.pack");
		TextureAtlas buttonsAtlas = Assets.getInstance().get("gfx/buttons.pack");
		
		TextureRegion bg = atlas.findRegion("book");
		TextureRegion stickerBookHeader = atlas.findRegion("stickerBook_header");
		
		TextureRegion ok = buttonsAtlas.findRegion("b2");
		TextureRegion ok_pressed = buttonsAtlas.findRegion("b2pressed");
		
		
		
		// get saved sticker data
		int unlockPage  = ParseSingleton.getInstance().getUSerSticker().unlockedPage;
		byte[] stickers = ParseSingleton.getInstance().getUSerSticker().stickerArray;
		
		// One page more than the unlocked count is built, so that a single locked page always
		// follows the unlocked ones until the cap below.
		totalPage = unlockPage + 1;
		
		L.wtf("unlock Page is " + unlockPage);
		
		// create pages according to the unlocked pages
		if(totalPage>=5){
			totalPage = 5;
		}
		

		// This must follow the totalPage calculation, because the page loop and the fling limit
		// both read that field.
		createStickerPage(unlockPage,stickers,bg);
		
		DisplayObject header = new DisplayObject(stickerBookHeader);
		header.setPosition(92, 1039);
		addActor(header);
		
		
		// ok
		String label = Assets.getInstance().getString("ok button text");
		ImageTextButton okBtn = new ImageTextButton(ok, ok_pressed,label);
		okBtn.setFont(getFont(label, 50));
		okBtn.setPosition(315, 104);
		okBtn.setClickedListener(new ActorClickListener() {
			
			@Override
			public void clicked(DisplayObject object) {
				remove();
			}
		});
		
		addActor(okBtn);
	}

	private void createStickerPage(final int pageUnlocked, byte[] stickers, TextureRegion bg) {
		
		float totalPageHeight = 1167;
		
		ArrayList<StickerPage> pages = new ArrayList<StickerPage>();
		
		final DisplayObject pageContainer = new DisplayObject();
		addActor(pageContainer);
		
		for (int i = 0; i < totalPage; i++) {
			boolean isUnlocked = false;
			
			// Page i is unlocked when i + 1 <= pageUnlocked. With pageUnlocked 2 and three pages,
			// pages 0 and 1 show stickers and page 2 shows the lock overlay.
			if(i+1 <= pageUnlocked){
				isUnlocked = true;	
			}
			
			// Each page covers nine consecutive sticker indices: page 0 covers 0 to 8, page 1
			// covers 9 to 17, and so on.
			int startIndex = i * 9;
			int endIndex = startIndex + 9;
			
			StickerPage page = new StickerPage(bg, stickers, isUnlocked,startIndex,endIndex);
			float pageX = (800 - page.getWidth())/2;
			// Pages are placed 800 apart and centred in their slot: a page 700 wide at i = 2 sits
			// at x = 1600 + 50.
			page.setPosition(i *800 + pageX, 250);
			pageContainer.addActor(page);
			
			pages.add(page);
		}
		
		pageContainer.setSize(800 * pages.size(), totalPageHeight);
		
		pageContainer.addListener(new ActorGestureListener() {
			// One MoveToAction and the current page number are kept for the lifetime of the
			// listener, so every fling reuses them.
			MoveToAction action = new MoveToAction();
			private float currentTargetX = 0;
			private int page = 0;

			@Override
			public void fling(InputEvent event, float velocityX, float velocityY,
					int button) {
				// finish() and restart() reset the shared action before it is added again, so a
				// new fling replaces a slide that is still running.
				action.finish();
				action.restart();
				action.setDuration(.5f);
				// A positive velocity goes back one page and a negative one goes forward, clamped
				// to 0..totalPage - 1. A velocity of exactly zero leaves the page as it is.
				if (velocityX > 0) {
					if (page > 0) {
						page--;
					}
				} else if (velocityX < 0) {
					if (page < totalPage - 1) {
						page++;
					}
				}
				// The container moves left by 800 per page: page 2 targets x = -1600, which brings
				// the third page into view.
				currentTargetX = page * 800* -1;
				action.setPosition(currentTargetX, pageContainer.getY());
				pageContainer.addAction(action);
				super.fling(event, velocityX, velocityY, button);
			}

		});

	}
	
	public void pop(){
		// Must be called after the popup is on a stage that is a DisplayScreen, whose tween
		// manager runs the animation. The origin is set to the stage centre so the entrance grows
		// from there.
		setOrigin(getStage().getWidth()/2, getStage().getHeight()/2);
		setScale(0, 0);
		
		Tween.to(this, 4, .5f).target(1, 1).ease(Bounce.OUT).delay(.5f).setCallback(new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				if(type == TweenCallback.COMPLETE){
					if(PlayerPrefs.getInstance().getSetting().sound){
						Sound sound = Assets.getInstance().get("sfx/popup.wav");
						sound.play();
					}
				}
				
			}
		}).start(((DisplayScreen)getStage()).getManager());
	}
	
	public BitmapFont getFont(String text, int size){
		return Assets.getInstance().generateFont(size, text);
	}

}
