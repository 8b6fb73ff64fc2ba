/*
 * Plain local stand-in for Google's in-app billing sample Inventory: the local IabHelper's inventory
 * is always empty.
 */
package com.garranix.cutepuppyslotmachinehd.util;

public class Inventory {
}
