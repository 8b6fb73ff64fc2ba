/*
 * Builds a static pay table screen out of actors: a background, a panel, one row per symbol with
 * its payouts, column headers with divider lines, a lucky-symbol note and a back button.
 * getPayoutTable copies the second column of the first five rows of each symbol's Config.winMatrix
 * entry into a PayoutTable. displayPayoutTableData turns each combination except TYPE9 into an
 * icon, a rule and four right-aligned numbers, moving down 95 units per row. Lines are drawn by
 * anonymous actors that pause the sprite batch and draw with their own ShapeRenderer.
 */
package com.garranix.cutepuppyslotmachine.display.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.garranix.cutepuppyslotmachine.display.objects.Slot.SlotType;
import com.garranix.cutepuppyslotmachine.parse.model.Combination;
import com.garranix.cutepuppyslotmachine.parse.model.PayoutTable;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.garranix.cutepuppyslotmachine.utils.Config;
import com.game.framework.display.DisplayObject;
import com.game.framework.display.DisplayScreen;
import com.game.framework.display.DisplayText;
import com.game.framework.display.ui.ImageTextButton;
import com.game.framework.listeners.ActorClickListener;
import com.game.framework.manager.ScreenManager;

import java.util.ArrayList;

public class PayTableScreen extends DisplayScreen {

	/**
	 * Filled by displayPayoutTableData with the list of the PayoutTable built during construction.
	 */
	ArrayList<Combination> combinations;

	public PayTableScreen() {
		super(Config.SCREEN_WIDTH, Config.SCREEN_HEIGHT);

		TextureAtlas atlas = Assets.getInstance().get("gfx/mainmenu.pack");
		TextureAtlas buttonsAtlas = Assets.getInstance().get("gfx/buttons.pack");

		TextureRegion bg = atlas.findRegion("bg");
		TextureRegion payTable = atlas.findRegion("PayTableBG");
		TextureRegion btn = buttonsAtlas.findRegion("b4");
		TextureRegion btn_pressed = buttonsAtlas.findRegion("b4pressed");

		DisplayObject bgDisplay = new DisplayObject(bg);
		bgDisplay.setPosition(0f, 0f);
		addActor(bgDisplay);

		DisplayObject payTableDisplay = new DisplayObject(payTable);
		payTableDisplay.setPosition(13, 94);
		addActor(payTableDisplay);

		// Row actors are added after the panel actor, so they come later in the actor list than
		// the panel.
		displayPayoutTableData();

		// Headers sit at y 1093 over the number columns. The vertical lines at x 298, 437 and 608
		// separate the five, four, three and two columns. Each line runs 900 units down from y
		// 1100, ending at y 200.
		addNumberHeader(167, 1093, "five text");
		addVerticalLine(298, 1100);

		addNumberHeader(308, 1093, "four text");
		addVerticalLine(437, 1100);

		addNumberHeader(447, 1093, "three text");
		addVerticalLine(608, 1100);

		addNumberHeader(618, 1093, "two text");

		TextureAtlas slotAtlas = Assets.getInstance().get("gfx/slotmachine.pack");
		TextureRegion luckSymbolTexture = slotAtlas.findRegion("pic9");
		DisplayObject luckySymbol = new DisplayObject(luckSymbolTexture);
		luckySymbol.setPosition(62f, 91f);
		addActor(luckySymbol);

		String text = Assets.getInstance().getString("lucky symbol header text");
		// Builds a font at size 30 from the header string's own characters, so it can render
		// exactly that text.
		BitmapFont headerFont = getFont(text, 30);
		headerFont.setColor(0.58f, 0.46f, .23f, 1f);
		DisplayText luckyHeader = new DisplayText(text, headerFont);
		luckyHeader.setPosition(100f, 190f);
		addActor(luckyHeader);

		text = Assets.getInstance().getString("lucky symbol content");
		BitmapFont contentFont = getFont(text, 20);
		contentFont.setColor(0.58f, 0.46f, .23f, 1f);
		DisplayText contentText = new DisplayText(text, contentFont);
		contentText.setPosition(203f, 120f);
		addActor(contentText);

		text = Assets.getInstance().getString("pay table back button text");
		ImageTextButton backBtn = new ImageTextButton(btn, btn_pressed, text);
		backBtn.setFont(getFont(text, 50));
		backBtn.setPosition(578f, 87f);
		addActor(backBtn);

		// Returns to the main menu by asking ScreenManager for the screen by class.
		backBtn.setClickedListener(new ActorClickListener() {

			@Override
			public void clicked(DisplayObject object) {
				ScreenManager.getInstance().setScreen(MainMenuScreen.class);
			}
		});
	}

