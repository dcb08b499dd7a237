// Stand-in for a Flutter reply task (merged lambda); it holds the Flutter result.
package app.channel;

import io.flutter.plugin.common.MethodChannel;

public final class ResultTask {
    public MethodChannel.Result result;
}
