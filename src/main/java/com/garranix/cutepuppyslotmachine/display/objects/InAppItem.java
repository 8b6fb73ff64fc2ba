/*
 * Draws one purchasable pack on a background image: a centred header, a price and a credit count
 * on one line, and a buy button hanging below the background. If no listener is supplied, the
 * button starts a billing purchase for the sku. On success it adds the pack's credits to the saved
 * player, notifies the callback and reports the purchase to the tracker.
 */
package com.garranix.cutepuppyslotmachine.display.objects;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.garranix.cutepuppyslotmachine.fuseboxx.FuseboxxSingleton;
import com.garranix.cutepuppyslotmachine.inapp.InAppBillingSingleton;
import com.garranix.cutepuppyslotmachine.inapp.PurchaseCallback;
import com.garranix.cutepuppyslotmachine.listeners.InappCallback;
import com.garranix.cutepuppyslotmachine.pref.PlayerPrefs;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.game.framework.display.DisplayObject;
import com.game.framework.display.DisplayText;
import com.game.framework.display.ui.ImageTextButton;
import com.game.framework.listeners.ActorClickListener;

public class InAppItem extends DisplayObject
{

	public InAppItem(final TextureRegion bg, final String header, final double price, final int credits, final String sku, ActorClickListener listener, final InappCallback callback)
	{
		super(bg);
		TextureAtlas buttonsAtlas = Assets.getInstance().get("gfx/buttons.pack");

		TextureRegion buyBtn = buttonsAtlas.findRegion("IAPbuy");
		TextureRegion buyBtnPressed = buttonsAtlas.findRegion("IAPbuypressed");

		DisplayText headerText = new DisplayText(header, getFont(header, 30));
		headerText.setAlignment(Align.center);
		headerText.setPosition((getWidth() - headerText.getWidth()) / 2, 127);
		addActor(headerText);

		String string = "1234567890.";
		String currencyString = Assets.getInstance().getString("currency text");
		// One font serves both price and credits; it is requested with the digits, the decimal
		// point and the currency text.
		BitmapFont font = getFont(string + currencyString, 30);

		// The double is appended the way Java prints it, so a price of 5 shows the currency
		// followed by 5.0; a price of 0 shows nothing.
		String priceString = currencyString + price;
		if (price == 0)
		{
			priceString = "";
		}
		DisplayText priceText = new DisplayText(priceString, font);
		priceText.setPosition(62, 73);
		priceText.setAlignment(Align.left);
		addActor(priceText);

		String creditsString = credits + "";
		// Zero credits likewise show as empty text.
		if (credits == 0)
		{
			creditsString = "";
		}
		DisplayText creditsText = new DisplayText("000000", font);
		creditsText.setText(creditsString);
		creditsText.setPosition(200, 73);
		creditsText.setAlignment(Align.right);
		addActor(creditsText);

		string = Assets.getInstance().getString("in app buy button text");

		ImageTextButton buyBtnDisplay = new ImageTextButton(buyBtn, buyBtnPressed, string);
		buyBtnDisplay.setFont(getFont(string, 40));
		buyBtnDisplay.setPosition(113, -37);

		// When listener is null, callback must not be null, because the purchase handler calls it.
		if (listener == null)
		{

			buyBtnDisplay.setClickedListener(new ActorClickListener()
			{
				@Override
				public void clicked(DisplayObject object)
				{
					InAppBillingSingleton.getInstance().purchase(sku, new PurchaseCallback()
					{
						@Override
						public void purchased(String purchaseState, String purchaseToken, String productID, String orderID, long purchaseTime, String developerPayload)
						{
							// Credits are added and saved before the callback runs, so the
							// callback sees the new total; tracking comes last.
							PlayerPrefs.getInstance().getPlayer().credits += credits;
							PlayerPrefs.getInstance().savePlayer();
							callback.purchasedDone();
							
							FuseboxxSingleton.getInstance().trackIAP(purchaseState, purchaseToken, productID, orderID, purchaseTime, developerPayload);
						}
					});
				}
			});
		}
		else
		{
			// A supplied listener replaces the whole purchase flow, so this item grants no credits
			// in that case.
			buyBtnDisplay.setClickedListener(listener);
		}
		addActor(buyBtnDisplay);
	}
	
	public BitmapFont getFont(String text, int size)
	{
		return Assets.getInstance().generateFont(size, text);
	}

}
