/*
 * Defines the backend operations that the game reaches through ParseSingleton. These cover login
 * through two providers, login-state queries, loading and saving the player, its stickers and its
 * session, and fetching the payout table. OfflineParse is one implementation and answers
 * everything from memory.
 */
package com.garranix.cutepuppyslotmachine.parse;

import com.garranix.cutepuppyslotmachine.gplus.GPlusCallback;
import com.garranix.cutepuppyslotmachine.parse.model.PayoutTable;
import com.garranix.cutepuppyslotmachine.parse.model.Player;
import com.garranix.cutepuppyslotmachine.parse.model.PlayerSession;
import com.garranix.cutepuppyslotmachine.parse.model.UserSticker;

public interface ParseFecade {
    void getUser(ParseCallback callback);
    boolean isSessionOpened();
    void makeMeRequest();
    Player getPlayer();
    void savePlayer(Player player);
    void loginToFacebook(final ParseCallback callback);
    UserSticker getUserSticker();
    void saveUserSticker(UserSticker sticker);
    PlayerSession getPlayerSession();
    void logInToGooglePlus(String userId, final GPlusCallback callback);
    boolean isLoginToFacebook();
    boolean isLoginToGooglePlus();
    PayoutTable getPayoutTable();
    void facebookLogout();
}
