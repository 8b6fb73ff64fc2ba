/*
 * Plain local stand-in for Google Play services' Scope (com.google.android.gms.common.api): names
 * an OAuth scope a client asks for.
 */
package com.google.android.gms.common.api;

public final class Scope {
}
