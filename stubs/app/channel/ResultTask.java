// Stand-in for a Flutter reply task (merged lambda); it holds the Flutter result.
package app.channel;

public final class ResultTask {
    public sc.l_2 result;
}
