/*
 * One row of the apps table: a game (appId) as seen by one user (userId), with its played/removed
 * flags, the permissions the user granted, the last play time and two free text columns. Boxed
 * fields are null when not set, so an update writes only the fields that were filled in.
 */
package model;

public class GameInfo {
    public String userId;
    public String appId;
    public Integer played;
    public Long playAtTime;
    public Integer removed;
    public Integer authLocation;
    public Integer authRecord;
    public Integer authUserInfo;
    public Integer authWritePhotosAlbum;
    public Integer authCamera;
    public String extend;
    public String reserve;
}
