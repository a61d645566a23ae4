package com.yb.ballworld.score.ui.match.scorelist.ui.anima;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belnevio.sports.ActivityStack;
import com.belnevio.sports.AppContext;
import com.belnevio.sports.MatchRouter;
import com.yb.ballworld.score.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The popups' animations, time text, sound and vibration. */
public class AnimationViewUtils {

    /** Moves an older popup (index 0 the newest) up, one popup height per place. */
    public static void animator(View view, int index, Activity activity) {
        view.animate().translationY(-(index + 1) * (view.getHeight() + 8 * activity.getResources().getDisplayMetrics().density)).setDuration(300).start();
    }

    /** The kick-off time, "HH:mm", with the extra (e.g. stoppage time) if any. */
    public static void setTime(long matchTime, String timeExtra, TextView textView) {
        String time = matchTime > 0 ? new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(matchTime)) : "";
        textView.setText(timeExtra == null ? time : time + " " + timeExtra);
    }

    /** Slides the popup in; a tap on it opens the match. */
    public static void startEntryAnimator(View view, TextView typeView, boolean isGoal, Activity activity, int matchId, int sportType) {
        view.setOnClickListener(v -> MatchRouter.toMatchDetail(activity, matchId, sportType));
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(300).start();
        if (isGoal) {
            typeView.setScaleX(1.4f);
            typeView.setScaleY(1.4f);
            typeView.animate().scaleX(1f).scaleY(1f).setDuration(600).start();
        }
    }

    public static void startVibrator() {
        Vibrator vibrator = (Vibrator) AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(300);
        }
    }

    public static void startRing(int rawRes) {
        MediaPlayer player = MediaPlayer.create(AppContext.getContext(), rawRes);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    /** The goal sound of the chosen voice type; 0 (none) for "Voice_None". */
    public static int getScoreVoiceByType(String type) {
        return "Voice_None".equals(type) ? 0 : R.raw.f_goal_default;
    }

    /** The activity on top shows full screen (a video, say). */
    public static boolean isFullScreen() {
        Activity top = ActivityStack.getTopActivity();
        return top != null && (top.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
