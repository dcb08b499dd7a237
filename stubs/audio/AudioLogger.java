// Stand-in for audioplayers' logger.
package audio;

public interface AudioLogger {
    void info(String message);
}
