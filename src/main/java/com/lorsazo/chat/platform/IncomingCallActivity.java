/*
 * Draws a full-screen incoming-call screen in code for CallNotifier.pendingCall, and finishes at
 * once when there is none. It wakes the screen, shows over the lock screen, and registers itself
 * in CallNotifier.callActivity. It lays out an avatar or initials, the caller's name and a detail
 * line near the top, with answer and decline buttons pinned to the bottom corners. Each button is
 * a column from createActionButton whose click runs a CallActionTask. All sizes go through dpToPx.
 * Back moves the task to the background instead of closing, and onDestroy clears the static
 * reference only while it still names this activity.
 */
package com.lorsazo.chat.platform;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import call.notify.CallNotifier;


import com.lorsazo.chat.R;

import app.call.CallActionTask;
import app.call.ClickForwarder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Pattern;

import app.camera.ResultMapper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


/** Full-screen incoming-call UI drawn natively, with answer and decline buttons. */
public final class IncomingCallActivity extends Activity {
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        var session = CallNotifier.pendingCall;
        if (session == null) {
            finish();
            return;
        }

        // API 27 added these activity-level setters; older versions use the matching window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        // Keep the screen on while the call screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        // These layout flags let the gradient draw behind the transparent status and navigation
        // bars. The top margin computed below keeps the content clear of the status bar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        CallNotifier.callActivity = new WeakReference<>(this);

