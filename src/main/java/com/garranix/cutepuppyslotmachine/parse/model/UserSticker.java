/*
 * Data holder for a sticker byte array and an unlocked page number, plus string keys and defaults
 * of page 3 and {0, 1, 2}.
 */
package com.garranix.cutepuppyslotmachine.parse.model;

public class UserSticker{

    public static final String CLASS = "UserSticker";

    public static final String STICKER_ARRAY = "stickerArray";
    public static final String UNLOCKED_PAGE = "unlockedPage";

    public static final int DEFAULT_STICKER_PAGE = 3;
    public static final byte[] DEFAULT_STICKER_ARRAY = {0,1,2};

    public byte[] stickerArray;
    public int unlockedPage;
}
