/*
 * Achievement identifiers accepted by LeaderboardSingleton.unlockAchievement: five named
 * achievements followed by twelve numbered level achievements.
 */
package com.garranix.cutepuppyslotmachine.leaderboard;

public enum Achievement {
	
	HIGH_ROLLER,
	WALK_THE_LINE,
	SOCIAL_PUPPY,
	DOUBLE_TROUBLE,
	BIG_SNACKS_BIG_PRIZES, 
	
	ACHIEVEMENT_LEVEL1,
	ACHIEVEMENT_LEVEL2,
	ACHIEVEMENT_LEVEL3,
	ACHIEVEMENT_LEVEL4,
	ACHIEVEMENT_LEVEL5,
	ACHIEVEMENT_LEVEL6,
	ACHIEVEMENT_LEVEL7,
	ACHIEVEMENT_LEVEL8,
	ACHIEVEMENT_LEVEL9,
	ACHIEVEMENT_LEVEL10,
	ACHIEVEMENT_LEVEL11,
	ACHIEVEMENT_LEVEL12;
}
