/*
 * Holds three groups of members: static helpers that throw exceptions whose messages are built by
 * appending values to a prefix, static getters for the four sides of android.graphics.Insets, and
 * an instance whose kind field selects what apply does. Instances also act as a component creator,
 * building a VersionPublisher from the container's VersionEntry set and a lazily created shared
 * VersionRegistry. They also act as a consumer that only touches a PlaybackEntry's value. Every
 * throw helper ends by throwing, so none returns normally.
 */
package app.compat;

import android.graphics.Insets;

import androidx.fragment.app.e1_2;

import app.collect.ResultCallback;
import collect.ImmutableList;
import app.common.ImageCaptureException;
import app.function.MapFunction;
import components.ComponentCreator;
import app.inject.QualifiedType;
import app.media.PlaybackEntry;
import app.media.PlaybackSource;
import container.Accessor;
import util.ValueConsumer;
import app.track.TrackHolder;
import versions.VersionEntry;
import app.versions.VersionPublisher;
import app.versions.VersionRegistry;
import app.work.TaskHandle;

import java.util.Set;

public final class ThrowHelper implements MapFunction, ComponentCreator, ValueConsumer {
    /**
     * Selects the apply branch. Kinds 4, 16 and 17 have their own cases, and every other value
     * takes the default.
     */
    public final int kind;

    public ThrowHelper(int kind) {
        this.kind = kind;
    }

    public static void throwFragmentState(Object obj1, Object obj2) {
        // The message is "Fragment " followed by both objects with no separator.
        throw new e1_2("Fragment " + obj1 + obj2);
    }

    public static void throwIllegalStateWithPrefix(Object obj1, Object obj2, String prefix) {
        // The prefix comes first, then the objects in order with no separator. Prefix "bad: " with
        // "a" and "b" gives "bad: ab".
        throw new IllegalStateException(new StringBuilder(prefix).append(obj1).append(obj2).toString());
    }

    public static void throwIllegalArgumentDetailed(String prefix, Object obj1, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(obj1).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwAssertionError(Object obj, String prefix) {
        throw new AssertionError(new StringBuilder(prefix).append(obj).toString());
    }

    public static void throwIllegalArgumentPair(Object obj1, Object obj2) {
        // Starting from "" makes concatenation render null arguments as "null".
        throw new IllegalArgumentException("" + obj1 + obj2);
    }

    public static void throwIllegalStatePair(Object obj1, Object obj2, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(obj1).append(obj2).toString());
    }

    public static void throwIllegalArgumentSingle(Object obj, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(obj).toString());
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwIllegalArgumentTagged(Object obj, String tag) {
        throw new IllegalArgumentException(new StringBuilder(tag).append(obj).toString());
    }

    public static void throwIllegalArgumentFormatted(Object obj1, Object obj2, String format) {
        throw new IllegalArgumentException(new StringBuilder(format).append(obj1).append(obj2).toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateSimple(Object obj, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(obj).toString());
    }

    public static void throwIllegalArgumentMessage(Object obj1, Object obj2, String tag) {
        throw new IllegalArgumentException(new StringBuilder(tag).append(obj1).append(obj2).toString());
    }

    public static void throwIllegalStateWithMessageStr(Object obj1, Object obj2, String tag) {
        String messageStr = new StringBuilder(tag).append(obj1).append(obj2).toString();
        throw new IllegalStateException(messageStr.toString());
    }

    public static void throwIllegalStateMessage(Object obj, String tag) {
        throw new IllegalStateException(new StringBuilder(tag).append(obj).toString().toString());
    }

    public static void throwRuntime(String prefix, Object obj, Throwable throwable) {
        // The given throwable is kept as the cause.
        throw new RuntimeException(new StringBuilder(prefix).append(obj).toString(), throwable);
    }

    public static int getTop(Insets insets) {
        return insets.top;
    }

    public static int getBottom(Insets insets) {
        return insets.bottom;
    }

    public static int getLeft(Insets insets) {
        return insets.left;
    }

    public static int getRight(Insets insets) {
        return insets.right;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                // Wraps the holder's value in a one-element list.
                return ImmutableList.of(((TrackHolder) obj).value);
            case 16:
                TaskHandle handle = (TaskHandle) obj;
                // getClass() throws NullPointerException for a null handle before the simple name
                // is read.
                handle.getClass();
                return handle.getClass().getSimpleName();
            case 17:
                // Maps each entry through a new helper of kind 19. That kind falls to the default
                // branch, which casts each entry to ImageCaptureException and reads its detail.
                return ImmutableList.copyOf(ResultCallback.transform(((PlaybackSource) obj).details().entries, new ThrowHelper(19)));
            default:
                // Any unlisted kind casts the input to ImageCaptureException, so an input of
                // another type fails with ClassCastException.
                return ((ImageCaptureException) obj).detail;
        }
    }

    @Override
    public Object buildDeviceInfo(Accessor container) {
        // Collects every unqualified VersionEntry binding from the container.
        Set versions = container.setOf(QualifiedType.unqualified(VersionEntry.class));
        // Lazily creates the shared registry with double-checked locking.
        VersionRegistry registry = VersionRegistry.instance;
        if (registry == null) {
            synchronized (VersionRegistry.class) {
                // Re-reading inside the lock stops two racing threads from each creating a
                // registry.
                registry = VersionRegistry.instance;
                if (registry == null) {
                    registry = new VersionRegistry(0);
                    VersionRegistry.instance = registry;
                }
            }
        }
        return new VersionPublisher(versions, registry);
    }

    /**
     * The only effect is an exception: NullPointerException when the entry's value is null, or
     * ClassCastException when the input is not a PlaybackEntry.
     */
    @Override
    public void accept(Object o) {
        ((PlaybackEntry) o).value.getClass();
    }
}
