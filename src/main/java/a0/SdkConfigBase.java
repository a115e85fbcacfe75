/*
 * Empty abstract base type with no members.
 */
package a0;

public abstract class SdkConfigBase {
}
