/*
 * Loads and holds the game's atlases, sounds, font generator, spine skeletons and translated
 * strings behind one lazily created instance. initialize must run first: it queues atlases and
 * sounds on an AssetManager, opens the font generator and reads four dog skeletons directly.
 * Callers then fetch managed files by path through get, build fonts with generateFont, and pause
 * or resume all fourteen sounds together. dispose releases the manager's assets, the skeleton
 * atlases and the generator.
 */
package com.garranix.cutepuppyslotmachine.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.game.framework.utils.L;

import java.util.HashSet;

public class Assets {
	
	private static Assets 				instance;
	
	public LanguagesManager 	 		lang; 
	public AssetManager				 	manager;
	
	private FreeTypeFontGenerator defaultFontGenerator;	
	
	
	public TextureAtlas dog1Atlas;
	public SkeletonData dog1SkeletonData;
	public TextureAtlas dog2Atlas;
	public SkeletonData dog2SkeletonData;
	public TextureAtlas dog3Atlas;
	public SkeletonData dog3SkeletonData;
	public TextureAtlas dog4Atlas;
	public SkeletonData dog4SkeletonData;
	
	
	public static Assets getInstance(){
		if (instance == null) instance = new Assets();
		return instance;
	}
	public void initialize(){

		
		manager = new AssetManager();
		// load only queues each file; get can return it only after the manager has finished
		// loading, which getProgress reports as 1 once everything queued is done.
		manager.load("gfx/slotmachine.pack", TextureAtlas.class);
		manager.load("gfx/slotmachine2.pack", TextureAtlas.class);
		manager.load("gfx/roulette.pack", TextureAtlas.class);
		manager.load("gfx/doubler.pack", TextureAtlas.class);
		manager.load("gfx/dailybonus.pack", TextureAtlas.class);
		manager.load("gfx/sticker.pack", TextureAtlas.class);
		manager.load("gfx/inapp.pack", TextureAtlas.class);
		manager.load("gfx/notenoughcoins.pack", TextureAtlas.class);
		manager.load("gfx/mainmenu.pack", TextureAtlas.class);
		manager.load("gfx/buttons.pack", TextureAtlas.class);
		
		
		lang = LanguagesManager.getInstance();
		
		
		// Kept open so generateFont can build fonts at any size later; dispose closes it.
		defaultFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("data/fonts/DroidSansFallback.ttf"));
		

		manager.load("sfx/line1.wav", Sound.class);
		manager.load("sfx/line3.wav", Sound.class);
		manager.load("sfx/line5.wav", Sound.class);
		manager.load("sfx/line7.wav", Sound.class);
		manager.load("sfx/line9.wav", Sound.class);
		manager.load("sfx/betPress.wav", Sound.class);
		manager.load("sfx/stop.wav", Sound.class);
		manager.load("sfx/b1_step.wav", Sound.class);
		manager.load("sfx/rotate.wav", Sound.class);
		manager.load("sfx/b1_intro.wav", Sound.class);
		manager.load("sfx/popup.wav", Sound.class);
		manager.load("sfx/award.wav", Sound.class);
		manager.load("sfx/winsfx.ogg", Sound.class);
		manager.load("sfx/b2_loss.wav", Sound.class);
		
		
		// Each dog skeleton is read synchronously outside the manager, because SkeletonJson needs
		// its atlas to resolve attachments; these atlases therefore need their own dispose calls.
		dog1Atlas = new TextureAtlas(Gdx.files.internal("spine/dog1/skeleton.atlas"));
		SkeletonJson json1 = new SkeletonJson(dog1Atlas);
		dog1SkeletonData = json1.readSkeletonData(Gdx.files.internal("spine/dog1/skeleton.json"));
		
		dog2Atlas = new TextureAtlas(Gdx.files.internal("spine/dog2/skeleton.atlas"));
		SkeletonJson json2 = new SkeletonJson(dog2Atlas);
		dog2SkeletonData = json2.readSkeletonData(Gdx.files.internal("spine/dog2/skeleton.json"));
		
