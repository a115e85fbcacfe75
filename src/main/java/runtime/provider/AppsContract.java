/*
 * Holds the content URI for apps rows, built from AppProvider's authority followed by an "/apps"
 * path.
 */
package runtime.provider;

import android.net.Uri;
import android.provider.BaseColumns;

import global.sud.runtime.content.AppProvider;

public abstract class AppsContract implements BaseColumns {
    public static final Uri CONTENT_URI = Uri.parse("content://" + AppProvider.AUTHORITY + "/apps");
}
