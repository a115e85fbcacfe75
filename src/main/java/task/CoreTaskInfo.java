/*
 * Plain record of a core load task: kind, version, saved core path, target directory and the id of
 * the request it belongs to.
 */
package task;

public final class CoreTaskInfo {
    public TaskType type;
    public String version;
    public String path;
    public String targetDir;
    public int requestId;
}
