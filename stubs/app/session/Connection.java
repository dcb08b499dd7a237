// Stand-in for a media session connection.
package app.session;

public interface Connection {
}
