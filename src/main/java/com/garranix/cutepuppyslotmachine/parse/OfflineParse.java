/*
 * Implements ParseFecade entirely in memory: no remote calls are made, and most query methods
 * return fixed values. Either login method builds a fresh Player with Config.DEFAULT_CREDITS and a
 * UserSticker at the default page, stores both in fields, and then fires its callback. getPlayer
 * and getUserSticker return null until one of the login methods has run. getPayoutTable builds a
 * new table on each call from Config.winMatrix, and the save methods keep nothing.
 */
package com.garranix.cutepuppyslotmachine.parse;

import com.garranix.cutepuppyslotmachine.display.objects.Slot;
import com.garranix.cutepuppyslotmachine.gplus.GPlusCallback;
import com.garranix.cutepuppyslotmachine.parse.model.Combination;
import com.garranix.cutepuppyslotmachine.parse.model.PayoutTable;
import com.garranix.cutepuppyslotmachine.parse.model.Player;
import com.garranix.cutepuppyslotmachine.parse.model.PlayerSession;
import com.garranix.cutepuppyslotmachine.parse.model.UserSticker;
import com.garranix.cutepuppyslotmachine.utils.Config;
import com.game.framework.utils.L;

public class OfflineParse implements ParseFecade {

    /**
     * Null until a login method runs, then replaced by a new object on every later login.
     */
    private Player player;
    private UserSticker userSticker;

    public OfflineParse() {
    }

    /**
     * No work is done here, and callback.done is not called.
     */
    @Override
    public void getUser(ParseCallback callback) {

    }

    @Override
    public boolean isSessionOpened() {
        // Always false here, so callers never see an open session.
        return false;
    }

    @Override
    public void makeMeRequest() {

    }

    @Override
    public Player getPlayer() {
        return player;
    }

    @Override
    public void savePlayer(Player player) {
        // Only logs; the passed player is not stored, so getPlayer keeps returning the one built
        // at login.
        L.wtf("saving offline player");
    }


    // Offline mode: creates a local player with default credits and stickers
    @Override
    public void loginToFacebook(ParseCallback callback) {
        // Each call builds a new player, so credits from an earlier login are dropped. The sticker
        // array matches UserSticker.DEFAULT_STICKER_ARRAY and should stay in step with it.
        player = new Player();
        player.credits = Config.DEFAULT_CREDITS;
        userSticker = new UserSticker();
        userSticker.unlockedPage = UserSticker.DEFAULT_STICKER_PAGE;
        userSticker.stickerArray = new byte[]{0, 1, 2};
        callback.done();
    }

    @Override
    public UserSticker getUserSticker() {
        return userSticker;
    }

    @Override
    public void saveUserSticker(UserSticker sticker) {

    }

    @Override
    public PlayerSession getPlayerSession() {
        // Each call returns a new session with day 0 and no bonus received; its date field is left
        // null.
        PlayerSession session = new PlayerSession();
        session.receivedBonus = false;
        session.day = 0;
        return session;
    }

    @Override
    public void logInToGooglePlus(String userId, final GPlusCallback callback) {
        // Same setup as loginToFacebook, but it finishes through GPlusCallback.onConnect, and
        // userId is not read.
        player = new Player();
        player.credits = Config.DEFAULT_CREDITS;
        userSticker = new UserSticker();
        userSticker.unlockedPage = UserSticker.DEFAULT_STICKER_PAGE;
        userSticker.stickerArray = new byte[]{0, 1, 2};
        callback.onConnect();
    }

    @Override
    public boolean isLoginToFacebook() {
        // Returns false even after a login here, because neither login method sets a flag.
        return false;
    }

    @Override
    public boolean isLoginToGooglePlus() {
        return false;
    }

    @Override
    public PayoutTable getPayoutTable() {
        PayoutTable table = new PayoutTable();
        int[][] matrix;
        // For each symbol type, column 1 of matrix rows 0 to 4 becomes the one to five payout
        // values, so every matrix needs at least five rows of two columns. For TYPE1, matrix[2][1]
        // becomes the Combination's three field. The symbol string is empty, and Config.SYMBOLn
        // fills the chance parameter.
        matrix = Config.winMatrix.get(Slot.SlotType.TYPE1);
        table.addCombination(Combination.TYPE1, "", matrix[0][1],
                matrix[1][1], matrix[2][1],
                matrix[3][1], matrix[4][1], Config.SYMBOL1);
        matrix = Config.winMatrix.get(Slot.SlotType.TYPE2);
        table.addCombination(Combination.TYPE2, "", matrix[0][1],
                matrix[1][1], matrix[2][1],
                matrix[3][1], matrix[4][1], Config.SYMBOL2);
        matrix = Config.winMatrix.get(Slot.SlotType.TYPE3);
        table.addCombination(Combination.TYPE3, "", matrix[0][1],
                matrix[1][1], matrix[2][1],
                matrix[3][1], matrix[4][1], Config.SYMBOL3);
        matrix = Config.winMatrix.get(Slot.SlotType.TYPE4);
        table.addCombination(Combination.TYPE4, "", matrix[0][1],
                matrix[1][1], matrix[2][1],
                matrix[3][1], matrix[4][1], Config.SYMBOL4);
        matrix = Config.winMatrix.get(Slot.SlotType.TYPE5);
        table.addCombination(Combination.TYPE5, "", matrix[0][1],
                matrix[1][1], matrix[2][1],
                matrix[3][1], matrix[4][1], Config.SYMBOL5);
        matrix = Config.winMatrix.get(Slot.SlotType.TYPE6);
        table.addCombination(Combination.TYPE6, "", matrix[0][1],
                matrix[1][1], matrix[2][1],
                matrix[3][1], matrix[4][1], Config.SYMBOL6);
        matrix = Config.winMatrix.get(Slot.SlotType.TYPE7);
        table.addCombination(Combination.TYPE7, "", matrix[0][1],
                matrix[1][1], matrix[2][1],
                matrix[3][1], matrix[4][1], Config.SYMBOL7);
        matrix = Config.winMatrix.get(Slot.SlotType.TYPE8);
        table.addCombination(Combination.TYPE8, "", matrix[0][1],
                matrix[1][1], matrix[2][1],
                matrix[3][1], matrix[4][1], Config.SYMBOL8);
        matrix = Config.winMatrix.get(Slot.SlotType.TYPE9);
        table.addCombination(Combination.TYPE9, "", matrix[0][1],
                matrix[1][1], matrix[2][1],
                matrix[3][1], matrix[4][1], Config.SYMBOL9);
        return table;
    }

    @Override
    public void facebookLogout() {
        // Clears only the shared flag on the singleton; ParseSingleton.facebookLogout clears it
        // again after this returns.
        ParseSingleton.getInstance().isFBLogin = false;

    }
}
