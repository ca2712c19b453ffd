/*
 * Lets one object serve as the listener for paging, media playback, codec scoring, Firebase topic
 * tasks, activity results, IME content commits and Volley responses and errors. The constructor
 * fixes an integer kind and a target, and each callback casts target to the one type it expects. A
 * kind and target pair that does not match the method that gets called ends in a
 * ClassCastException. Most UI callbacks end by refreshing the target screen, or by dismissing its
 * progress dialog and showing a toast. onResponse parses a notification list into the target's
 * RecyclerView.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.ViewHelpers;
import androidx.recyclerview.widget.GridLayoutManager;

import app.callbacks2.Callback;
import app.ui.AppConfig;
import app.ui.NotificationAdapter;

import codec.CodecInfo;
import codec.CodecSelector;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sara777.androidmatkaa.GameHistory;
import com.sara777.androidmatkaa.Notifications;
import com.sara777.androidmatkaa.PaginationView;
import com.sara777.androidmatkaa.ResultHistory;
import com.sara777.androidmatkaa.SubmitIdea;
import com.sara777.androidmatkaa.chart_menu;
import com.sara777.androidmatkaa.deposit_money;
import com.sara777.androidmatkaa.earn;
import com.sara777.androidmatkaa.games;
import com.sara777.androidmatkaa.howot;
import com.sara777.androidmatkaa.ledger;
import com.sara777.androidmatkaa.login;
import com.sara777.androidmatkaa.my_bids;
import com.sara777.androidmatkaa.notice;
import com.sara777.androidmatkaa.rate;
import com.sara777.androidmatkaa.starline_markets;
import com.sara777.androidmatkaa.starline_timings;
import com.sara777.androidmatkaa.withdraw;

import content.ContentPayload;
import content.ViewContent;

import events.ListenerRegistry;
import events.ValueConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import loading.ResultPublisher;

import media.PlaybackItem;
import media.PlaybackSession;
import media.TrackFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payloads.Payload;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import topics.TopicOperation;
import topics.TopicSubscriber;

/**
 * One instance can be registered with any of these interfaces, but only the methods whose cast
 * matches the runtime type of target can run without error.
 */
public final class ListenerAdapter implements ListenerRegistry.Event, CodecSelector.ScoreProvider, ValueConsumer, SuccessContinuation, PaginationView.PageListener, Response.Listener, Response.ErrorListener, ActivityResultCallback<ActivityResult>, OnCompleteListener {
    /**
     * The object the callbacks act on, for example a GameHistory for onPageSelected, a TrackFormat
     * for score, a topic String for then, a View for commitContent and a Notifications screen for
     * onResponse.
     */
    public final Object target;
    // Selects which callback body runs for the shared callback methods.
    public final int kind;

