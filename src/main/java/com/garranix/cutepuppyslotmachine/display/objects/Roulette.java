/*
 * Holds a roulette's time value and a rolling flag, which starts false.
 */
package com.garranix.cutepuppyslotmachine.display.objects;

public class Roulette {

	public float time;
	public boolean rolling;
	
	public Roulette(float time) {
		
		this.time = time;
	}
}
