// Stand-in for a merged library's event handler type; nothing calls it.
package app.text;

public interface TextEventHandler {
}
