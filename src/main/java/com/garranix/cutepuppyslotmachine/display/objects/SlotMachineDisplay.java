/*
 * Runs a five-reel slot machine as a scene-graph group. It builds five shuffled symbol strips from
 * a fixed weight table and fills five columns of Slot actors. Once spin() starts, it clears each
 * column's roulette flag on a timer. The Slot actors hold this display as their SlotListener, and
 * AddSlotToCol appends new symbols to their column. When act() stops the fifth roulette, it scores
 * the enabled paylines against the payout table loaded at construction, decides whether a bonus
 * round is on and calls the listener's spinEnded. Callers read totalWin, lineCompleted and
 * isBonusRound after that, and each spin resets or rebuilds them.
 */
package com.garranix.cutepuppyslotmachine.display.objects;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.garranix.cutepuppyslotmachine.listeners.SlotListener;
import com.garranix.cutepuppyslotmachine.listeners.SlotMachineListener;
import com.garranix.cutepuppyslotmachine.parse.ParseSingleton;
import com.garranix.cutepuppyslotmachine.parse.model.Combination;
import com.garranix.cutepuppyslotmachine.parse.model.PayoutTable;
import com.garranix.cutepuppyslotmachine.pref.PlayerPrefs;
import com.garranix.cutepuppyslotmachine.pref.SlotMachineStatus;
import com.garranix.cutepuppyslotmachine.utils.Assets;
import com.game.framework.display.DisplayObject;
import com.game.framework.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SlotMachineDisplay extends DisplayObject implements SlotListener{

	public static final int REELS_COUNT = 5;
	/***
	 * Number of Tiles visible to player for each Reel.
	 */
	public static final int REEL_VIEW_VOL = 3;

	/**
	 * Weight table for one reel strip. Its 47 values are passed to Slot.getTypeFromVol, so a
	 * value's share of entries sets how often its type appears: value 1 fills 10 entries, while
	 * value 7 fills one. Indexes 0 to 11 keep the default 0.
	 */
	private static final int[] reelPrototype = new int[47];

	/**
	 * Only its length, 47, is used, as the range of random stop positions in generateRandomSlot.
	 * It must match reelPrototype's length.
	 */
	private Slot.SlotType[] symbols = new Slot.SlotType[47];
	/**
	 * One strip per reel, each a permutation of reelPrototype mapped to types, filled once in the
	 * constructor.
	 */
	private final Slot.SlotType[][] reels;

	private boolean isRolling = false;

	/**
	 * Seconds since spin() began. act() compares it with each roulette's time and resets it to 0
	 * while idle.
	 */
	private float time;
	private ArrayList<Slot> col1;
	private ArrayList<Slot> col2;
	private ArrayList<Slot> col3;
	private ArrayList<Slot> col4;
	private ArrayList<Slot> col5;
	private Roulette rollete1;
	private Roulette rollete2;
	private Roulette rollete3;
	private Roulette rollete4;
	private Roulette rollete5;

	/**
	 * Sum of raw payouts over all winning lines of the last spin, before getTotalWin applies the
	 * bet-per-line multiplier.
	 */
	private int totalWin = 0;
	private boolean isBonusRound = false;
	/**
	 * Set by checkCombination when any checked payline holds a TYPE9, and required by
	 * checkBonusSlot for a bonus round.
	 */
	private boolean jackpotIsInLine = false;
	
	/**
	 * Payline numbers that won on the last spin, in checking order.
	 */
	private ArrayList<Integer> lineCompleted = new ArrayList<Integer>();

	private SlotMachineListener slotMachineListener;
	
	public ArrayList<Combination> combinations;
	/**
	 * For each type, row k holds {k, payout for k+1 matching symbols}. computeTotalWin reads
	 * column 1 of row count-1.
	 */
	public Map<Slot.SlotType, int[][]> winMatrix = new HashMap<Slot.SlotType, int[][]>();

	static {
		reelPrototype[12] = 1;
		reelPrototype[13] = 1;
		reelPrototype[14] = 1;
		reelPrototype[15] = 1;
		reelPrototype[16] = 1;
		reelPrototype[17] = 1;
		reelPrototype[18] = 1;
		reelPrototype[19] = 1;
		reelPrototype[20] = 1;
		reelPrototype[21] = 1;
		
		reelPrototype[22] = 2;
		reelPrototype[23] = 2;
		reelPrototype[24] = 2;
		reelPrototype[25] = 2;
		reelPrototype[26] = 2;
		reelPrototype[27] = 2;
		reelPrototype[28] = 2;
		reelPrototype[29] = 2;
		
		reelPrototype[30] = 3;
		reelPrototype[31] = 3;
		reelPrototype[32] = 3;
		reelPrototype[33] = 3;
		reelPrototype[34] = 3;
		reelPrototype[35] = 3;
		
		reelPrototype[36] = 4;
		reelPrototype[37] = 4;
		reelPrototype[38] = 4;
		reelPrototype[39] = 4;
		
		reelPrototype[40] = 5;
		reelPrototype[41] = 5;
		
		reelPrototype[42] = 6;
		reelPrototype[43] = 6;
		
		reelPrototype[44] = 7;
		
		reelPrototype[45] = 8;
		reelPrototype[46] = 8;
	}

	public SlotMachineDisplay(SlotMachineListener slotMachineListener)
	{
		super();
		reels = new Slot.SlotType[REELS_COUNT][symbols.length];
		this.slotMachineListener = slotMachineListener;

		col1 = new ArrayList<Slot>();
		col2 = new ArrayList<Slot>();
		col3 = new ArrayList<Slot>();
		col4 = new ArrayList<Slot>();
		col5 = new ArrayList<Slot>();

		// The five roulettes get rising values from 0.5 to 1.2. act() needs the fifth one to have
		// the largest time, because only its stop ends the spin and starts scoring.
		rollete1 = new Roulette(0.5f);
		rollete2 = new Roulette(0.6f);
		rollete3 = new Roulette(0.8f);
		rollete4 = new Roulette(1f);
		rollete5 = new Roulette(1.2f);

		updateWinMatrix();
		// The strips must be filled before populateColumn draws symbols from them.
		fillSymbolsAndShuffle();

		// Each column starts at y 461 and stacks upward, and the x values space the five columns
		// across the board.
		populateColumn(col1, rollete1, 61, 461);
		populateColumn(col2, rollete2, 196, 461);
		populateColumn(col3, rollete3, 331, 461);
		populateColumn(col4, rollete4, 465, 461);
		populateColumn(col5, rollete5, 601, 461);
	}

	private void updateWinMatrix()
	{
		// A type listed in two combinations keeps only the later one, since put replaces by key.
		PayoutTable payoutTable = ParseSingleton.getInstance().getPayoutTable();
		
		combinations = payoutTable.combinations;
		
		for(int i = 0 ;i < combinations.size(); i++) {
			Combination comb = combinations.get(i);
			
			Slot.SlotType slotType = comb.slotType;
			
			int one = comb.one;
			
			int two = comb.two;
			
			int three = comb.three;
			
			int four = comb.four;
			
			int five = comb.five;
			
			// Rows 0 and 1 hold payouts for one and two matches, but checkCombination only pays
			// counts 3 to 5, so only rows 2 to 4 are read.
			int[][] matrix = new int[5][];
			
			matrix[0] = new int[] { 0, one };
			
			matrix[1] = new int[] { 1, two };
			
			matrix[2] = new int[] { 2, three };
			
			matrix[3] = new int[] { 3, four };
			
			matrix[4] = new int[] { 4, five };
			
			winMatrix.put(slotType, matrix);
		}
	}

	private void fillSymbolsAndShuffle()
	{
		for (int i = 0; i < REELS_COUNT; i++)
		{
			Random rnd = new Random();
			List<Integer> pickedIndex = new ArrayList<Integer>();

			// Rejection sampling draws every reelPrototype index exactly once, so each reel is a
			// random permutation and all five strips share the same symbol counts.
			for (int j = 0; j < reelPrototype.length; j++)
			{
				int randIndex = rnd.nextInt(reelPrototype.length);

				while (pickedIndex.contains(randIndex))
				{
					randIndex = rnd.nextInt(reelPrototype.length);
				}

				pickedIndex.add(randIndex);

				reels[i][j] = Slot.getTypeFromVol(reelPrototype[randIndex]);
			}

			pickedIndex.clear();

			// Shuffles the already permuted strip a second time, which leaves the symbol counts
			// unchanged.
			shuffleSymbols(i);
		}
	}

	/**
	 * Swaps each position i with a randomly chosen target index, and no target is used twice.
	 * Swaps only move entries, so the reel keeps all 47 of its symbols.
	 */
	private void shuffleSymbols(int reel)
	{
		Random rnd = new Random();
		List<Integer> pickedIndex = new ArrayList<Integer>();
		pickedIndex.clear();

		for (int i = 0; i < reelPrototype.length; i++)
		{
			int randIndex = rnd.nextInt(reelPrototype.length);

			while (pickedIndex.contains(randIndex))
			{
				randIndex = rnd.nextInt(reelPrototype.length);
			}

			pickedIndex.add(randIndex);

			Slot.SlotType temp = reels[reel][randIndex];
			reels[reel][randIndex] = reels[reel][i];
			reels[reel][i] = temp;
		}
	}
	
	/**
	 * Returns true as soon as any slot in the column is TYPE9. An empty column gives false.
	 */
	public boolean hasBonusSlotType(ArrayList<Slot> col) {
		boolean found = false;
		
		for(int i = 0; i < col.size(); i++) {
			Slot slot = col.get(i);
			
			if(slot.type == Slot.SlotType.TYPE9) {
				found = true;
				break;
			}
			
		}
		
		return found;
	}
	
	
	/**
	 * Stacks five slots upward from y, each one slot height above the last, so only rows 1 to 3
	 * fall under the paylines. minY is one slot height below the starting y and is the same for
	 * every slot. All slots share the column list and the roulette, and they hold this display as
	 * their listener.
	 */
	private void populateColumn(ArrayList<Slot> col, Roulette roullete, int x, int y)
	{
		float minY = y;

		for (int i = 0; i < 5; i++)
		{
			Slot slot = generateRandomSlot(i);
			
			// Redraws while the column already holds a TYPE9, so each column starts with at most
			// one bonus symbol. The loop ends only because the strips hold non-TYPE9 entries.
			while(slot.type == Slot.SlotType.TYPE9 && hasBonusSlotType(col)) {
				slot = generateRandomSlot(i);
			}
			
			slot.minY = minY - slot.getHeight();
			slot.setPosition(x, y);
			slot.roulette = roullete;
			col.add(slot);
			addActor(slot);
			slot.slotList = col; 
			slot.slotListener = this;
			// The cast truncates, and y moves up one slot height for the next slot.
			y = (int) (y + slot.getHeight());	
		}
	}

	/**
	 * Picks a random stop position from 0 to 46 on strip reel, so reel must be 0 to 4. Each type's
	 * chance equals its share of that strip.
	 */
	private Slot generateRandomSlot(int reel) {
		int random = (int) (Math.random() * symbols.length);
		
		Slot.SlotType type = reels[reel][random];
		
		TextureRegion slotTexture = null;
		TextureRegion[] slotTextures = null;

		TextureAtlas atlas = Assets.getInstance().get("gfx/slotmachine.pack");

		TextureRegion slotBg = atlas.findRegion("slot");
		
		Slot slot = null;

		switch (type)
		{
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
			case TYPE9: // Lucky Slot Type
				slotTextures = new TextureRegion[5];
				slotTextures[0] = atlas.findRegion("pic9");
				slotTextures[1] = atlas.findRegion("pic9b");
				slotTextures[2] = atlas.findRegion("pic9c");
				slotTextures[3] = atlas.findRegion("pic9d");
				slotTextures[4] = atlas.findRegion("pic9e");
				// TYPE9 uses the five-region constructor. Every other type reaches the
				// single-region constructor below.
				slot = new Slot(slotBg, slotTextures, type);
				break;
			default:
				break;
			}
		
		if(slot == null) {
			slot = new Slot(slotBg, slotTexture, type);
		}
		
		slot.ReelNumber = reel;

		return slot;

	}

	/**
	 * Called through SlotListener with a column that must not be empty, since the new slot is
	 * placed from the last one. It starts above the last slot, offset by its own width minus the
	 * last slot's speed, and it copies minY and roulette so it moves with its column.
	 */
	@Override
	public void AddSlotToCol(ArrayList<Slot> col , int reelNumber) {
		Slot lastSlot = col.get(col.size() - 1);
		
		Slot slot = generateRandomSlot(reelNumber);
		
		while(slot.type == Slot.SlotType.TYPE9 && hasBonusSlotType(col)) {
			slot = generateRandomSlot(reelNumber);
		}
		
		slot.minY = lastSlot.minY;
		slot.setPosition(lastSlot.getX(), lastSlot.getY() + slot.getWidth() - lastSlot.slotSpeed);
		slot.slotList = col;
		slot.slotListener = this;
		slot.roulette = lastSlot.roulette;

		slot.ReelNumber = reelNumber;

		
		col.add(slot);
		addActor(slot);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	@Override
	public void act(float delta) {
		// While rolling, each roulette stops once time reaches its own threshold. The rolling flag
		// makes each stop sound play once. With a 0.5 s threshold at 60 fps, the first reel stops
		// after about 30 frames.
		if (isRolling) {
			time = time + delta;
			
			if(time >= rollete1.time && rollete1.rolling) {
				rollete1.rolling = false;
				playStopSound();
			}
			
			if(time >= rollete2.time && rollete2.rolling) {
				rollete2.rolling = false;
				playStopSound();
			}
			
			if(time >= rollete3.time && rollete3.rolling) {
				rollete3.rolling = false;
				playStopSound();
			}
			
			if(time >= rollete4.time && rollete4.rolling) {
				rollete4.rolling = false;
				playStopSound();
			}
			
			// Scoring runs before spinEnded, so listeners read fresh totals and lines.
			if(time >= rollete5.time && rollete5.rolling) {
				rollete5.rolling = false;
				isRolling = false;
				playStopSound();
				checkLines();
				slotMachineListener.spinEnded();
			}
		}
		else {
			// Reset while idle so the next spin counts from zero.
			time = 0;
		}

		super.act(delta);
	}

	public ArrayList<Integer> getLineCompleted() {
		return lineCompleted;
	}

	/**
	 * Example: a raw total of 15 with a bet of 2 per line returns 30.
	 */
	public int getTotalWin() {
		SlotMachineStatus slotMachineStatus = PlayerPrefs.getInstance().getSlotMachineStatus();
		
		return totalWin * slotMachineStatus.getBetPerLine();
	}

	private void checkLines() {
		SlotMachineStatus slotMachineStatus = PlayerPrefs.getInstance().getSlotMachineStatus();
		
		int line = slotMachineStatus.getLine();
		
		// A new list replaces the old one. A list taken from getLineCompleted before the spin is
		// emptied by spin() and never refilled.
		lineCompleted = new ArrayList<Integer>();
		
		System.out.println("line : " + line);
		
		if(line >= 1) {
			if(checkLine(new int[] {2,2,2,2,2})) {
				lineCompleted.add(1);
			}
		}
		
		if(line >= 3) {
			if(checkLine(new int[] {3,3,3,3,3})) {
				lineCompleted.add(2);
			}
			
			if(checkLine(new int[] {1,1,1,1,1})) {
				lineCompleted.add(3);
			}
		}
		
		
		if(line >= 5) {
			if(checkLine(new int[] {1,2,3,2,1})) {
				lineCompleted.add(5);
			}
			
			if(checkLine(new int[] {3,2,1,2,3})) {
				lineCompleted.add(4);
			}
		}
		
		
		if(line >= 7) {
			if(checkLine(new int[] {1,1,2,1,1})) {
				lineCompleted.add(6);
			}
			
			if(checkLine(new int[] {3,3,2,3,3})) {
				lineCompleted.add(7);
			}
		}
		
		if(line >= 9) {
			if(checkLine(new int[] {3,2,2,2,3})) {
				lineCompleted.add(8);
			}
			
			if(checkLine(new int[] {1,2,2,2,1})) {
				lineCompleted.add(9);
			}
		}
		
		// Must run after every payline check, since it depends on the jackpotIsInLine flag set
		// while checking them.
		checkBonusSlot();
		
	}
	
	/**
	 * Counts TYPE9 among rows 1 to 3 of every column, 15 slots in all. A bonus round needs at
	 * least three of them plus a TYPE9 on some checked payline, and then each counted TYPE9 is
	 * animated.
	 */
	private void checkBonusSlot() {
		ArrayList<Slot> lineCombination = new ArrayList<Slot>();
		lineCombination.add(col1.get(1));
		lineCombination.add(col2.get(1));
		lineCombination.add(col3.get(1));
		lineCombination.add(col4.get(1));
		lineCombination.add(col5.get(1));
		lineCombination.add(col1.get(2));
		lineCombination.add(col2.get(2));
		lineCombination.add(col3.get(2));
		lineCombination.add(col4.get(2));
		lineCombination.add(col5.get(2));
		lineCombination.add(col1.get(3));
		lineCombination.add(col2.get(3));
		lineCombination.add(col3.get(3));
		lineCombination.add(col4.get(3));
		lineCombination.add(col5.get(3));
	
		
		int bonusCount = 0;
		
		ArrayList<Slot> luckySlots = new ArrayList<Slot>();
		
		for(int i = 0; i < lineCombination.size(); i++) {
			Slot slot = lineCombination.get(i);
			
			if(slot.type == Slot.SlotType.TYPE9) {
				bonusCount++;
				
				luckySlots.add(slot);
			}
		}
		
		if(bonusCount >= 3 && jackpotIsInLine) {
			isBonusRound = true;
			
			for(int i = 0; i < luckySlots.size(); i++) {
				 luckySlots.get(i).animate();
			}
			
			
		}
		 
		else {
			isBonusRound = false;
		}
	}
	
	/**
	 * indexes needs five entries, each a valid position in its column list.
	 */
	private boolean checkLine(int[] indexes) {
		ArrayList<Slot> lineCombination = new ArrayList<Slot>();
		lineCombination.add(col1.get(indexes[0]));
		lineCombination.add(col2.get(indexes[1]));
		lineCombination.add(col3.get(indexes[2]));
		lineCombination.add(col4.get(indexes[3]));
		lineCombination.add(col5.get(indexes[4]));
		
		return checkCombination(lineCombination);
	}
	
	/**
	 * Counts each type on the line regardless of position or adjacency. With five slots only one
	 * type can reach three, so a line pays at most once. Example: TYPE2, TYPE5, TYPE2, TYPE2,
	 * TYPE7 gives TYPE2 a count of 3 and pays its three-match amount.
	 */
	private boolean checkCombination(ArrayList<Slot> lineCombination) {
		Map<Slot.SlotType, Integer> typeCounts = new HashMap<Slot.SlotType, Integer>();
		
		// Every type that can appear must be seeded here. An unseeded type makes typeCounts.get
		// return null and throws.
		typeCounts.put(Slot.SlotType.TYPE1, 0);
		typeCounts.put(Slot.SlotType.TYPE2, 0);
		typeCounts.put(Slot.SlotType.TYPE3, 0);
		typeCounts.put(Slot.SlotType.TYPE4, 0);
		typeCounts.put(Slot.SlotType.TYPE5, 0);
		
		typeCounts.put(Slot.SlotType.TYPE6, 0);
		
		typeCounts.put(Slot.SlotType.TYPE7, 0);
		
		typeCounts.put(Slot.SlotType.TYPE8, 0);
		
		typeCounts.put(Slot.SlotType.TYPE9, 0);
		
		for(int i = 0; i < lineCombination.size(); i++) {
			Slot slot = lineCombination.get(i);
			
			if(slot.type == Slot.SlotType.TYPE9) {
				L.wtf("lucky is on the line : index " + i);
				// Set even when the line does not win, and never cleared here; spin() resets it.
				jackpotIsInLine = true;
			}
			
			int slotTypeCount = typeCounts.get(slot.type).intValue();
			
			typeCounts.put(slot.type, slotTypeCount + 1);
		}
		
		boolean formLine = false;
		
		Iterator<Map.Entry<Slot.SlotType, Integer>> it = typeCounts.entrySet().iterator();
			
		// a line is formed by any symbol that appears at least 3 times out of 5
	    while (it.hasNext()) {
	        Map.Entry<Slot.SlotType, Integer> pairs = it.next();
	        
	        System.out.println(pairs.getKey() + " = " + pairs.getValue());
	        
	        Integer value = pairs.getValue();
	        
	        // Counts of 3, 4 and 5 win, which also pays three or more TYPE9 through winMatrix.
	        if(value.intValue() > 2) {
	        	computeTotalWin(pairs.getKey(), value);
	        	
	        	formLine = true;
	        }
	    }
		
		return formLine;
		
	}
	/**
	 * A count of 3 to 5 selects row 2 to 4; a count of 4, for example, adds winRow[3][1].
	 * winMatrix must hold an entry for type, or winRow is null.
	 */
	private void computeTotalWin(Slot.SlotType type , int count) {
		System.out.println("type : " + type + " count : " + count);
		
		int[][] winRow = winMatrix.get(type);
		
		int winCredits = winRow[count - 1][1];
		
		totalWin = totalWin + winCredits;
		
		System.out.println(totalWin);
	}
	/**
	 * Plays only when the sound setting is on.
	 */
	private void playStopSound() {
		if (PlayerPrefs.getInstance().getSetting().sound) {
			Sound sound = Assets.getInstance().get("sfx/stop.wav");
			sound.play();
		}
	}

	/**
	 * Resets per-spin state and starts all five roulettes. isBonusRound keeps its old value until
	 * checkBonusSlot runs at the end of this spin.
	 */
	public void spin()
	{
		System.out.println("=============================");
		lineCompleted.clear();
		totalWin = 0;
		isRolling = true;
		rollete1.rolling = true;
		rollete2.rolling = true;
		rollete3.rolling = true;
		rollete4.rolling = true;
		rollete5.rolling = true;
		jackpotIsInLine = false;
	}
	
	public boolean isBonusRound() {
		return isBonusRound;
	}
}
