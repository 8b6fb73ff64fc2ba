/*
 * Callback that receives a client connection when one connects.
 */
package com.game.framework.net;

public interface ServerCallback {
    public void onConnect(ClientConnection connection);
}
