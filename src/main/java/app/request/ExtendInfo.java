/*
 * Extra information that travels with a download result; callers pass it through unread.
 */
package app.request;

public final class ExtendInfo {
}
