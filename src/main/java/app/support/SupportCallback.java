/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package app.support;

public interface SupportCallback {
}
