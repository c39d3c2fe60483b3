/*
 * Click listener keyed by a kind code: kind 0 returns at once, and every other kind reads
 * Registry.ENTRIES into a local and returns.
 */
package app.settings;

import android.view.View;

import java.util.HashMap;

import registry.Registry;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;

    public ClickHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                return;
            default:
                HashMap<Integer, Integer> map = Registry.ENTRIES;
                return;
        }
    }
}
