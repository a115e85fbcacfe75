/*
 * Stand-in for the game engine's on-disk storage (not part of the SDK). Holds the storage roots
 * that RuntimeCreator passes in the Runtime Bundle and one small JSON index file under the app
 * storage root, so a new CoreRuntime sees what an earlier one installed. The index has one object
 * per kind: "cores" (version -> {path, desc}), "packages" (gameId -> {path}), "plugins"
 * (provider/version -> {path, provider, version}) and "users" (gameId/userId -> game info).
 * Installs copy a directory or unzip (zip4j) a file into the target directory.
 */
package app.core;

import android.os.Bundle;

import net.lingala.zip4j.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Iterator;

public final class StandInStore {
    public final File appDir;
    public final File coreDir;
    public final File userDir;
    public final File pluginDir;
    public final File indexFile;
    private JSONObject index;

    public StandInStore(Bundle params) {
        appDir = new File(params.getString(global.sud.runtime.Runtime.KEY_RUNTIME_STORAGE_PATH_APP));
        coreDir = new File(params.getString(global.sud.runtime.Runtime.KEY_RUNTIME_STORAGE_PATH_CORE));
        userDir = new File(params.getString(global.sud.runtime.Runtime.KEY_RUNTIME_STORAGE_PATH_USER));
        pluginDir = new File(params.getString(global.sud.runtime.Runtime.KEY_RUNTIME_STORAGE_PATH_PLUGIN));
        indexFile = new File(appDir, "standin-index.json");
    }

    /** The index object of one kind, e.g. "cores"; changes are kept by calling save(). */
    public synchronized JSONObject section(String name) {
        if (index == null) {
            try {
                index = indexFile.exists() ? new JSONObject(readText(indexFile)) : new JSONObject();
            } catch (Exception e) {
                index = new JSONObject();
            }
        }
        JSONObject section = index.optJSONObject(name);
        if (section == null) {
            section = new JSONObject();
            try {
                index.put(name, section);
            } catch (JSONException ignored) {
            }
        }
        return section;
    }

    public synchronized void save() throws IOException {
        indexFile.getParentFile().mkdirs();
        Files.write(indexFile.toPath(), index.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Every entry of one section as a Bundle of its string values, in insertion order. */
    public synchronized Bundle[] list(String name) {
        JSONObject section = section(name);
        ArrayList<Bundle> list = new ArrayList<>();
        for (Iterator<String> it = section.keys(); it.hasNext(); ) {
            list.add(toBundle(section.optJSONObject(it.next())));
        }
        return list.toArray(new Bundle[0]);
    }

    public static Bundle toBundle(JSONObject json) {
        if (json == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = json.opt(key);
            if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Number) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else {
                bundle.putString(key, String.valueOf(value));
            }
        }
        return bundle;
    }

    public static JSONObject toJson(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            }
        }
        return json;
    }

    /** Puts a directory's files, or a zip's entries, or a single file into target. */
    public static void install(File source, File target) throws IOException {
        if (!source.exists()) {
            throw new IOException("source does not exist: " + source);
        }
        target.mkdirs();
        if (source.isDirectory()) {
            copy(source, target);
            return;
        }
        ZipFile zip = new ZipFile(source);
        try {
            if (zip.isValidZipFile()) {
                zip.extractAll(target.getAbsolutePath());
                return;
            }
        } finally {
            zip.close();
        }
        copy(source, new File(target, source.getName()));
    }

    public static void copy(File source, File target) throws IOException {
        if (source.isDirectory()) {
            target.mkdirs();
            File[] files = source.listFiles();
            if (files != null) {
                for (File file : files) {
                    copy(file, new File(target, file.getName()));
                }
            }
            return;
        }
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }

    public static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The JSON object in dir/name (e.g. a package's game.json), or an empty one. */
    public static JSONObject readJson(File dir, String name) {
        try {
            File file = new File(dir, name);
            return file.isFile() ? new JSONObject(readText(file)) : new JSONObject();
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
