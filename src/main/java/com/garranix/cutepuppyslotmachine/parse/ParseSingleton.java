/*
 * Keeps one shared instance that forwards each call to the ParseFecade given to init, so callers
 * never hold the backend directly. init must run before any forwarding method; otherwise parse is
 * still null and those calls throw NullPointerException. The three public flags are shared state
 * that callers and implementations such as OfflineParse write directly.
 */
package com.garranix.cutepuppyslotmachine.parse;

import com.garranix.cutepuppyslotmachine.parse.model.PayoutTable;
import com.garranix.cutepuppyslotmachine.parse.model.Player;
import com.garranix.cutepuppyslotmachine.parse.model.PlayerSession;
import com.garranix.cutepuppyslotmachine.parse.model.UserSticker;

public class ParseSingleton {

    public boolean isParseReady = false;
    public boolean isFBLogin = false;
    public boolean isGPlusLogin = false;

    private ParseFecade parse;
    private static ParseSingleton instance;

    /**
     * Creates the instance on first use and returns that same instance on every later call.
     */
    public static ParseSingleton getInstance() {
        if (instance == null) {
            instance = new ParseSingleton();
        }

        return instance;
    }

    public void init(ParseFecade par) {
        this.parse = par;
    }

    public void loginToFacebook(final ParseCallback callback) {
        parse.loginToFacebook(callback);
    }

    public void getUser(ParseCallback callback) {
        parse.getUser(callback);
    }

    public Player getPlayer() {
        return parse.getPlayer();
    }

    public void savePlayer(Player player) {
        parse.savePlayer(player);
    }

    public boolean isSessionOpened() {
        return parse.isSessionOpened();
    }

    public UserSticker getUSerSticker() {
        return parse.getUserSticker();
    }

    public PlayerSession getUserSession() {
        return parse.getPlayerSession();
    }

    public void saveUserStickers(UserSticker userSticker) {
        parse.saveUserSticker(userSticker);
    }

    /**
     * Clears isFBLogin after the delegate returns, so the flag ends false whatever the
     * implementation did.
     */
    public void facebookLogout() {
        parse.facebookLogout();
        isFBLogin = false;
    }

    public ParseFecade getParse() {
        return parse;
    }

    public boolean isLoginToFacebook() {
        return parse.isLoginToFacebook();
    }

    public boolean isLoginToGooglePlus() {
        return parse.isLoginToGooglePlus();
    }

    public PayoutTable getPayoutTable() {
        return parse.getPayoutTable();
    }

}
