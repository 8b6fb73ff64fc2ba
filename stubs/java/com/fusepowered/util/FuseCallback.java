/*
 * Plain local stand-in for the Fuse SDK's FuseCallback (com.fusepowered.util): the events FuseAPI
 * reports.
 */
package com.fusepowered.util;

import java.util.ArrayList;

public abstract class FuseCallback {
	public abstract void sessionStartReceived();

	public abstract void sessionLoginError(FuseLoginError error);

	public abstract void timeUpdated(int utcUnixTime);

	public abstract void accountLoginComplete(int acctId, String loginToken);

	public abstract void adAvailabilityResponse(int amount, int currencyId);

	public abstract void rewardRedeemed(int amount, int currencyId, String advertisingUrl,
			String advertisingImageUrl);

	public abstract void purchaseVerification(int status, String receiptId, String historyURL);

	public abstract void incentiveActionCompletedStatus(String status);

	public abstract void notificationAction(String actionUrl);

	public abstract void mailListReceived(ArrayList<Mail> list, String nextPageUrl);

	public abstract void mailAcknowledged(int countRemaining, String mailId, int mailType);

	public abstract void mailListError(FuseMailError error);

	public abstract void mailError(FuseMailError error, int groupId);

	public abstract void chatListReceived(ArrayList<ChatMessage> info, String nextUrl);

	public abstract void chatListError(FuseChatError error);

	public abstract void friendsListUpdated(ArrayList<Player> info);

	public abstract void friendsListError(FuseFriendsListError error);

	public abstract void friendAdded(String fromId, FuseAddFriendError error);

	public abstract void friendAccepted(String fromId, FuseAcceptFriendError error);

	public abstract void friendRejected(String fromId, FuseRejectFriendError error);

	public abstract void friendRemoved(String fromId, FuseRemoveFriendError error);

	public abstract void friendsMigrated(String fromId, FuseMigrateFriendsError error);

	public abstract void gameConfigurationReceived();

	public abstract void callback();
}
