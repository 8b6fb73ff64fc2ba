/*
 * Plain local stand-in for the Fuse SDK's FuseMailError (com.fusepowered.util); the local
 * FuseAPI never reports one.
 */
package com.fusepowered.util;

public class FuseMailError {
}
