/*
 * Gathers what a game load needs: context, user, game id, version, a path whose meaning is set by
 * pathType, and a game signature. check() validates the required fields before use, and deepCopy()
 * duplicates the values into a new instance.
 */
package global.sud.op.runtime.core.model;

import android.content.Context;
import android.text.TextUtils;

import global.sud.gi.logger.SudLogger;
import global.sud.logger.LogUtils;

public class SUDRTLoadGameParams {
  private static String _TAG = "SUDRTLoadGameParamModel";
  private static String FILE_TAG = "SUDRTLoadGameParamModel";

  public Context context;
  /**
   * 用户id
   */
  public String userId;
  /**
   * 游戏id
   */
  public String gameId;
  /**
   * 游戏版本
   */
  public String version;
  /**
   * 游戏地址
   */
  public String path;
  /**
   * 游戏路径类型
   */
  public SUDOPGamePathType pathType;
  /**
   * 游戏标识
   */
  public String gameSignature;

  /**
   * Only context, userId and gameId are required; version, path, pathType and gameSignature are
   * never checked. It stops at the first missing field and logs that field to both SudLogger and
   * the file log. For example, a blank userId of " " passes, while null or "" fails.
   */
  public boolean check() {
    if (context == null) {
      SudLogger.e(_TAG, "context can not be empty");
      LogUtils.file(FILE_TAG, "context can not be empty");
      return false;
    }
    if (userId == null || userId.isEmpty()) {
      SudLogger.e(_TAG, "userId can not be empty");
      LogUtils.file(FILE_TAG, "userId can not be empty");
      return false;
    }
    if (TextUtils.isEmpty(gameId)) {
      SudLogger.e(_TAG, "gameId can not be empty");
      LogUtils.file(FILE_TAG, "gameId can not be empty");
      return false;
    }
    return true;
  }

  /**
   * Copies every field into a new instance. The Context is the same object in both copies, not a
   * duplicate.
   */
  public SUDRTLoadGameParams deepCopy() {
    SUDRTLoadGameParams sudrtLoadGameParams = new SUDRTLoadGameParams();
    sudrtLoadGameParams.context = this.context;
    sudrtLoadGameParams.userId = this.userId;
    sudrtLoadGameParams.gameId = this.gameId;
    sudrtLoadGameParams.version = this.version;
    sudrtLoadGameParams.path = this.path;
    sudrtLoadGameParams.pathType = this.pathType;
    sudrtLoadGameParams.gameSignature = this.gameSignature;
    return sudrtLoadGameParams;
  }


}
