/*
 * A method-free type, used as the return of SUDRT.loadPackage.
 */
package global.sud.op.runtime.core;

public interface SUDRTFSTAPP {
}
