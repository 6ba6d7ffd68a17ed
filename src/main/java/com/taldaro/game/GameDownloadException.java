/*
 * A checked exception whose message is built from an asset's download result flag, id, version and
 * type rather than from a passed-in message.
 */
package com.taldaro.game;

public class GameDownloadException extends Exception {

    private String assetId;
    private int assetVersion;
    private boolean success;
    private String assetType;

    public GameDownloadException(String assetId, int assetVersion, boolean success, String assetType) {
        this.assetId = assetId;
        this.assetVersion = assetVersion;
        this.success = success;
        this.assetType = assetType;
    }

    /**
     * Example: false, "abc", 3, "engine" gives "[Download Result] false [ID] abc [Version] 3
     * [Type] engine".
     */
    @Override
    public String getMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append("[Download Result] ").append(success)
          .append(" [ID] ").append(assetId)
          .append(" [Version] ").append(assetVersion)
          .append(" [Type] ").append(assetType);

        return sb.toString();
    }
}
