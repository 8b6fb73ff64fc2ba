/*
 * Plain local stand-in for the Facebook Android SDK 3's FacebookRequestError (com.facebook): an
 * error of one category with its message. LocalGraph answers some; tests may build any.
 */
package com.facebook;

public class FacebookRequestError {
	private final Category category;
	private final String errorMessage;

	public FacebookRequestError(Category category, String errorMessage) {
		this.category = category;
		this.errorMessage = errorMessage;
	}

	public Category getCategory() {
		return category;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	/** As in the SDK, a retry error is one the user is told about. */
	public boolean shouldNotifyUser() {
		return category == Category.AUTHENTICATION_RETRY;
	}

	/** The local stand-in has no user action messages. */
	public int getUserActionMessageId() {
		return 0;
	}

	public enum Category {
		AUTHENTICATION_RETRY, AUTHENTICATION_REOPEN_SESSION, PERMISSION, SERVER, THROTTLING, OTHER,
		BAD_REQUEST, CLIENT
	}
}