    /**
     * Only invoke, onActivityResult and onErrorResponse branch on kind. Every other method
     * ignores it.
     */
    public ListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int pos) {
        // currentPage is written before loadHistory() is called, so the new page number is already
        // in place when loading starts.
        GameHistory activity = (GameHistory) this.target;
        activity.currentPage = pos;
        activity.loadHistory();
    }

    @Override
    public final void accept(Object value) {
        // Forwards the value unchanged, and it must be a Payload or the cast throws.
        ResultPublisher.Sink cb = (ResultPublisher.Sink) this.target;
        cb.deliver((Payload) value);
    }

    @Override
    public final void invoke(Object value) {
        // For kind 1 the target is a List passed to onItemsChanged, and for kind 2 it is a
        // PlaybackItem passed to onItemChanged; value is the listener in both cases. The default
        // branch does nothing except throw if value is null or not a Callback.
        int a = this.kind;
        Object t = this.target;
        switch (a) {
            case 1: {
                List getList = (List) t;
                PlaybackSession.Listener f = (PlaybackSession.Listener) value;
                f.onItemsChanged(getList);
                return;
            }
            case 2: {
                PlaybackItem getObject = (PlaybackItem) t;
                PlaybackSession.Listener f = (PlaybackSession.Listener) value;
                f.onItemChanged(getObject);
                return;
            }
            default: {
                ((Callback) value).getClass();
                return;
            }
        }
    }

    @Override
    public final int score(Object value) {
        // Scores a candidate codec for the track format held in target: 1 if it fits, 0 if not.
        CodecInfo mutableDocument = (CodecInfo) value;
        TrackFormat v = (TrackFormat) this.target;
        mutableDocument.getClass();
        Pattern pattern = CodecSelector.pattern;
        boolean m = false;
        // The || short-circuits, so alternativeMimeType is only computed when the codec's type
        // differs from sampleMimeType.
        if (mutableDocument.mimeType.equals(v.sampleMimeType)
                || mutableDocument.mimeType.equals(CodecSelector.alternativeMimeType(v))) m = true;
        // Because of &&, isSupported is only asked when a MIME type matched. For example, a codec
        // whose mimeType equals sampleMimeType and which reports support scores 1, while a codec
        // with neither MIME type scores 0 without being asked.
        if (m && mutableDocument.isSupported(v, false)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Only Activity.RESULT_OK refreshes the screen. Cancelled or other results leave it
        // unchanged. Any kind not listed here falls through to the withdraw branch, so
        // its target must be a withdraw.
        if (kind == 21) {
            rate activity = (rate) target;
            if (result.getResultCode() == Activity.RESULT_OK) {
                activity.refresh();
            }
        } else if (kind == 19) {
            my_bids activity = (my_bids) target;
            if (result.getResultCode() == Activity.RESULT_OK) {
                activity.refresh();
            }
        } else if (kind == 17) {
            ledger activity = (ledger) target;
            if (result.getResultCode() == Activity.RESULT_OK) {
                activity.refresh();
            }
        } else if (kind == 16) {
            howot activity = (howot) target;
            if (result.getResultCode() == Activity.RESULT_OK) {
                activity.refresh();
            }
        } else if (kind == 15) {
            games activity = (games) target;
            if (result.getResultCode() == Activity.RESULT_OK) {
                activity.refresh();
            }
        } else if (kind == 12) {
            chart_menu activity = (chart_menu) target;
            if (result.getResultCode() == Activity.RESULT_OK) {
                activity.refresh();
            }
        } else if (kind == 22) {
            starline_markets activity = (starline_markets) target;
            if (result.getResultCode() == Activity.RESULT_OK) {
                activity.refresh();
            }
        } else {
            withdraw activity = (withdraw) target;
            if (result.getResultCode() == Activity.RESULT_OK) {
                activity.refresh();
            }
        }
    }

    @Override
    public final Task then(Object value) {
        // The target is the topic name. The operation is enqueued before startProcessing() runs,
        // so the processor finds it queued, and the returned Task is the one for this operation.
        String str = (String) this.target;
        TopicSubscriber subscriber = (TopicSubscriber) value;
        com.google.firebase.messaging.a_2 m = FirebaseMessaging.m;
        Task result = subscriber.enqueue(new TopicOperation("S", str));
        subscriber.startProcessing();
        return result;
    }

    /**
     * Turns content committed by an input method into a payload for the target View and returns
     * true only when receiveContent returns null.
     */
    public final boolean commitContent(CommittedContent inputContentInfo, int flags, Bundle opts) {
        View view = (View) this.target;
        // The permission step runs only on API 25 and later and only when bit 1 of flags is set.
        // If requestPermission throws, the method returns false before anything is inserted.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable contentInfo = (Parcelable) inputContentInfo.impl.unwrap();
            // Copying opts keeps the caller's Bundle free of the added extra. A null opts gets a
            // fresh Bundle so putParcelable has somewhere to write.
            if (opts == null) {
                opts = new Bundle();
            } else {
                Bundle copy = new Bundle(opts);
                opts = copy;
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        CommittedContent.Impl e = inputContentInfo.impl;
        // The clip carries the content's description and a single item holding its content URI.
        ClipData cd = new ClipData(e.getDescription(), new ClipData.Item(e.getContentUri()));
        ContentPayload.Builder h;
        // API 31 and later use the platform builder and older levels use the legacy one. Both get
        // the same clip and source value, and the link URI and extras are set on either.
        if (Build.VERSION.SDK_INT >= 31) {
            h = new ContentPayload.PlatformBuilder(cd, 2);
        } else {
            h = new ContentPayload.LegacyBuilder(cd, 2);
        }
        h.setLinkUri(e.getLinkUri());
        h.setExtras(opts);

        // A null result is reported to the input method as success, and any remaining payload as
        // failure.
        if (ViewContent.receiveContent(view, h.build()) == null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onComplete(Task value) {
        starline_timings activity = (starline_timings) this.target;
        // The flag is written whatever the Task argument holds. apply() saves it
        // asynchronously.
        activity.prefs.edit().putString("starline", "1").apply();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Kinds 18, 14, 13, 10 and 9 map to login, earn, deposit_money, SubmitIdea and
        // ResultHistory, and any other kind is cast to notice. Every branch does the same thing
        // whatever the error: it prints the stack trace, closes the dialog and shows the same
        // toast. SubmitIdea is the only screen whose helper field is named progressHelper.
        if (kind == 18) {
            login activity = (login) target;
            error.printStackTrace();
            activity.progressDialog.dismissProgress();
            Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
        } else if (kind == 14) {
            earn activity = (earn) target;
            error.printStackTrace();
            activity.progressDialog.dismissProgress();
            Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
        } else if (kind == 13) {
            deposit_money activity = (deposit_money) target;
            error.printStackTrace();
            activity.progressDialog.dismissProgress();
            Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
        } else if (kind == 10) {
            SubmitIdea activity = (SubmitIdea) target;
            error.printStackTrace();
            activity.progressHelper.dismissProgress();
            Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
        } else if (kind == 9) {
            ResultHistory activity = (ResultHistory) target;
            error.printStackTrace();
            activity.progressDialog.dismissProgress();
            Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
        } else {
            notice activity = (notice) target;
            error.printStackTrace();
            activity.progressDialog.dismissProgress();
            Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResponse(Object value) {
        // The raw response is logged, and the dialog is closed before parsing, so it is gone
        // whatever the result.
        String response = (String) value;
        Notifications activity = (Notifications) this.target;
        Log.e("res", response);
        activity.progress.dismissProgress();
        try {
            JSONObject json = new JSONObject(response);
            // lastNotificationId is required. If it is missing, getString throws, and the catch
            // path shows an empty list even when "data" holds entries. The id is saved before the
            // list is built.
            activity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("new_notification", json.getString("lastNotificationId")).apply();
            ArrayList<String> dates = new ArrayList<>();
            ArrayList<String> notifications = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            // A missing "data" key gives an empty adapter, not an error. Each entry must have
            // date, title and notification, and one missing field sends the whole response to the
            // catch path.
            if (json.has("data")) {
                JSONArray data = json.getJSONArray("data");
                int i = 0;
                while (data.length() > i) {
                    JSONObject entry = data.getJSONObject(i);
                    dates.add(entry.getString("date"));
                    titles.add(entry.getString("title"));
                    notifications.add(entry.getString("notification"));
                    i++;
                }
            }
            NotificationAdapter notificationAdapter = new NotificationAdapter(activity, dates, notifications, titles);
            // A GridLayoutManager with span count 1 lays the notifications out as a single column.
            activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
            activity.recyclerView.setAdapter(notificationAdapter);
        } catch (JSONException e) {
            // On a parse failure the RecyclerView still gets an adapter, but an empty one, before
            // the error is reported.
            ArrayList<String> dates = new ArrayList<>();
            ArrayList<String> notifications = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            NotificationAdapter notificationAdapter = new NotificationAdapter(activity, dates, notifications, titles);
            ViewHelpers.prepareRecycler(1, activity.recyclerView);
            activity.recyclerView.setAdapter(notificationAdapter);
            e.printStackTrace();
            activity.progress.dismissProgress();
            try {
                // If the response is not JSON at all, this second parse fails and a server error
                // is shown.
                AppConfig.handleErrorResponse(activity, new JSONObject(response));
            } catch (JSONException e2) {
                AppConfig.showServerError(activity);
            }
        }
    }
}
