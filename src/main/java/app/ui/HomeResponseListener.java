/*
 * Handles the home screen's JSON response and the completion of a task for the main activity.
 * onResponse parses the body and stops at an auth failure. Otherwise it caches any key and value
 * data items in the cuevasoft preferences and recreates the activity, then saves and shows the
 * wallet and rebuilds the market list and image slider. It also shows a message popup when one is
 * pending and updates the notification badge, then ends the refresh spinner and reveals the
 * content. Any JSONException goes to the error handling in the catch block. onComplete only writes
 * a flag to the activity's preferences.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lion47.R;
import com.sara777.androidmatkaa.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomeResponseListener implements Response.Listener, OnCompleteListener {
    public final MainActivity activity;

    public HomeResponseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        // Logs the whole body at error level under the tag response, before any parsing.
        Log.e("response", response);
        try {
            JSONObject json = new JSONObject(response);
            // Only an explicit false stops here; a missing auth key carries on.
            if (json.has("auth") && !json.getBoolean("auth")) {
                AppConfig.handleErrorResponse(mainActivity, json);
                return;
            }
            if (json.has("data")) {
                JSONArray dataArray = json.getJSONArray("data");
                SharedPreferences.Editor dataEditor = mainActivity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
                // Each item stores its data value under the preference name given by its data_key.
                for (int i = 0; dataArray.length() > i; i++) {
                    JSONObject dataItem = dataArray.getJSONObject(i);
                    dataEditor.putString(dataItem.getString("data_key"), dataItem.getString("data")).apply();
                }
                // recreate is requested, yet this call goes on to update the current activity's
                // views below.
                mainActivity.recreate();
            }
            SharedPreferences.Editor editor = mainActivity.prefs.edit();
            // A missing wallet key throws JSONException, which skips every later step and goes to
            // the catch block.
            editor.putString("wallet", json.getString("wallet")).apply();
            mainActivity.walletView.setText(json.getString("wallet"));
            // Six parallel lists, with one entry per market at the same index, passed to
            // MarketResultAdapter in this order.
            ArrayList markets = new ArrayList();
            ArrayList results = new ArrayList();
            ArrayList openStates = new ArrayList();
            ArrayList openTimes = new ArrayList();
            ArrayList closeTimes = new ArrayList();
            ArrayList closeStates = new ArrayList();
            JSONArray resultArray = json.getJSONArray("result");
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject market = resultArray.getJSONObject(i);
                openTimes.add(market.getString("open_time"));
                closeTimes.add(market.getString("close_time"));
                markets.add(market.getString("market"));
                results.add(market.getString("result"));
                openStates.add(market.getString("is_open"));
                closeStates.add(market.getString("is_close"));
            }
            MarketResultAdapter marketResultAdapter = new MarketResultAdapter(mainActivity, markets, results, openStates, openTimes, closeTimes, closeStates);
            // A one-column grid; the layout manager and the adapter are replaced on every
            // response.
            mainActivity.marketList.setLayoutManager(new GridLayoutManager(mainActivity, 1));
            mainActivity.marketList.setAdapter(marketResultAdapter);
            if (json.has("images")) {
                // A new slider adapter is made for each response, so images from earlier responses
                // are dropped.
                mainActivity.sliderAdapter = new ImageSliderAdapter(mainActivity);
                JSONArray images = json.getJSONArray("images");
                for (int i = 0; i < images.length(); i++) {
                    JSONObject image = images.getJSONObject(i);
                    SliderItem sliderItem = new SliderItem();
                    sliderItem.image = image.getString("image");
                    // link and data both take the data field.
                    sliderItem.link = image.getString("data");
                    sliderItem.data = image.getString("data");
                    ImageSliderAdapter imageSliderAdapter = mainActivity.sliderAdapter;
                    imageSliderAdapter.items.add(sliderItem);
                    imageSliderAdapter.notifyDataSetChanged();
                }
                mainActivity.sliderView.setSliderAdapter(mainActivity.sliderAdapter);
                mainActivity.sliderView.setVisibility(View.VISIBLE);
            } else {
                // Without an images key the slider takes no layout space.
                mainActivity.sliderView.setVisibility(View.GONE);
            }
            if (json.has("msgs")) {
                JSONObject message = json.getJSONObject("msgs");
                // The popup is built only when cuevasoft holds no value, or an empty one, for msg
                // plus the message id, such as msg7 for id 7.
                if (mainActivity.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("msg" + message.getString("id"), "").isEmpty()) {
                    // Marks the id done before the popup is built.
                    editor.putString("msg" + message.getString("id"), "done").apply();
                    AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                    View popup = LayoutInflater.from(mainActivity).inflate(R.layout.popup_msg, null);
                    ImageView imageView = (ImageView) popup.findViewById(R.id.img);
                    TextView messageView = (TextView) popup.findViewById(R.id.msg);
                    TextView closeView = (TextView) popup.findViewById(R.id.close);
                    Log.e("imgs", message.getString("image_msg"));
                    // An empty image_msg hides the image; otherwise Glide loads that string into
                    // the view.
                    if (message.getString("image_msg").isEmpty()) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        com.bumptech.glide.Glide.with(mainActivity).load(message.getString("image_msg")).into(imageView);
                        imageView.setVisibility(View.VISIBLE);
                    }
                    // An empty text_msg hides the text view.
                    if (message.getString("text_msg").isEmpty()) {
                        messageView.setVisibility(View.GONE);
                    } else {
                        messageView.setText(message.getString("text_msg"));
                        messageView.setVisibility(View.VISIBLE);
                    }
                    builder.setView(popup);
                    // Back presses and taps outside don't close the popup; only the close view
                    // does.
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    closeView.setOnClickListener(new DialogDismissListener(dialog, 3));
                    // A transparent window background, so only the inflated layout shows.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                }
            }
            // Compared as text: only exactly "0" hides the badge, and any other value, such as
            // "3", becomes its text.
            if (!json.getString("new_notification").equals("0")) {
                mainActivity.notificationBadge.setVisibility(View.VISIBLE);
                mainActivity.notificationBadge.setText(json.getString("new_notification"));
            } else {
                // INVISIBLE keeps the badge's layout space.
                mainActivity.notificationBadge.setVisibility(View.INVISIBLE);
            }
            SwipeRefreshLayout swipeRefreshLayout = mainActivity.swipeRefreshLayout;
            // Ends a pull-to-refresh spinner if one is running.
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // On the first load the content is still GONE behind the loading view, so the two swap
            // once; later responses skip this.
            if (mainActivity.swipeRefreshLayout.getVisibility() == View.GONE) {
                mainActivity.loadingView.setVisibility(View.GONE);
                mainActivity.swipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Passes malformed data to the session handler. A body that is not JSON at all shows
            // a server error.
            try {
                // Reparses the same body; this succeeds when the body was valid JSON that lacked a
                // key or had a value of the wrong type.
                AppConfig.handleErrorResponse(mainActivity, new JSONObject(response));
            } catch (JSONException parseError) {
                AppConfig.showServerError(mainActivity);
            }
        }
    }

    /**
     * Runs whatever the task's outcome, since the task is never inspected.
     */
    @Override
    public final void onComplete(Task task) {
        // The unsubscribe from the "result" topic is done: stores "0" under "result".
        this.activity.prefs.edit().putString("result", "0").apply();
    }
}
