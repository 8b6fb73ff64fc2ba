/*
 * Callbacks reporting a socket connection's start, received bytes, errors and end.
 */
package com.game.framework.net;

import com.badlogic.gdx.net.Socket;

public interface ConnectionCallback {
    public void onEnd();
    public void onError();
    public void onConnect(Socket socket);
    public void onUpdate(byte[] d);
}
