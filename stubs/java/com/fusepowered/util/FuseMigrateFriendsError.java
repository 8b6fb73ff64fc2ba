/*
 * Plain local stand-in for the Fuse SDK's FuseMigrateFriendsError (com.fusepowered.util); the local
 * FuseAPI never reports one.
 */
package com.fusepowered.util;

public class FuseMigrateFriendsError {
}
