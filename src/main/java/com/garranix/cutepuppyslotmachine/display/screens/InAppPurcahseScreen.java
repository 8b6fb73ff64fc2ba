/*
 * Shows the shop: a background, one free-credits offer, five paid credit packs and an exit button.
 * The paid packs share one callback that records a purchase in the isPurchased field and in the
 * IS_IN_APP_PURCHASE preference. Leaving by the exit button or the back key returns to the
 * previous screen. A full-screen Tapjoy ad follows only when nothing was bought during this visit
 * and Tapjoy is reported as available.
 */
package com.garranix.cutepuppyslotmachine.display.screens;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.garranix.cutepuppyslotmachine.display.objects.InAppItem;
import com.garranix.cutepuppyslotmachine.leaderboard.LeaderboardSingleton;
import com.garranix.cutepuppyslotmachine.listeners.InappCallback;
import com.garranix.cutepuppyslotmachine.pref.SavePrefs;
import com.garranix.cutepuppyslotmachine.tapjoy.TapjoySingleton;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.garranix.cutepuppyslotmachine.utils.Config;
import com.game.framework.display.DisplayObject;
import com.game.framework.display.DisplayScreen;
import com.game.framework.display.ui.ImageTextButton;
import com.game.framework.listeners.ActorClickListener;
import com.game.framework.listeners.BackKeyListener;
import com.game.framework.manager.ScreenManager;
import com.game.framework.utils.BackKeyCatcher;

public class InAppPurcahseScreen extends DisplayScreen {

    private TextureAtlas atlas;
    /**
     * Set only by the purchase callback. Once true, it suppresses the leaving ad for the rest of
     * this screen's life.
     */
    private boolean isPurchased = false;

    public InAppPurcahseScreen() {
        super(Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);
        LeaderboardSingleton.getInstance().isNetworkConnectionCheck();

        atlas = Assets.getInstance().get("gfx/inapp.pack");
        TextureAtlas buttonsAtlas = Assets.getInstance().get("gfx/buttons.pack");

        TextureRegion ok = buttonsAtlas.findRegion("b2");
        TextureRegion ok_pressed = buttonsAtlas.findRegion("b2pressed");

        TextureRegion bg = atlas.findRegion("IAPbg");

        DisplayObject bgDisplay = new DisplayObject(bg);
        addActor(bgDisplay);

        // Shared by all paid packs; besides the field, it stores a flag in the preferences so a
        // purchase is remembered after this screen is gone.
        InappCallback callback = new InappCallback() {

            @Override
            public void purchasedDone() {
                isPurchased = true;
                SavePrefs.setPrefs("IS_IN_APP_PURCHASE", true);
            }
        };

        // The free item gets a click listener and no purchase callback. It opens the offer wall
        // only when the availability check returns "Y" in either case.
        createInAppItem("free credits text", 0, 0, 30, 811, "free_credits", new ActorClickListener() {

            @Override
            public void clicked(DisplayObject object) {
                if (LeaderboardSingleton.getInstance().isTapjoyAvailable().equalsIgnoreCase("Y")) {
                    TapjoySingleton.getInstance().showOfferWall();
                }
            }
        }, null);

        // Paid packs get the shared callback and no click listener. The arguments are label,
        // price, credit amount, x, y and sku, laid out in two columns at x 30 and 407 and three
        // rows at y 811, 571 and 331.
        createInAppItem(Assets.getInstance().getString("snack pack text"), 0.99, 400, 407, 811, "snack_pack",
                null, callback);

        createInAppItem(Assets.getInstance().getString("pile of snacks text"), 1.99, 1500, 30, 571, "pile_of_coins",
                null, callback);

        createInAppItem(Assets.getInstance().getString("stack of snacks text"), 4.99, 5000, 407, 571, "stack_of_coins",
                null, callback);

        createInAppItem(Assets.getInstance().getString("bag of snacks text"), 9.99, 12000, 30, 331, "bag_of_snacks",
                null, callback);

        createInAppItem(Assets.getInstance().getString("bunch of stacks text"), 19.99, 65000, 407, 331, "bunch_of_snacks",
                null, callback);

        // exit button
        String string = Assets.getInstance().getString("in app exit button text");
        ImageTextButton okBtn = new ImageTextButton(ok, ok_pressed, string);
        okBtn.setFont(getFont(string, 40));
        okBtn.setPosition(533, 77);
        okBtn.setClickedListener(new ActorClickListener() {

            @Override
            public void clicked(DisplayObject object) {
                ScreenManager.getInstance().setScreen(ScreenManager.getInstance().getLastScreen());
                if (!isPurchased) {
                    // The ad is checked only after the screen switch has been requested, and only
                    // when no purchase was made here.
                    if (LeaderboardSingleton.getInstance().isTapjoyAvailable().equalsIgnoreCase("Y")
                            || LeaderboardSingleton.getInstance().isTapjoyAvailable().equalsIgnoreCase("y")) {
                        TapjoySingleton.getInstance().showFullScreenAd();
                    }
                }
            }
        });
        addActor(okBtn);

        // back key handling for this screen
        BackKeyCatcher.getInstance().listener = new BackKeyListener() {

            @Override
            public void backPressed() {
                ScreenManager.getInstance().setScreen(ScreenManager.getInstance().getLastScreen());
                if (!isPurchased) {
                    if (LeaderboardSingleton.getInstance().isTapjoyAvailable().equalsIgnoreCase("Y")
                            || LeaderboardSingleton.getInstance().isTapjoyAvailable().equalsIgnoreCase("y")) {
                        TapjoySingleton.getInstance().showFullScreenAd();
                    }
                }
            }
        };

    }

    /**
     * Resolves key through Assets.getString and places one item tile on the item background region
     * at x, y. The price, credit amount, sku, click listener and purchase callback are handed to
     * InAppItem, and either of the last two may be null.
     */
    private void createInAppItem(String key, double cost, int coin, float x, float y, String sku,
            final ActorClickListener clickedListener, InappCallback inappCallback) {
        String string = Assets.getInstance().getString(key);
        InAppItem inApp = new InAppItem(atlas.findRegion("itembg"), string, cost, coin, sku, clickedListener, inappCallback);
        inApp.setPosition(x, y);
        addActor(inApp);
    }

    /**
     * Delegates to Assets.generateFont with the given size and the text the font will display.
     */
    public BitmapFont getFont(String string, int size) {
        return Assets.getInstance().generateFont(size, string);
    }
}