	/**
	 * Adds an actor that draws nothing of its own apart from a 3-unit white line running 900 units
	 * down from (x, y). For example, (298, 1100) draws to (298, 200). Each line owns its own
	 * ShapeRenderer.
	 */
	private void addVerticalLine(int x, int y) {
		DisplayObject verticalLine = new DisplayObject() {

			ShapeRenderer shape = new ShapeRenderer();

			@Override
			public void draw(Batch batch, float parentAlpha) {
				super.draw(batch, parentAlpha);

				batch.end(); // We need to stop the batch before sending renderings to shape.
				// Without this, the shape would be drawn in a different coordinate space from the
				// sprites.
				shape.setProjectionMatrix(batch.getProjectionMatrix()); // Make sure the projection matrices coincide
				shape.begin(ShapeType.Line); // Begin shape
				// glLineWidth changes global GL state, and the width stays at 3 after this draw
				// returns.
				Gdx.gl.glLineWidth(3);
				shape.setColor(1, 1, 1, 1f);
				shape.line(getX(), getY(), getX(), getY() - 900);
				shape.end(); // End shape
				batch.begin(); // Re-start the SpriteBatch
			}

		};
		verticalLine.setPosition(x, y);
		addActor(verticalLine);
	}

	/**
	 * For each of TYPE1 to TYPE9, this reads entries [0..4][1] of that type's win matrix and
	 * passes them with the type and its symbol constant. A matrix with fewer than five rows, or
	 * rows shorter than two, throws ArrayIndexOutOfBoundsException. A missing map entry fails with
	 * a NullPointerException.
	 */
	public PayoutTable getPayoutTable() {
		PayoutTable payoutTable = new PayoutTable();
		int[][] winRow1 = Config.winMatrix.get(SlotType.TYPE1);
		payoutTable.addCombination(Combination.TYPE1, "", winRow1[0][1], winRow1[1][1], winRow1[2][1], winRow1[3][1], winRow1[4][1], Config.SYMBOL1);

		int[][] winRow2 = Config.winMatrix.get(SlotType.TYPE2);
		payoutTable.addCombination(Combination.TYPE2, "", winRow2[0][1], winRow2[1][1], winRow2[2][1], winRow2[3][1], winRow2[4][1], Config.SYMBOL2);

		int[][] winRow3 = Config.winMatrix.get(SlotType.TYPE3);
		payoutTable.addCombination(Combination.TYPE3, "", winRow3[0][1], winRow3[1][1], winRow3[2][1], winRow3[3][1], winRow3[4][1], Config.SYMBOL3);

		int[][] winRow4 = Config.winMatrix.get(SlotType.TYPE4);
		payoutTable.addCombination(Combination.TYPE4, "", winRow4[0][1], winRow4[1][1], winRow4[2][1], winRow4[3][1], winRow4[4][1], Config.SYMBOL4);

		int[][] winRow5 = Config.winMatrix.get(SlotType.TYPE5);
		payoutTable.addCombination(Combination.TYPE5, "", winRow5[0][1], winRow5[1][1], winRow5[2][1], winRow5[3][1], winRow5[4][1], Config.SYMBOL5);

		int[][] winRow6 = Config.winMatrix.get(SlotType.TYPE6);
		payoutTable.addCombination(Combination.TYPE6, "", winRow6[0][1], winRow6[1][1], winRow6[2][1], winRow6[3][1], winRow6[4][1], Config.SYMBOL6);

		int[][] winRow7 = Config.winMatrix.get(SlotType.TYPE7);
		payoutTable.addCombination(Combination.TYPE7, "", winRow7[0][1], winRow7[1][1], winRow7[2][1], winRow7[3][1], winRow7[4][1], Config.SYMBOL7);

		int[][] winRow8 = Config.winMatrix.get(SlotType.TYPE8);
		payoutTable.addCombination(Combination.TYPE8, "", winRow8[0][1], winRow8[1][1], winRow8[2][1], winRow8[3][1], winRow8[4][1], Config.SYMBOL8);

		int[][] winRow9 = Config.winMatrix.get(SlotType.TYPE9);
		payoutTable.addCombination(Combination.TYPE9, "", winRow9[0][1], winRow9[1][1], winRow9[2][1], winRow9[3][1], winRow9[4][1], Config.SYMBOL9);

		return payoutTable;
	}

