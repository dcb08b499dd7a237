// Stand-in for a library task handle (renamed).
package app.work;

public interface TaskHandle {}
