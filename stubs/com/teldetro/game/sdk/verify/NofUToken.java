// Stand-in for the publisher's game SDK (sign-in and billing service), which can't be had here: see README.
package com.teldetro.game.sdk.verify;

public class NofUToken {

	private final boolean suc;
	private final String userID;
	private final String username;
	private final String token;

	public NofUToken(boolean suc, String userID, String username, String token) {
		this.suc = suc;
		this.userID = userID;
		this.username = username;
		this.token = token;
	}

	public boolean isSuc() { return suc; }

	public String getUserID() { return userID; }

	public String getUsername() { return username; }

	public String getToken() { return token; }

	@Override
	public String toString() {
		return "NofUToken{suc=" + suc + ", userID=" + userID + ", username=" + username + ", token=" + token + "}";
	}
}