		dog3Atlas = new TextureAtlas(Gdx.files.internal("spine/dog3/skeleton.atlas"));
		SkeletonJson json3 = new SkeletonJson(dog3Atlas);
		dog3SkeletonData = json3.readSkeletonData(Gdx.files.internal("spine/dog3/skeleton.json"));	
		
		
		dog4Atlas = new TextureAtlas(Gdx.files.internal("spine/dog4/skeleton.atlas"));
		SkeletonJson json4 = new SkeletonJson(dog4Atlas);
		dog4SkeletonData = json4.readSkeletonData(Gdx.files.internal("spine/dog4/skeleton.json"));

	}
	
	/**
	 * Builds a font at the given pixel size holding only the glyphs in string, so other characters
	 * will lack glyphs. Needs initialize to have opened the generator.
	 */
	public BitmapFont generateFont(int size, String string){


		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = size;
		parameter.characters = getUniqueChars(string);
		return defaultFontGenerator.generateFont(parameter);
	}
	/**
	 * Returns each distinct char of s once, in HashSet iteration order rather than input order;
	 * for example "abba" yields a and b in some order, and an empty string yields an empty string.
	 */
	public String getUniqueChars(String s){
		// Strips the two-character escape backslash-n so it adds no glyphs.
		s= s.replace("\\n", "");
		int size = s.length();
		 HashSet<String> h = new HashSet<String>();

		 for (int i = 0; i < size; i++) {
		     h.add(""+s.charAt(i));
		 }
		 String t = "";
		 for (String a : h)
		     t += a;
		 
		return t;
	}
	
	public String getString(String key) {
		// Turns literal backslash-n escapes in translated text into real line breaks; lang is set
		// only by initialize.
		return lang.getString(key).replace("\\n", "\n");
	}
	
	/**
	 * Logs and returns null for a path the manager has not loaded; otherwise the result is cast to
	 * the T the caller expects, so a wrong type fails at the call site.
	 */
	public <T> T get(String path){
		if (!manager.isLoaded(path)){
			L.e(path+"is not loaded");
			return null;
		}
		return manager.get(path);
	}
	
	public void dispose(){
		// clear unloads everything the manager holds; the spine atlases were created outside it.
		manager.clear();
		
		dog1Atlas.dispose();
		dog2Atlas.dispose();
		dog3Atlas.dispose();
		dog4Atlas.dispose();
		disposeAllSounds();
		defaultFontGenerator.dispose();
	}
	
	
	
	/**
	 * These helpers ignore null, so they can take get's result for an unloaded sound directly.
	 */
	public void play(Sound s){
		if (s!=null)
			s.play();
	}
	public void stop(Sound s){
		if (s!=null)
			s.stop();
	}
	public void pause(Sound s){
		if (s!=null)
			s.pause();
	}
	
	public void resume(Sound s){
		if (s!=null)
			s.resume();
	}
	
	public void dispose(Sound s){
		if (s!=null)
			s.dispose();
	}
	
	private void disposeAllSounds(){
		// Acts only once the manager reports full progress; each path goes through get and a
		// null-tolerant helper.
		if (manager.getProgress()==1f){
			Sound s;
			s = get("sfx/line1.wav");
			dispose(s);
			s = get("sfx/line3.wav");
			dispose(s);
			s = get("sfx/line5.wav");
			dispose(s);
			s = get("sfx/line7.wav");
			dispose(s);
			s = get("sfx/line9.wav");
			dispose(s);
			s = get("sfx/betPress.wav");
			dispose(s);
			s = get("sfx/stop.wav");
			dispose(s);
			s = get("sfx/b1_step.wav");
			dispose(s);
			s = get("sfx/b2_loss.wav");
			dispose(s);
			s = get("sfx/rotate.wav");
			dispose(s);
			s = get("sfx/b1_intro.wav");
			dispose(s);
			s = get("sfx/popup.wav");
			dispose(s);
			s= get("sfx/award.wav");
			dispose(s);
			s = get("sfx/winsfx.ogg");
			pause(s);
		}
	}
	
	/**
	 * Sound.pause and resume act on every playing instance of a sound, so this and resumeSounds
	 * halt or restart all effects together.
	 */
	public void pauseSound(){
		if (manager.getProgress()==1f){
			Sound s;
			s = get("sfx/line1.wav");
			pause(s);
			s = get("sfx/line3.wav");
			pause(s);
			s = get("sfx/line5.wav");
			pause(s);
			s = get("sfx/line7.wav");
			pause(s);
			s = get("sfx/line9.wav");
			pause(s);
			s = get("sfx/betPress.wav");
			pause(s);
			s = get("sfx/stop.wav");
			pause(s);
			s = get("sfx/b1_step.wav");
			pause(s);
			s = get("sfx/b2_loss.wav");
			pause(s);
			s = get("sfx/rotate.wav");
			pause(s);
			s = get("sfx/b1_intro.wav");
			pause(s);
			s = get("sfx/popup.wav");
			pause(s);
			s= get("sfx/award.wav");
			pause(s);
			s = get("sfx/winsfx.ogg");
			pause(s);
		}
	}
	
	public void resumeSounds(){
		if (manager.getProgress()==1f){
			Sound s;
			s = get("sfx/line1.wav");
			resume(s);
			s = get("sfx/line3.wav");
			resume(s);
			s = get("sfx/line5.wav");
			resume(s);
			s = get("sfx/line7.wav");
			resume(s);
			s = get("sfx/line9.wav");
			resume(s);
			s = get("sfx/betPress.wav");
			resume(s);
			s = get("sfx/stop.wav");
			resume(s);
			s = get("sfx/b1_step.wav");
			resume(s);
			s = get("sfx/b2_loss.wav");
			resume(s);
			s = get("sfx/rotate.wav");
			resume(s);
			s = get("sfx/b1_intro.wav");
			resume(s);
			s = get("sfx/popup.wav");
			resume(s);
			s= get("sfx/award.wav");
			resume(s);
			s = get("sfx/winsfx.ogg");
			resume(s);
		}
	}
	
}
