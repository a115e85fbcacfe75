/*
 * Returned by the SUDOP start methods; destroy stops that launch.
 */
package global.sud.op.runtime.core;

public interface SUDOPGameTask {
    /**
     * 中止该任务.
     */
    public void destroy();
}
