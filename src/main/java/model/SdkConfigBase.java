/*
 * Empty abstract base type with no members.
 */
package model;

public abstract class SdkConfigBase {
}
