/*
 * Relays game state changes to the session's listeners while driving duration reporting on the
 * session's DurationTracker. On entering state 2 or 3 it sends a one-time user_active
 * report, then starts a stopwatch and a delayed DurationTask whose interval comes from the
 * backend stat config. Any other state stops the manager. The internal stateCallback is always
 * notified before the external gameStateListener.
 */
package app.listener;

import model.StatConfig;

import loader.DurationTask;
import loader.DurationTracker;

import app.report.GameReport;
import app.text.Texts;
import app.tracker.ReportCenter;

import global.sud.gi.asr.base.LogHelper;
import global.sud.logger.LogUtils;
import global.sud.op.runtime.core.SUDRTGameHandle;

import sdkcore.SdkCore;

public final class GameStateChangeForwarder implements SUDRTGameHandle.GameStateChangeListener {

    public final GameHandleWrapper session;

    public GameStateChangeForwarder(GameHandleWrapper session) {
        this.session = session;
    }

    @Override
    public void preStateChange(int fromState, int toState) {
        if (session.gameStateListener != null) {
            session.gameStateListener.preStateChange(fromState, toState);
        }
    }

    @Override
    public void onStateChanged(int fromState, int toState) {
        // ========== 用户上报管理 ==========
        DurationTracker manager = session.durationTracker;
        // States 0 to 3 are logged by name; any other value is passed to Texts.concat with an
        // UNKNOW: prefix.
        StringBuilder message = new StringBuilder("onStateChanged gameId:").append(manager.gameId)
                .append(" fromState:")
                .append(fromState == 0 ? "UNAVAILABLE" : fromState == 1 ? "WAITING" : fromState == 2 ? "RUNNING" : fromState == 3 ? "PLAYING" : Texts.concat(fromState, "UNKNOW:"))
                .append(" state:");
        String toName = toState == 0 ? "UNAVAILABLE" : toState == 1 ? "WAITING" : toState == 2 ? "RUNNING" : toState == 3 ? "PLAYING" : Texts.concat(toState, "UNKNOW:");
        LogHelper.appendAndLog(message, toName, "SudRuntime2ReportMgr");
        if (toState == SUDRTGameHandle.GAME_STATE_RUNNING || toState == SUDRTGameHandle.GAME_STATE_PLAYING) {// 进入运行时启动使用时长上报
            // 上报用户活跃事件
            if (!manager.running) {
                manager.running = true;
                // A separate paused guard means user_active is sent only if paused was still false
                // at this point.
                if (!manager.paused) {
                    manager.paused = true;
                    GameReport userActive = ReportCenter.createReport(manager.gameId);
                    userActive.gameId = manager.gameId;
                    userActive.userId = SdkCore.userId;
                    userActive.sessionId = manager.config.sessionId;
                    userActive.runId = manager.getSessionUuid();
                    userActive.event = "user_active";
                    ReportCenter.reporter.report(userActive);
                }

                // Locking the manager makes the stopwatch start and the pendingTask check-and-set
                // atomic with respect to other code that synchronizes on it.
                synchronized (manager) {
                    manager.stopwatch.start();
                    StatConfig durationConfig = manager.config.statConfig;
                    // A missing duration config counts as interval 0, which disables periodic
                    // reporting and leaves delayedTaskTime null.
                    int interval = durationConfig != null ? durationConfig.userDurationInterval : 0;
                    Integer delayedTaskTime;
                    if (interval <= 0) {
                        LogUtils.file("SudRuntime2ReportMgr", "后端配置了无需上报运行时长 interval:" + interval);
                        delayedTaskTime = null;
                    } else {
                        manager.shouldReport = true;
                        // The interval is in seconds and is converted to milliseconds, e.g. 30
                        // becomes 30000 for postDelayed.
                        delayedTaskTime = interval * 1000;
                    }
                    if (delayedTaskTime != null) {
                        // A task that is already pending is kept, so repeated entries never post a
                        // second one.
                        if (manager.pendingTask == null) {
                            DurationTask task = new DurationTask(manager, delayedTaskTime.intValue());
                            manager.pendingTask = task;
                            manager.handler.postDelayed(task, delayedTaskTime.intValue());
                        }
                    }
                }
            }

        } else { // 其他状态则停止上报
            // Any state other than 2 or 3 hands control to manager.stop().
            manager.stop();
        }
        // ************************ 时长上报管理 *****************************

        // 先触发内部状态回调，再转发给监听器
        if (session.stateCallback != null) {
            session.stateCallback.onStateChanged(fromState, toState);
        }
        if (session.gameStateListener != null) {
            session.gameStateListener.onStateChanged(fromState, toState);
        }
    }

    @Override
    public void onFailure(int fromState, int toState, Throwable throwable) {
        if (session.stateCallback != null) {
            session.stateCallback.onFailure(fromState, toState, throwable);
        }
        if (session.gameStateListener != null) {
            session.gameStateListener.onFailure(fromState, toState, throwable);
        }
    }
}
