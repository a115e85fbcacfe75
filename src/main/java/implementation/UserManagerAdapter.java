/*
 * Exposes a UserGameStore through SUDRTGameUserManager. Reads, writes and removals of per-game,
 * per-user info go straight to the store, and its boolean and Bundle results are returned
 * unchanged. Only removeGame reports through a listener, which is wrapped in UserRemoveGameAdapter
 * so the store's completion callback reaches it.
 */
package implementation;

import android.os.Bundle;

import global.sud.op.runtime.core.SUDRTGameUserManager;
import global.sud.runtime.UserGameStore;

public final class UserManagerAdapter implements SUDRTGameUserManager {
    public final UserGameStore delegate;

    public UserManagerAdapter(UserGameStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean setGameInfo(String gameId, String userId, Bundle gameInfo) {
        return delegate.setGameInfo(gameId, userId, gameInfo);
    }

    @Override
    public Bundle getGameInfo(String gameId, String userId) {
        return delegate.getGameInfo(gameId, userId);
    }

    @Override
    public void removeGame(String gameId, String userId, UserRemoveGameListener userRemoveGameListener) {
        // A new adapter per request ties the store's result to this call's listener.
        UserRemoveGameAdapter callback = new UserRemoveGameAdapter(userRemoveGameListener);
        delegate.removeGame(gameId, userId, callback);
    }

    @Override
    public boolean removeGameInfo(String gameId, String userId) {
        return delegate.removeGameInfo(gameId, userId);
    }

    @Override
    public void cancelRemoveGameRequest() {
        // Forwarded as is; which pending removal it stops is decided by the store.
        delegate.cancelRemoveGameRequest();
    }

    @Override
    public Bundle[] listGameInfo() {
        return delegate.listGameInfo();
    }

    @Override
    public Bundle getGameDataPaths(String gameId, String userId) {
        return delegate.getGameDataPaths(gameId, userId);
    }
}
