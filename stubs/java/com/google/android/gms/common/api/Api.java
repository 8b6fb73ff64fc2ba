/*
 * Plain local stand-in for Google Play services' Api (com.google.android.gms.common.api): names an
 * API a client is built with.
 */
package com.google.android.gms.common.api;

public final class Api {
}