	private void displayPayoutTableData() {
		PayoutTable payoutTable = getPayoutTable();
		combinations = payoutTable.combinations;

		// Rows are laid out from the top, starting 190 below the screen height. For a height H,
		// the first drawn row sits at H-190 and the next at H-285.
		float y = height - 190f;
		for (int i = 0; i < combinations.size(); i++) {
			Combination comb = combinations.get(i);

			// Skip symbol
			if (comb.slotType == SlotType.TYPE9)
				continue;

			// Concatenating with an empty string turns each payout number into its text form.
			String two = comb.two + "";
			String three = comb.three + "";
			String four = comb.four + "";
			String five = comb.five + "";
			TextureRegion texture = getTexture(comb.slotType);
			DisplayObject icon = new DisplayObject(texture);
			icon.setPosition(30f, y);
			addActor(icon);

			// Horizontal line
			DisplayObject horizontalLine = new DisplayObject() {

				ShapeRenderer shape = new ShapeRenderer();

				@Override
				public void draw(Batch batch, float parentAlpha) {
					super.draw(batch, parentAlpha);

					batch.end(); // We need to stop the batch before sending renderings to shape.
					shape.setProjectionMatrix(batch.getProjectionMatrix()); // Make sure the projection matrices coincide
					shape.begin(ShapeType.Line); // Begin shape
					Gdx.gl.glLineWidth(3);
					shape.setColor(1, 1, 1, 1f);
					// Draws from the actor's position across to x 700, so each rule spans from x
					// 150 to 700 at the row's top edge.
					shape.line(getX(), getY(), 700, getY());
					shape.end(); // End shape
					batch.begin(); // Re-start the SpriteBatch
				}

			};
			// The rule is placed at the icon's top edge, so it separates this row from the one
			// above it.
			horizontalLine.setPosition(150f, icon.getHeight() + y);
			addActor(horizontalLine);

			// The font is generated from the ten digits only, which covers any payout number. One
			// font is shared by the row's four texts.
			BitmapFont font = getFont("1234567890", 40);
			font.setColor(0.66f, 0.34f, 0.67f, 1f);

			DisplayText twoText = new DisplayText(two, font);
			twoText.setAlignment(Align.right);
			// With right alignment, the x positions 620, 475, 325 and 175 act as the right edges
			// of the two, three, four and five columns. Adding the text height lifts the text
			// above the row's y.
			twoText.setPosition(620f, twoText.getHeight() + y);
			addActor(twoText);

			DisplayText threeText = new DisplayText(three, font);
			threeText.setAlignment(Align.right);
			threeText.setPosition(475f, threeText.getHeight() + y);
			addActor(threeText);

			DisplayText fourText = new DisplayText(four, font);
			fourText.setAlignment(Align.right);
			fourText.setPosition(325f, fourText.getHeight() + y);
			addActor(fourText);

			DisplayText fiveText = new DisplayText(five, font);
			fiveText.setAlignment(Align.right);
			fiveText.setPosition(175f, fiveText.getHeight() + y);
			addActor(fiveText);

			y -= 95f;

		}
	}

	/**
	 * Maps TYPE1 to TYPE8 to atlas regions pic1 to pic8. Any other type, such as TYPE9, falls to
	 * the default case and returns null.
	 */
	private TextureRegion getTexture(SlotType slotType) {
		TextureRegion slotTexture = null;
		TextureAtlas atlas = Assets.getInstance().get("gfx/slotmachine.pack");
		switch (slotType) {
		case TYPE1:
			slotTexture = atlas.findRegion("pic1");
			break;
		case TYPE2:
			slotTexture = atlas.findRegion("pic2");
			break;
		case TYPE3:
			slotTexture = atlas.findRegion("pic3");
			break;
		case TYPE4:
			slotTexture = atlas.findRegion("pic4");
			break;
		case TYPE5:
			slotTexture = atlas.findRegion("pic5");
			break;
		case TYPE6:
			slotTexture = atlas.findRegion("pic6");
			break;
		case TYPE7:
			slotTexture = atlas.findRegion("pic7");
			break;
		case TYPE8:
			slotTexture = atlas.findRegion("pic8");
			break;
		default:
			break;
		}

		return slotTexture;
	}

	/**
	 * Looks up the localized header text by key and draws it at (x, y) in the same size 40 and
	 * purple as the payout numbers.
	 */
	private void addNumberHeader(float x, float y, String key) {
		String text = Assets.getInstance().getString(key);
		BitmapFont font = getFont(text, 40);
		font.setColor(0.66f, 0.34f, 0.67f, 1f);
		DisplayText numberText = new DisplayText(text, font);
		numberText.setPosition(x, y);
		addActor(numberText);
	}

	/**
	 * Delegates to Assets.generateFont, passing the size and the characters the font must cover.
	 */
	public BitmapFont getFont(String text, int size) {
		return Assets.getInstance().generateFont(size, text);
	}

}
