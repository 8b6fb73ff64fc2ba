/*
 * Scores one payline: getWin tries every slot type through calculateLines and keeps the best
 * payout. A line wins for a type when the reels marked by one of six patterns all show that type
 * or the TYPE8 wildcard; the multiplier comes from that type's winMatrix row and is scaled by the
 * bet per line.
 */
package com.garranix.cutepuppyslotmachine.utils;

import com.garranix.cutepuppyslotmachine.display.objects.Slot;

import java.util.HashMap;
import java.util.Map;

public class WinLinesMatrix {
	/**
	 * A 1 marks a reel that must match: all five, first four, last four, first three, last three,
	 * then the middle three.
	 */
	public static int [][]winPrototype =  {
		
			{ 1, 1, 1, 1, 1},
			{ 1, 1, 1, 1, 0},
			{ 0, 1, 1, 1, 1},
			{ 1, 1, 1, 0, 0},
			{ 0, 0, 1, 1, 1},
			{ 0, 1, 1, 1, 0},
			
	};
	
	/**
	 * Rows are indexed by matched count minus one, and column 1 holds the multiplier.
	 */
	public static Map<Slot.SlotType, int[][]> winMatrix = new HashMap<Slot.SlotType, int[][]>(){
			private static final long serialVersionUID = -2860428340922927383L;

		{
			put(Slot.SlotType.TYPE1, 	new int[][]{
					{0, 0},
					{1, 1},
					{2, 2},
					{3, 5},
					{4, 10}
			});
			
			put(Slot.SlotType.TYPE2, 	new int[][]{
					{0, 0},
					{1, 2},
					{2, 3},
					{3, 10},
					{4, 15}
			});
			
			put(Slot.SlotType.TYPE3, 	new int[][]{
					{0, 0},
					{1, 3},
					{2, 5},
					{3, 20},
					{4, 50}
			});
			
			put(Slot.SlotType.TYPE4, 	new int[][]{
					{0, 0},
					{1, 5},
					{2, 10},
					{3, 30},
					{4, 100}
			});
			
			put(Slot.SlotType.TYPE5, 	new int[][]{
					{0, 0},
					{1, 5},
					{2, 10},
					{3, 30},
					{4, 150}
			});
			
			put(Slot.SlotType.TYPE6, 	new int[][]{
					{0, 0},
					{1, 7},
					{2, 15},
					{3, 50},
					{4, 250}
			});
			
			put(Slot.SlotType.TYPE7, 	new int[][]{
					{0, 0},
					{1, 10},
					{2, 20},
					{3, 100},
					{4, 500}
			});
			
			put(Slot.SlotType.TYPE8, 	new int[][]{
					{0, 0},
					{1, 12},
					{2, 25},
					{3, 150},
					{4, 1500}
			});
			
			put(Slot.SlotType.TYPE9, 	new int[][]{
					{0, 0},
					{1, 0},
					{2, 0},
					{3, 0},
					{4, 0},
			});
		}};
		
		/**
		 * Returns 0 when no type matches; line must hold at least five values, each mapped through
		 * Slot.getTypeFromVol.
		 */
		public static int getWin(int line[], int betPerLine){
			int winVol = 0;
			int tmpVol;
			for (Slot.SlotType type: Slot.SlotType.values()){
				tmpVol = calculateLines(line, type, betPerLine);
				if (tmpVol >winVol) winVol = tmpVol;
			}
			return winVol;
		}
		
		private static int calculateLines(int [] line, Slot.SlotType type, int betPerLine){
			int winVol = 0;
			
			if (!winMatrix.containsKey(type)) return 0;
			int[][] winTypeMatrix = winMatrix.get(type);

			int typeCnt, pIndex;
			int []prototype;
			boolean failCheck;
			
			// Every prototype is tried, from all five reels down. The first prototype that matches
			// decides the payout.
			for(int i=0; i < winPrototype.length; i++){
				typeCnt = 0;
				prototype = winPrototype[i];
				failCheck = false;
				
				// TYPE8 acts as a wildcard on every position the prototype marks
				for(pIndex=0; pIndex<prototype.length; pIndex++){
					if (prototype[pIndex]==0) continue;
					if (Slot.getTypeFromVol(line[pIndex])!=type 
							&& Slot.getTypeFromVol(line[pIndex])!= Slot.SlotType.TYPE8){
						failCheck = true;
						break;
					}else if (Slot.getTypeFromVol(line[pIndex])==type){
						typeCnt++;
					}
				}

				// A pattern filled only by TYPE8 wildcards is not a win for this type.
				if (typeCnt==0) failCheck = true;

				if(failCheck){
					continue;
				}else{
					// Example: types TYPE3, TYPE3, TYPE8, TYPE3, TYPE1 with bet 2 fail the
					// five-reel pattern at the last reel, then match the first-four pattern with
					// three TYPE3 hits, giving row 2, multiplier 5, payout 10.
					winVol = winTypeMatrix[typeCnt-1][1]*betPerLine;
					break;
				}
			}
			return winVol;
		}
	
}
