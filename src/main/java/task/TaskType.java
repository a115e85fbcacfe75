/*
 * Kind of package a core task loads.
 */
package task;

public enum TaskType {
    LoadMGPackageCore
}
