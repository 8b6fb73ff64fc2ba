/*
 * Plain local stand-in for Google Play services' Plus (com.google.android.gms.plus): the API and
 * scope names, PeopleApi answering the device's one account, AccountApi.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {
	public static final Api API = new Api();
	public static final Scope SCOPE_PLUS_LOGIN = new Scope();
	public static final People PeopleApi = new People();
	public static final Account AccountApi = new Account();

	private Plus() {
	}

	public static final class People {
		/** The signed-in person, or null while the client is not connected. */
		public Person getCurrentPerson(GoogleApiClient googleApiClient) {
			return googleApiClient.isConnected() ? new Person() : null;
		}
	}

	public static final class Account {
		/**
		 * The device has only the one account, which stays the account a client signs in with. As
		 * in the real API, the client must be connected.
		 */
		public void clearDefaultAccount(GoogleApiClient googleApiClient) {
			if (!googleApiClient.isConnected()) {
				throw new IllegalStateException("GoogleApiClient is not connected yet.");
			}
		}
	}
}
