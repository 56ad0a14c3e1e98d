/*
 * Holds the init parameters a channel passes in: the source and game ids, which can be read back,
 * and an orientation flag and a float-ball start position, which this class only sets.
 */
package cn.draritro.sdk.entry;

/** What a channel hands to SdkCenterManger.init. */
public class KkkinitInfo {
	private String fromId;
	private String gameId;
	private boolean landS;
	private int xLocation;
	private int yLocation;

	public String getFromId() {
		return fromId;
	}

	public void setFromId(String fromId) {
		this.fromId = fromId;
	}

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setLandS(boolean landS) {
		this.landS = landS;
	}

	/** The float ball's start position. */
	public void setxLocation(int xLocation) {
		this.xLocation = xLocation;
	}

	public void setyLocation(int yLocation) {
		this.yLocation = yLocation;
	}
}