        var root = new FrameLayout(this);
        // The four colours run diagonally from the top-left to the bottom-right corner.
        root.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{
                Color.rgb(0xB4, 0x56, 0xD8),
                Color.rgb(0x81, 0x48, 0xEC),
                Color.rgb(0x20, 0xA4, 0xD7),
                Color.rgb(0x3F, 0x8B, 0xEA),
        }));

        var centre = new LinearLayout(this);
        centre.setOrientation(LinearLayout.VERTICAL);
        centre.setGravity(Gravity.CENTER_HORIZONTAL);

        var avatar = CallNotifier.decodeCircleBitmap(session.avatar);
        var avatarSize = dpToPx(135);
        View avatarView;
        // When no bitmap comes back, a translucent circle with text replaces the image.
        if (avatar != null) {
            var image = new ImageView(this);
            image.setImageBitmap(avatar);
            avatarView = image;
        } else {
            var initials = new TextView(this);
            avatarView = initials;
            // Initials: first letters of up to two whitespace-separated words of the name.
            var trimmed = StringsKt.trim(session.name).toString();
            // Whitespace runs split the trimmed name by hand. For example, "Ann  Marie Lee" yields
            // the pieces Ann, Marie and Lee.
            var matcher = Pattern.compile("\\s+").matcher(trimmed);
            Iterable<String> parts;
            // Without whitespace the whole name is a single piece. An empty name gives one empty
            // piece, which the filter below drops.
            if (!matcher.find()) {
                parts = CollectionsKt.listOf(trimmed);
            } else {
                var split = new ArrayList<String>(10);
                int start = 0;
                do {
                    split.add(trimmed.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                // The text after the last match becomes the final piece.
                split.add(trimmed.subSequence(start, trimmed.length()).toString());
                parts = split;
            }
            var words = new ArrayList<String>();
            for (var part : parts) {
                if (part.length() > 0) words.add(part);
            }
            // take keeps the first two words, and ResultMapper maps each one before they are
            // joined with no separator. A limit of -1 means no truncation, so "..." is never
            // appended.
            var letters = CollectionsKt.joinToString(CollectionsKt.take(words, 2), "", "", "", -1, "...",
                    new ResultMapper(26));
            // A blank name leaves no words, so "?" is shown.
            initials.setText(letters.length() == 0 ? "?" : letters);
            initials.setTextColor(Color.WHITE);
            initials.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            initials.setGravity(Gravity.CENTER);
            var circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // ARGB white with alpha 0x33, about 20% opacity.
            circle.setColor(0x33FFFFFF);
            initials.setBackground(circle);
        }
        // Avatar and initials share a 135dp square, with 34dp of space above and 46dp below.
        var avatarParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
        avatarParams.topMargin = dpToPx(34);
        avatarParams.bottomMargin = dpToPx(46);
        centre.addView(avatarView, avatarParams);

        var nameView = new TextView(this);
        nameView.setText(session.name);
        nameView.setTextColor(Color.WHITE);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        nameView.setGravity(Gravity.CENTER);
        // Long names wrap to at most two lines within the 24dp side margins.
        nameView.setMaxLines(2);
        var nameParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.leftMargin = dpToPx(24);
        nameParams.rightMargin = dpToPx(24);
        centre.addView(nameView, nameParams);

        var detailView = new TextView(this);
        detailView.setText(session.detail);
        // White with alpha 0xCC, about 80% opacity, so the detail line reads as secondary to the
        // name.
        detailView.setTextColor(0xCCFFFFFF);
        detailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        detailView.setGravity(Gravity.CENTER);
        var detailParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        detailParams.topMargin = dpToPx(6);
        centre.addView(detailView, detailParams);

        var centreParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP);
        // getIdentifier returns 0 when the system dimension is absent, and 24dp then stands in for
        // the bar height. Either way 93dp is added. Example at density 2.0 with no identifier: 48
        // + 186 = 234px.
        var statusInset = getResources().getIdentifier("status_bar_height", "dimen", "android");
        centreParams.topMargin = (statusInset > 0 ? getResources().getDimensionPixelSize(statusInset) : dpToPx(24)) + dpToPx(93);
        root.addView(centre, centreParams);

        // Video calls show a camera icon on the answer button; voice calls show a phone.
        var answerIcon = session.video ? R.drawable.lorsazo_videocam : R.drawable.lorsazo_call;
        var answer = createActionButton(answerIcon, 0xFF40C749, session.answerLabel,
                new CallActionTask(this, 0));
        var decline = createActionButton(R.drawable.lorsazo_call_end, 0xFFF01D2C, session.declineLabel,
                new CallActionTask(this, 1));

        var answerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START);
        // Both buttons sit 42dp in from their side edge and 60dp above the bottom.
        answerParams.leftMargin = dpToPx(42);
        answerParams.bottomMargin = dpToPx(60);
        root.addView(answer, answerParams);

        var declineParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        declineParams.rightMargin = dpToPx(42);
        declineParams.bottomMargin = dpToPx(60);
        root.addView(decline, declineParams);

        setContentView(root);
    }

    /**
     * optionIndex goes to setImageResource, so callers pass a drawable resource id. The returned
     * column is clickable as a whole, and the label doubles as its content description for
     * accessibility.
     */
    public final LinearLayout createActionButton(int optionIndex, int color, String label, Function0 onClick) {
        var column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setContentDescription(label);

        var circle = new ImageView(this);
        circle.setImageResource(optionIndex);
        circle.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        var iconPadding = dpToPx(16);
        circle.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        var circleBackground = new GradientDrawable();
        circleBackground.setShape(GradientDrawable.OVAL);
        circleBackground.setColor(color);
        circle.setBackground(circleBackground);
        var circleSize = dpToPx(60);
        column.addView(circle, new LinearLayout.LayoutParams(circleSize, circleSize));

        var labelView = new TextView(this);
        labelView.setText(label);
        labelView.setTextColor(Color.WHITE);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        labelView.setGravity(Gravity.CENTER);
        // The fixed 68dp width is slightly wider than the 60dp circle, so longer labels wrap under
        // it.
        var labelParams = new LinearLayout.LayoutParams(dpToPx(68), ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = dpToPx(6);
        column.addView(labelView, labelParams);

        // The listener sits on the column, so tapping either the circle or the label triggers
        // onClick.
        column.setOnClickListener(new ClickForwarder(onClick));
        return column;
    }

    /**
     * Scales by display density and truncates toward zero. For example, 135dp at density 2.75 is
     * 371.25, which returns 371.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public final void onBackPressed() {
        // The task goes to the background instead of finishing, so the call is neither answered
        // nor declined by pressing back.
        moveTaskToBack(true);
    }

    @Override
    public final void onDestroy() {
        var activityRef = CallNotifier.callActivity;
        // The identity check keeps a newer instance's registration when an older one is destroyed
        // late.
        if (Intrinsics.areEqual(activityRef != null ? activityRef.get() : null, this)) {
            CallNotifier.callActivity = null;
        }
        super.onDestroy();
    }
}
