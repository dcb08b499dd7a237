// Stand-in for Play services' Task (renamed).
package tasks;

public interface PendingTask {}
