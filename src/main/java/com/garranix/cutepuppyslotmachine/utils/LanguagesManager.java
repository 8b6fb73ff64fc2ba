package com.garranix.cutepuppyslotmachine.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;

import java.util.Locale;

/**
 * Singleton holding the game's texts from data/strings.xml, in the device's language when the
 * table has it and in English otherwise. Values are kept as written, so "\n" stays two characters.
 */
public class LanguagesManager {

	private static final String STRINGS_FILE = "data/strings.xml";
	private static final String DEFAULT_LANGUAGE = "en";

	private static LanguagesManager instance;

	private ObjectMap<String, String> strings = new ObjectMap<String, String>();

	public static LanguagesManager getInstance(){
		if (instance == null) instance = new LanguagesManager();
		return instance;
	}

	private LanguagesManager(){
		Element root = new XmlReader().parse(Gdx.files.internal(STRINGS_FILE));
		Element language = findLanguage(root, Locale.getDefault().getLanguage());
		if (language == null)
			language = findLanguage(root, DEFAULT_LANGUAGE);

		for (Element string : language.getChildrenByName("string"))
			strings.put(string.getAttribute("key"), string.getAttribute("value"));
	}

	private Element findLanguage(Element root, String name){
		for (Element language : root.getChildrenByName("language")){
			if (language.getAttribute("name").equals(name))
				return language;
		}
		return null;
	}

	/**
	 * An unknown key answers the key itself, so texts that were already looked up pass through.
	 */
	public String getString(String key){
		return strings.get(key, key);
	}
}
