/*
 * Plain local stand-in for the Fuse SDK's FuseApiMoregamesBrowser (com.fusepowered.fuseactivities),
 * the more-games screen, which the local FuseAPI never shows.
 */
package com.fusepowered.fuseactivities;

public class FuseApiMoregamesBrowser {
}
