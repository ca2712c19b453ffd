/*
 * Opens the DelhiGames screen for the adapter row at a fixed position, passing that row's entries
 * from the adapter's ids and names lists as the "market" and "timing" extras.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sara777.androidmatkaa.DelhiGames;

public final class DelhiGameClickListener implements View.OnClickListener {
    public final DelhiGamesAdapter adapter;
    /**
     * Captured when the listener is built, so it stays tied to that index; ids and names must
     * still hold it at click time.
     */
    public final int position;

    public DelhiGameClickListener(DelhiGamesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Context context = this.adapter.context;
        // FLAG_ACTIVITY_NEW_TASK lets the adapter's context start an activity even
        // when it is not an Activity.
        Intent intent = new Intent(this.adapter.context, DelhiGames.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DelhiGamesAdapter delhiGamesAdapter = this.adapter;
        context.startActivity(intent.putExtra("market", delhiGamesAdapter.ids.get(this.position)).putExtra("timing", delhiGamesAdapter.names.get(this.position)));
    }
}
