/*
 * Callback contract that supplies a user-agent string on request.
 */
package unnamed;

public interface UserAgentProvider {
    String getUserAgent();
}
