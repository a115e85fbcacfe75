/*
 * Options handed to the core and package managers at construction; it carries no values yet.
 */
package app.config;

public final class ConfigBundle {
}
