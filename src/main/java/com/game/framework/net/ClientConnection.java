package com.game.framework.net;

/**
 * A connected client, as ServerCallback.onConnect receives it. The game calls none of its members.
 */
public class ClientConnection
{
}
