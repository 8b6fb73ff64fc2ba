/*
 * Two constants that callers hand to actionEngage on the facade.
 */
package com.garranix.cutepuppyslotmachine.tapjoy;

public enum TapjoyAction {
	FIRST_SPIN,
	FIRST_STICKER
	
}
