package com.garranix.cutepuppyslotmachinehd;

import java.util.ArrayList;

/**
 * One alert from the game server: a question, the two button answers and the URI the first
 * answer opens. The alerts of the last RetriveData.getAlertData call and the ads switch of the
 * last RetriveData.getAdsData call are kept here.
 */
public class AppAlertData {
	private static ArrayList<AppAlertData> arrayAlert = new ArrayList<AppAlertData>();
	/** "Y" when the server allows Tapjoy ads; "" when unknown. */
	private static String tjIsEnabled = "";

	private String question, answer1, answer2, action;

	public AppAlertData() {
	}

	public AppAlertData(String question, String answer1, String answer2, String action) {
		this.question = question;
		this.answer1 = answer1;
		this.answer2 = answer2;
		this.action = action;
	}

	public static ArrayList<AppAlertData> getArrayAlert() {
		return arrayAlert;
	}

	static void setTjIsEnabled(String value) {
		tjIsEnabled = value;
	}

	public String getTjIsEnabled() {
		return tjIsEnabled;
	}

	public String getQuestion() {
		return question;
	}

	public String getAnswer1() {
		return answer1;
	}

	public String getAnswer2() {
		return answer2;
	}

	public String getAction() {
		return action;
	}
}
