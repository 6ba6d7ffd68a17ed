/*
 * Exception describing one asset's download outcome; getMessage builds its text from the stored
 * success flag, id, version and type, not from a message passed to the superclass.
 */
package com.taldaro.viewer.game;

public class GameDownloadException extends Exception {

	private String gameId;
	private int version;
	private boolean succeeded;
	private String gameType;
	
	public GameDownloadException(String gameId, int version, boolean succeeded,
			String gameType) {
		
		this.gameId = gameId;
		this.version = version;
		this.succeeded = succeeded;
		this.gameType = gameType;
	}
	
	@Override
	public String getMessage() {
		
		return "[Download Result] " + succeeded + 
				" [ID] " + gameId + 
				" [Version] " + version + 
				" [Type] " + gameType;
	}
}
