/*
 * Follows the app's activities through registerActivityLifecycleCallbacks and counts the started
 * ones. When the count rises from 0 again after the app went to the background, every registered
 * AppStateListener is told state 3 (back in the foreground). bind registers only once.
 */
package appbinding;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

import util.AppStateListener;

public final class AppBinder implements Application.ActivityLifecycleCallbacks {
    public static final AppBinder INSTANCE = new AppBinder();

    public final CopyOnWriteArrayList<AppStateListener> listeners = new CopyOnWriteArrayList<>();
    public Application application;
    /**
     * Counts starts minus stops; activities started before bind are not counted.
     */
    public int startedCount;
    /**
     * Stays false until the count first drops to 0, so the first start after bind does not send
     * state 3.
     */
    public boolean inBackground;

    public void bind(Application app) {
        // A null app, or any call after the first one, is ignored, so the callbacks are registered
        // only once.
        if (app == null || this.application != null) {
            return;
        }
        this.application = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    public void addListener(AppStateListener listener) {
        // Keeps duplicates out, so each listener hears every return to the foreground only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AppStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Only the 0-to-1 step after a background period notifies. When one activity starts before
        // the previous one stops, the count never reaches 0 and nothing is sent.
        if (startedCount == 1 && inBackground) {
            inBackground = false;
            for (AppStateListener listener : listeners) {
                listener.onStateChange(3);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when stops arrive for activities whose
        // starts came before bind.
        if (startedCount > 0) {
            startedCount--;
        }
        if (startedCount == 0) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
